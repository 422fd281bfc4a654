package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Outcome of a scanned QR code: on success the code's token and the user the scan logged in.
 * [loginState] is what the panel hands on to close itself after a success.
 */
data class QRCodeLoginResponse(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val errorMsg: String? = null,
    val token: String? = null,
    val userInfo: UserInfoThread.UserInfo? = null
) : LoginState {
    val loginState: LoginFinishState?
        get() = if (isSuccess) LoginFinishState(isLoginSuccess = true) else null
}
