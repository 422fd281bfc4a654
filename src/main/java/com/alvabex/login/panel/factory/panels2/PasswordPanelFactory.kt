/*
 * Builds the panel for a TrustLoginState with style 1. It wraps a newly inflated layout in a
 * TrustLoginView with a PasswordPanelBinder registered, and names LoginPresenter as the view model
 * class.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.TrustLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.LoginPresenter
import com.ss.android.article.video.landscape.R

class PasswordPanelFactory : PanelFactory<TrustLoginState> {

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        owner: LifecycleOwner
    ): BaseLoginController<TrustLoginState> {
        // This is the same layout AuthCodePanelFactory inflates; attachToRoot is false, so
        // attaching the view is left to the caller.
        val panelView = inflater.inflate(R.layout.bj, group, false)
        val controller =
            TrustLoginView(panelView, owner)

        controller.addUiDiff(
            PasswordPanelBinder()
        )
        return controller
    }

    override fun provideVm(): Class<out ViewModel> {
        return LoginPresenter::class.java
    }

    /**
     * For example, a TrustLoginState with style 2 is rejected.
     */
    override fun accept(state: LoginState?): Boolean {
        // A null state or any other state type is rejected, and style must be 1.
        return state is TrustLoginState && state.style == 1
    }
}
