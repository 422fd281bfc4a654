package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of logging in on the server with the shared Douyin account.
 */
data class AwemeShareStageServerState(
    val success: Boolean,
    val userInfo: UserInfoThread.UserInfo? = null
) : LoginState {
    val resultModel: LoginFinishState
        get() = LoginFinishState(isLoginSuccess = success)
}
