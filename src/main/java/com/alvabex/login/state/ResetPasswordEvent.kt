package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of setting a new password with an SMS code; a success logs the user in.
 */
data class ResetPasswordEvent(
    val success: Boolean,
    val errorCode: Int = 0,
    val errorMessage: String? = null,
    val captchaResponse: Any? = null,
    val userInfo: UserInfoThread.UserInfo? = null
) : LoginState
