package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod

/**
 * The carrier one-key panel: the masked number and the carrier it came from.
 */
data class OperatorLoginState(
    var phone: String? = null,
    var source: String? = null,
    @LoginMethod
    var loginMethod: Int = 0,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null,
    var platform: String? = null
) : LoginState {
    val phoneNum: String?
        get() = phone
}
