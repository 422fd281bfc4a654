/*
 * Adapts a caller's typed callback to receive trustReducer's TrustQueryState results.
 */
package com.alvabex.login

import com.alvabex.login.state.IState
import com.alvabex.login.state.TrustQueryState

internal class TrustQueryCallback<S : IState>(private val callback: IQueryLoginCallback<S>?) : IQueryLoginCallback<TrustQueryState> {
    @Suppress("UNCHECKED_CAST")
    override fun onResult(state: TrustQueryState?) {
        // S is erased, so this cast is not checked at runtime.
        callback?.onResult(state as? S)
    }
}
