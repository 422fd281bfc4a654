package com.alvabex.login.state

import androidx.annotation.StringRes

/**
 * The shown QR code expired; tipText says why.
 */
data class QRCodeExpireState(@StringRes val tipText: Int) : LoginState
