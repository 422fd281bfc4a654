/*
 * Drives two operator one-key login flows for a panel and reports each outcome as a state object
 * through panelController. operatorLoginByMask reads the current OperatorLoginState and, if it
 * holds a phone number, passes that number through the e call chain with a listener that posts an
 * OperatorMaskResponseState. operatorLoginByAuth builds one authorization callback on first use
 * and hands it to whatever c.a returns for f. The success paths of both flows, and the auth error
 * path, also log a quality event under the same operator_one_key_login key. onDestroy drops the
 * cached callback, so a later auth call builds a fresh one.
 */
package com.alvabex.login.viewmodel

import android.text.TextUtils
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.bytedance.sdk.account.api.response.LoginByTicketResponse
import com.bytedance.sdk.account.controller.e
import com.bytedance.sdk.account.platform.a.c
import com.bytedance.sdk.account.platform.api.f
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.alvabex.accountquality.AccountQualityEvent
import com.alvabex.login.state.OperatorAuthResponseState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.state.OperatorMaskResponseState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.app.UserInfoThread
import org.json.JSONObject

class OperatorLoginPresenter : PanelViewModel<OperatorLoginState>() {

    /**
     * Created on first use by ensureOperatorAuthCallback and cleared in onDestroy, so it is null
     * before the first auth login and after teardown.
     */
    private var operatorAuthCallback: com.bytedance.sdk.account.platform.o? = null

    /**
     * Builds the callback only when none is cached, so repeated operatorLoginByAuth calls reuse
     * one instance until onDestroy clears it.
     */
    private fun ensureOperatorAuthCallback() {
        if (operatorAuthCallback == null) {
            operatorAuthCallback =
                object : com.bytedance.sdk.account.platform.o(GlobalContext.getApplication()) {
                    override fun onLoginSuccess(rsp: LoginByTicketResponse?) {
                        // The success state carries code 0, no error object, and the user info
                        // parsed from the response payload.
                        panelController?.notifyState(
                            OperatorAuthResponseState(
                                true, 0, null,
                                UserInfoThread.parseUserInfo(rsp?.s?.a())
                            )
                        )
                        AccountQualityEvent.sendLoginSlardarEvent("operator_one_key_login", 0, null)
                    }

                    override fun onLoginError(error: AuthorizeErrorResponse?) {
                        // Falls back to -1 both when the platform code is absent and when it is
                        // not an integer: "42" gives 42, while "abc" or null gives -1.
                        val code = try {
                            (error?.platformErrorCode ?: "-1").toInt()
                        } catch (e: Exception) {
                            -1
                        }
                        panelController?.notifyState(
                            OperatorAuthResponseState(
                                false, code, error, null
                            )
                        )
                        // The error's d value is logged as the reason; org.json removes a key when
                        // put with null, so a null error or null d logs an empty object.
                        val errorJson = JSONObject()
                        errorJson.put("reason", error?.d)
                        AccountQualityEvent.sendLoginSlardarEvent(
                            "operator_one_key_login",
                            code,
                            errorJson
                        )
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        operatorAuthCallback = null
    }

    fun operatorLoginByMask() {
        val state = panelController?.withState(OperatorLoginState::class.java)
        // No state is posted when there is no current state or when the phone number is null or
        // empty.
        if (state != null && !TextUtils.isEmpty(state.phoneNum)) {
            e.b(GlobalContext.getApplication())
                .a(state.phoneNum, null, object : com.bytedance.sdk.account.b_2<UserApiResponse>() {
                    override fun onSuccess(response: UserApiResponse?) {
                        panelController?.notifyState(
                            OperatorMaskResponseState(
                                true,
                                UserInfoThread.parseUserInfo(response?.k?.a())
                            )
                        )
                        AccountQualityEvent.sendLoginSlardarEvent(
                            "operator_one_key_login", 0, null
                        )
                    }

                    // Failure posts only a false flag; the code argument is not used and no
                    // quality event is logged on this path.
                    override fun onError(response: UserApiResponse?, code: Int) {
                        panelController?.notifyState(
                            OperatorMaskResponseState(false, null)
                        )
                    }
                })
        }
    }

    fun operatorLoginByAuth() {
        ensureOperatorAuthCallback()
        // If c.a returns null, the ?. skips the hand-off and no state is posted for this attempt.
        c.a(f::class.java)?.b(operatorAuthCallback)
    }
}
