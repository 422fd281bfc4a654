/*
 * Answers a trust query from the latest saved login info, and a lookup error is reported with its
 * code. A found login starts the account model's one-login check. A non-empty token caches a
 * trusted result and reports success, while a missing response or empty token reports "c204".
 * Check errors report their code and message.
 */
package com.alvabex.login

import android.text.TextUtils
import com.bytedance.sdk.account.api.request.CanDeviceOneLoginCallback
import com.bytedance.sdk.account.api.response.CanDeviceOneLoginResponse
import com.bytedance.sdk.account.save.callback.LoginInfoCallback
import com.bytedance.sdk.account.save.entity.LoginInfo
import com.alvabex.login.state.TrustQueryState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.v2.model.AccountModel

internal class TrustLoginCallback(private val callback: IQueryLoginCallback<TrustQueryState>?) : LoginInfoCallback {
    override fun onError(code: Int, errorMsg: String?) {
        callback?.onResult(TrustQueryState(false, code, errorMsg))
    }

    override fun onSuccess(loginInfo: LoginInfo?) {
        // A null loginInfo returns without calling the callback, so the caller gets no result at
        // all.
        loginInfo ?: return
        AccountModel(GlobalContext.getApplication())
            .canDeviceOneLogin(
                object : CanDeviceOneLoginCallback {
                    override fun onSuccess(response: CanDeviceOneLoginResponse?) {
                        if (response != null && !TextUtils.isEmpty(response.token)) {
                            TrustLoginManager.setTrustLoginState(true)
                            callback?.onResult(TrustQueryState(true))
                        } else {
                            // Nothing is cached here, so the next query asks the server again.
                            callback?.onResult(TrustQueryState(false, errorCode = "c204"))
                        }
                    }

                    override fun onError(
                        response: CanDeviceOneLoginResponse?,
                        code: Int
                    ) {
                        // These error codes are cached as a failed trust check
                        if (code == 2029
                            || code == 1321
                            || code == 11
                        ) {
                            TrustLoginManager.setTrustLoginState(false)
                        }
                        // Codes other than those three stay uncached, so a later query repeats the
                        // check.
                        callback?.onResult(TrustQueryState(false, code, response?.errorMsg))
                    }
                })
    }
}
