package com.alvabex.login.state

/**
 * The scanned QR code was confirmed; loginState closes the panel.
 */
data class QRCodeLoginResponse(
    val isSuccess: Boolean,
    val loginState: LoginFinishState? = null
) : LoginState
