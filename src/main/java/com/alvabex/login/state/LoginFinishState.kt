package com.alvabex.login.state

/**
 * Asks the container to close the login panel. A successful login may still skip the toast.
 */
data class LoginFinishState(
    var isLoginSuccess: Boolean = false,
    var isToastOnLoginSuccess: Boolean = true
) : LoginState
