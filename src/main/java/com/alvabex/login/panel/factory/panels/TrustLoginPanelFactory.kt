/*
 * Builds the TrustLoginState panel from layout bi, the layout the TT factory also inflates. It
 * wraps the view in a TrustLoginView carrying a TrustLoginCloseBinder, names LoginPresenter as the
 * view model class, and accepts only a TrustLoginState with style 2.
 */
package com.alvabex.login.panel.factory.panels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.TrustLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginPresenter
import com.ss.android.article.video.landscape.R

class TrustLoginPanelFactory : PanelFactory<TrustLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<TrustLoginState> {
        val view = inflater.inflate(R.layout.bi, rootView, false)
        val uiDiff = TrustLoginCloseBinder()
        val panelController = TrustLoginView(view, lifecycle)
        panelController.addUiDiff(uiDiff)
        return panelController
    }

    override fun provideVm(): Class<out ViewModel> {
        // Returns the class only; no LoginPresenter instance is created here.
        return LoginPresenter::class.java
    }

    override fun accept(state: IState): Boolean {
        // The safe cast returns false for other state types instead of throwing, and a
        // TrustLoginState passes only when style is exactly 2.
        val loginState = state as? TrustLoginState ?: return false
        return loginState.style == 2
    }

}
