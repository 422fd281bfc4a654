package com.alvabex.login.state

/**
 * Whether this device may log in again without a code; on failure the SDK code and message, or
 * the app's own reason code.
 */
data class TrustQueryState(
    val success: Boolean,
    val code: Int = 0,
    val errorMsg: String? = null,
    val errorCode: String? = null
) : LoginState {
    fun isAvailable(): Boolean = success
}
