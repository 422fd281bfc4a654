package com.alvabex.login.state

import com.ss.android.account.app.UserInfoThread

/**
 * Result of a one-key login (trusted device or the sister app's account).
 */
data class TTLoginResultState(
    val isSuccess: Boolean,
    val response: com.bytedance.sdk.account.api.a.e? = null,
    val errorCode: Int = 0,
    val loginResult: UserInfoThread.UserInfo? = null
) : LoginState
