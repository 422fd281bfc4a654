/*
 * Sends SMS verification codes and resets the password for a phone number, turning every result
 * into a state object pushed to panelController. The send callback, reset callback and countdown
 * timer are created lazily on first use and then reused. A successful code send starts the
 * countdown, whose ticks become ResetAuthCodeTimeState updates. resetPassword builds its request
 * from the ReSetPasswordState held by the controller. onDestroy stops the timer and drops the send
 * callback.
 */
package com.alvabex.login.viewmodel

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.alvabex.accountquality.AccountQualityEvent
import com.alvabex.login.state.AuthCodeResponseState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.ResetAuthCodeTimeState
import com.alvabex.login.state.ResetPasswordEvent
import com.alvabex.utility.GlobalContext
import com.ss.android.account.app.UserInfoThread
import com.ss.android.account.event.CountdownTimer
import com.ss.android.account.v2.model.AccountModel
import org.json.JSONObject

class AuthCodePresenter : PanelViewModel<ReSetPasswordState>() {

    /**
     * Created on the first requestAuthCode and cleared in onDestroy.
     */
    private var authCodeCallback: com.bytedance.sdk.account.e.b.a.j? = null
    private var resetPsdCallback: com.bytedance.sdk.account.e.b.a.i? = null
    /**
     * Shared by the send-success path and startAuthCountTime, so both drive the same countdown.
     */
    private var authCodeHelper: CountdownTimer? = null

    private fun ensureSendAuthCodeCallback() {
        if (authCodeCallback == null) {
            authCodeCallback = object: com.bytedance.sdk.account.e.b.a.j() {
                // Casts the generic response and forwards it to d.
                override fun e(response: com.bytedance.sdk.account.api.a.b?) {
                    d(response as MobileApiResponse<com.bytedance.sdk.account.e.a.k>?)
                }

                override fun d(response: MobileApiResponse<com.bytedance.sdk.account.e.a.k>?) {
                    // The countdown starts only once the send succeeds.
                    ensureAuthCodeHelper()
                    authCodeHelper?.start();
                    panelController?.notifyState(AuthCodeResponseState(true))
                    // Success is logged with code 0 and no extra data.
                    AccountQualityEvent.sendLoginSlardarEvent("send_sms_code", 0, null)
                }

                override fun a(response: MobileApiResponse<com.bytedance.sdk.account.e.a.k>?, errorCode: Int) {
                    panelController?.let {
                        // On failure the captcha data from the response goes out as failInfo, and
                        // the message falls back to "" when the response or its field is null.
                        val captchaResponse = response?.k?.i
                        it.notifyState(AuthCodeResponseState(false, message = response?.g ?: "", failInfo = captchaResponse))
                    }

                    // Failure uses the same event name as success, but with the error code and a
                    // reason.
                    val behaviorJson = JSONObject()
                    behaviorJson.put("reason", response?.g)
                    AccountQualityEvent.sendLoginSlardarEvent("send_sms_code", errorCode, behaviorJson)
                }

            }
        }
    }

    /**
     * Built with the application context, so it does not hold a panel view; each tick is forwarded
     * as state.
     */
    private fun ensureAuthCodeHelper() {
        if (authCodeHelper == null) {
            authCodeHelper = CountdownTimer(GlobalContext.getApplication(), object :CountdownTimer.Listener {
                override fun onUpdateTime(time: Int) {
                    panelController?.notifyState(ResetAuthCodeTimeState(time))
                }
            })
        }
    }

    private fun ensureResetPsdCallback() {
        if (resetPsdCallback == null) {
            resetPsdCallback = object: com.bytedance.sdk.account.e.b.a.i() {
                override fun e(response: com.bytedance.sdk.account.api.a.b?) {
                    d(response as MobileApiResponse<com.bytedance.sdk.account.e.a.j>?)
                }

                override fun d(response: MobileApiResponse<com.bytedance.sdk.account.e.a.j>?) {
                    panelController?.let {
                        val userInfo: UserInfoThread.UserInfo?
                        val json = response?.k?.c()?.a()
                        // User info is parsed from the JSON carried in the response and sent with
                        // the success event.
                        userInfo = UserInfoThread.parseUserInfo(json)
                        it.notifyState(ResetPasswordEvent(true, userInfo = userInfo))
                    }
                }

                override fun a(response: MobileApiResponse<com.bytedance.sdk.account.e.a.j>?, errorCode: Int) {
                    panelController?.let {
                        // The failure event carries the error code, message and response data so
                        // the panel can react, e.g. with a captcha.
                        it.notifyState(ResetPasswordEvent(false, errorCode, errorMessage = response?.g, captchaResponse = response?.k))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before its reference is dropped, so no ticks arrive after
        // destruction.
        authCodeHelper?.stop()
        authCodeCallback?.b()
        authCodeHelper = null
        authCodeCallback = null
    }

    fun requestAuthCode(mobile: String?) {
        // A null or empty number sends nothing and notifies no state.
        if (!mobile.isNullOrEmpty()) {
            ensureSendAuthCodeCallback()
            // A new AccountModel is made for each request.
            val authCodeManager = AccountModel(GlobalContext.getApplication())
            authCodeManager.requestAuthCode(mobile, null, 4, authCodeCallback)
        }
    }

    /**
     * Starts or reuses the countdown without sending a code.
     */
    fun startAuthCountTime() {
        ensureAuthCodeHelper()
        this.authCodeHelper?.start()
    }

    fun resetPassword() {
        panelController?.let { it ->
            val state = it.withState(ReSetPasswordState::class.java)
            if (state != null) {
                // Joins the area code and trimmed phone number with a space, e.g. "+1" and "
                // 5550100 " give "+1 5550100".
                val code: String = "${state.areaCode} ${state.phoneNum?.trim()}"
                ensureResetPsdCallback()
                val resetPasswordManager = AccountModel(GlobalContext.getApplication())
                resetPasswordManager.resetPassword(code, state.authCode, state.psd, null, resetPsdCallback)
            }
        }

    }

}
