package com.alvabex.follow.core

import com.alvabex.follow.component.FollowComponent
import com.alvabex.follow.protocol.event.FollowEvent

/**
 * Handles follow changes sent through EventBridge: a new follow may prompt for notifications.
 */
object FollowEventHandler {
    @JvmStatic
    fun handleFollowEvent(event: FollowEvent) {
        if (event.isFollow) {
            FollowComponent.tryShowNotificationSwitchDialogNew(event)
        }
    }
}
