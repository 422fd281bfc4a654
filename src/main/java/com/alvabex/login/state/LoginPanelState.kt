package com.alvabex.login.state

import com.alvabex.account.LoginMethod

/**
 * Result of probing a login method: succ false means it has no panel to show, autoNext whether
 * the next method should be tried.
 */
data class LoginPanelState(
    var succ: Boolean = false,
    @LoginMethod
    var method: Int = 0,
    var autoNext: Boolean = false
) : LoginState
