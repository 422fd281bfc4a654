package com.alvabex.login.state

import com.bytedance.sdk.account.h.a

/**
 * Result of reading the Douyin account shared on this device.
 */
data class AwemeShareStageClientState(
    val success: Boolean,
    val resultModel: a? = null
) : LoginState
