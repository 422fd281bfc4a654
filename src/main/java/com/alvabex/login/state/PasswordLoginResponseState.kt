package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of logging in with phone and password.
 */
data class PasswordLoginResponseState(
    val success: Boolean,
    val errorCode: Int = 0,
    val errorMsg: String? = null,
    val userInfo: UserInfoThread.UserInfo? = null
) : LoginState
