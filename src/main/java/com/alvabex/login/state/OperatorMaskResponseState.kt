package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of the carrier one-key login by masked number.
 */
data class OperatorMaskResponseState(
    val isSuccess: Boolean,
    val result: UserInfoThread.UserInfo? = null
) : LoginState
