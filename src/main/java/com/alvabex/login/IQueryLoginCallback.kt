package com.alvabex.login

import com.alvabex.login.state.IState

/**
 * Told whether a login method can be offered, as a state of its kind (null when it can't tell).
 */
interface IQueryLoginCallback<S : IState> {
    fun onResult(state: S?)
}
