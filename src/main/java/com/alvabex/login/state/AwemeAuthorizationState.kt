package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of logging in through Douyin authorisation.
 */
data class AwemeAuthorizationState(
    val success: Boolean,
    val userInfo: UserInfoThread.UserInfo? = null,
    val response: com.bytedance.sdk.account.api.a.e? = null
) : LoginState {
    val resultModel: LoginFinishState
        get() = LoginFinishState(isLoginSuccess = success)
}
