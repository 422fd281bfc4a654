/*
 * Logs a user in with a phone number and password and reports the result as a
 * PasswordLoginResponseState on panelController. loginByMobilePsd reads the current
 * PasswordLoginState, builds the account string from the area code and phone number, and passes it
 * to doLogin. doLogin sends that string and the password through AccountModel.loginWithPassword.
 * Both outcomes are also logged as quality events under password_login.
 */
package com.alvabex.login.viewmodel

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.e.a.f
import com.bytedance.sdk.account.e.b.a.e
import com.alvabex.accountquality.AccountQualityEvent
import com.alvabex.login.state.PasswordLoginResponseState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.v2.model.AccountModel
import org.json.JSONObject

class PasswordLoginPresenter : PanelViewModel<PasswordLoginState>() {

    /**
     * A new listener and a new AccountModel are created for each call, so attempts share no state.
     */
    private fun doLogin(phone: String, psd: String?) {
        val iListener = object : e<f>() {
            override fun onError(apiResponse: MobileApiResponse<f>?, errorCode: Int) {
                // The error state keeps the SDK error code and passes the response body and its i
                // field through for the panel; no user info is set.
                panelController?.notifyState(
                    PasswordLoginResponseState(
                        false, errorCode,
                        null, apiResponse?.k?.i, apiResponse?.k
                    )
                )
                // The response's g value is logged as the reason; a null value leaves the object
                // without that key.
                val errorDetail = JSONObject()
                errorDetail.put("reason", apiResponse?.g)
                AccountQualityEvent.sendLoginSlardarEvent(
                    "password_login",
                    errorCode, errorDetail
                )
            }

            override fun onSuccess(apiResponse: MobileApiResponse<f>?) {
                panelController?.notifyState(
                    PasswordLoginResponseState(
                        true, 0,
                        UserInfoThread.parseUserInfo(apiResponse?.k?.c()?.a()), null, null
                    )
                )
                AccountQualityEvent.sendLoginSlardarEvent("password_login", 0, null)
            }
        }
        AccountModel(GlobalContext.getApplication())
            .loginWithPassword(phone, psd, null, iListener)
    }

    fun loginByMobilePsd() {
        val psdState = panelController?.withState(PasswordLoginState::class.java)
        // With no current state, the call does nothing.
        if (psdState != null) {
            // Area code 86 and phone " 13800000000 " become "86 13800000000": the number is
            // trimmed, the area code is not, and a single space joins them. The password is passed
            // as-is.
            doLogin(
                psdState.areaCode.toString() + " " + psdState.phoneNum?.trim(),
                psdState.psd
            )
        }
    }
}
