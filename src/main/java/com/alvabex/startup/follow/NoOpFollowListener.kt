/*
 * Implements the follow component API with empty bodies, so tip counts and notification-switch
 * dialog requests are ignored.
 */
package com.alvabex.startup.follow

import com.alvabex.follow.component.FollowComponentApi
import com.alvabex.follow.protocol.event.FollowEvent
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class NoOpFollowListener : FollowComponentApi {
    override fun notifyTipNew(count: Int) {}
    /**
     * The only side effect is the optional sFixer call. Whatever FixerResult it returns, the
     * method then ends without doing anything else.
     */
    override fun tryShowNotificationSwitchDialogNew(event: FollowEvent) {
        val fixer = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("tryShowNotificationSwitchDialogNew", "(Lcom/alvabex/follow/protocol/event/FollowEvent;)V", this, arrayOf<Any?>(event))
            if (fix != null) {
                return
            }
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
    }
}
