package com.alvabex.login.state

import com.bytedance.sdk.account.user.AccountShareInfo

/**
 * Result of reading the Douyin account shared on this device.
 */
data class AwemeShareStageClientState(
    val success: Boolean,
    val resultModel: AccountShareInfo? = null
) : LoginState
