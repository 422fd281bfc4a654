package com.alvabex.login.state

/**
 * The name the panel controllers use for LoginState.
 */
typealias IState = LoginState
