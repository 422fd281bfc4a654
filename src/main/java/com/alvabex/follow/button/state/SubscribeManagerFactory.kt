/*
 * Supplies lazy with SubscribeManager.getInstance() for the presenter's subscribeService.
 */
package com.alvabex.follow.button.state

import com.ss.android.follow.SubscribeManager

internal object SubscribeManagerFactory : (() -> SubscribeManager) {
    override fun invoke(): SubscribeManager {
        return SubscribeManager.getInstance()
    }
}
