package com.alvabex.follow.component

import com.alvabex.follow.protocol.event.FollowEvent

interface FollowComponentApi {
    fun notifyTipNew(change: Int)

    fun tryShowNotificationSwitchDialogNew(followEvent: FollowEvent)
}
