package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod

/**
 * The phone + password panel.
 */
data class PasswordLoginState(
    @LoginMethod
    var loginMethod: Int = 6,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null,
    var phoneNum: String? = null,
    var areaCode: String? = null,
    var psd: String? = null,
    var authorizationPhone: Boolean = false
) : LoginState
