package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod

/**
 * The carrier one-key panel: the masked number and the carrier (network type) it came from.
 */
data class OperatorLoginState(
    var phoneNum: String? = null,
    var platform: String? = null,
    @LoginMethod
    var loginMethod: Int = 0,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null
) : LoginState
