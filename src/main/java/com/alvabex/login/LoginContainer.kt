package com.alvabex.login

import com.alvabex.login.state.LoginState

/**
 * A window that hosts the login panel of state S: shown (with or without its animation), hidden
 * while another one takes over, and dismissed at once or after its exit animation.
 */
interface LoginContainer<S : LoginState> {
    fun show(animFlag: Boolean)

    fun hide()

    fun dismiss()

    fun dismissDelay()
}
