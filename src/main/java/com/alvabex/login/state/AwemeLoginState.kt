package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle

/**
 * The Douyin one-click panel: aweme is true for Douyin, false for its lite app.
 */
data class AwemeLoginState(
    var aweme: Boolean = true,
    var authorizationPhone: Boolean = true,
    var userLoginAction: Boolean = false,
    var newLoginMethod: Boolean = false,
    @LoginDialogAnimStyle
    var style: Int = 1,
    var title: String? = null
) : LoginState
