package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod

/**
 * The QR-code login panel.
 */
data class QRCodeLoginState(
    @LoginMethod
    var loginMethod: Int = 8,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null
) : LoginState
