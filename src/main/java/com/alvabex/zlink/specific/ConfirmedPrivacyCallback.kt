/*
 * Answers the deep-link SDK's host privacy question by reading the main service's isPrivacyOK flag
 * on every call.
 */
package com.alvabex.zlink.specific

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost
import com.alvabex.base.extension.service
import com.alvabex.landscape.main.protocol.IMainService

object ConfirmedPrivacyCallback : CallBackForHost {
    override fun isConfirmedPrivacy(): Boolean {
        return service(IMainService::class.java).isPrivacyOK
    }
}
