package com.alvabex.login.state

import com.bytedance.sdk.account.e.a.f
import com.ss.android.account.app.UserInfoThread

/**
 * Result of logging in with phone and password: the user, or the error with its captcha and
 * query object.
 */
data class PasswordLoginResponseState(
    val success: Boolean,
    val errorCode: Int = 0,
    val userInfo: UserInfoThread.UserInfo? = null,
    val captcha: String? = null,
    val errorObj: f? = null
) : LoginState
