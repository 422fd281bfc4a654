package com.alvabex.login.state

/**
 * Result of asking for an SMS code: on failure the code, the message to show and the detail
 * tracked as fail_info.
 */
data class AuthCodeResponseState(
    val success: Boolean,
    val errorCode: Int = 0,
    val message: String? = null,
    val failInfo: String? = null
) : LoginState
