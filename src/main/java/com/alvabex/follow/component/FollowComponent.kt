/*
 * A singleton that forwards each FollowComponentApi call to the implementation given to
 * setImplementation; its initializer runs FollowStartup on first use. Calls made before an
 * implementation is set fail, because the lateinit property is still unset.
 */
package com.alvabex.follow.component

import com.alvabex.follow.protocol.event.FollowEvent

object FollowComponent : FollowComponentApi {
    private lateinit var implementation: FollowComponentApi

    init {
        FollowStartup().initComponent(this)
    }

    override fun notifyTipNew(change: Int) {
        implementation.notifyTipNew(change)

    }

    fun setImplementation(componentApi: FollowComponentApi) {
        implementation = componentApi
    }

    override fun tryShowNotificationSwitchDialogNew(followEvent: FollowEvent) {
        implementation.tryShowNotificationSwitchDialogNew(followEvent)
    }

}
