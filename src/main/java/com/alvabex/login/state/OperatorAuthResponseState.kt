package com.alvabex.login.state

import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.ss.android.account.app.UserInfoThread

/**
 * Result of the carrier one-key login by carrier token.
 */
data class OperatorAuthResponseState(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val errorResponse: AuthorizeErrorResponse? = null,
    val result: UserInfoThread.UserInfo? = null
) : LoginState
