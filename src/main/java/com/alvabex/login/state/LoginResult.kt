package com.alvabex.login.state

import com.bytedance.sdk.account.save.entity.LoginInfo

/**
 * Answer of the saved-login query: the login info when one is usable.
 */
data class LoginResult(
    val isValid: Boolean,
    val loginInfo: LoginInfo? = null,
    val errorCode: Int = 0
) : LoginState
