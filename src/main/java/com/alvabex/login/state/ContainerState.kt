package com.alvabex.login.state

import com.alvabex.account.LoginDialogAnimStyle

/**
 * Which container hosts the login panels, and in which style.
 */
data class ContainerState(
    var containerId: Int = 1,
    @LoginDialogAnimStyle
    var style: Int = 1
) : LoginState
