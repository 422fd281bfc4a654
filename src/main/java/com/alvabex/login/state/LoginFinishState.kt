package com.alvabex.login.state

/**
 * Asks the container to close the login panel (isFinish); a successful login may still skip the
 * toast.
 */
data class LoginFinishState(
    var isLoginSuccess: Boolean = false,
    var isToastOnLoginSuccess: Boolean = true,
    var isFinish: Boolean = true
) : LoginState
