package com.alvabex.login.state

import com.bytedance.sdk.account.save.entity.LoginInfo

/**
 * The saved login of this device that the trusted-device panel shows.
 */
data class TrustLoginInfoState(
    val isValid: Boolean,
    val loginInfo: LoginInfo? = null
) : LoginState
