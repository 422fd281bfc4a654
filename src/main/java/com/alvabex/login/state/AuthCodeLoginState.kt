package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle
import com.alvabex.account.LoginMethod

/**
 * The phone + SMS code panel: what it was opened with and what the user typed.
 */
data class AuthCodeLoginState(
    @LoginMethod
    var loginMethod: Int = 7,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null,
    var phoneNum: String? = null,
    var areaCode: String? = null,
    var authCode: String? = null,
    var autoLogin: Boolean = false,
    var authorizationPhone: Boolean = false
) : LoginState
