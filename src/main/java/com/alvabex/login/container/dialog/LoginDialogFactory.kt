package com.alvabex.login.container.dialog

import androidx.fragment.app.FragmentActivity
import com.alvabex.lib.track.ITrackNode
import com.alvabex.login.LoginContainer
import com.alvabex.login.state.LoginState

/**
 * Builds the dialog that hosts one login panel for the dialog-style login screen.
 */
object LoginDialogFactory {
    fun <S : LoginState> create(activity: FragmentActivity, state: S, parentNode: ITrackNode?): LoginContainer<S> {
        return LoginContainerDialog(activity, state, parentNode)
    }
}
