/*
 * Supplies the AuthCodeLoginState panel. createView inflates layout jl and wraps it in an
 * AuthCodeLoginController carrying an AuthCodeLoginPanelBinder. provideVm names SmsLoginViewModel,
 * and accept claims only AuthCodeLoginState values with style 2.
 */
package com.alvabex.login.panel.factory.panels.closable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.AuthCodeLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.IState
import com.alvabex.login.viewmodel.SmsLoginViewModel
import com.ss.android.article.video.landscape.R

class AuthCodeLoginPanelFactory : PanelFactory<AuthCodeLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<AuthCodeLoginState> {
        val view = inflater.inflate(R.layout.jl, rootView, false)
        // A new binder is made on each createView call, so no binder is shared between panels.
        val uiDiff = AuthCodeLoginPanelBinder()
        val panelController = AuthCodeLoginController(view, lifecycle)
        panelController.addUiDiff(uiDiff)
        return panelController
    }

    override fun provideVm(): Class<out ViewModel> {
        return SmsLoginViewModel::class.java
    }

    override fun accept(state: IState): Boolean {
        val loginState = state as? AuthCodeLoginState ?: return false
        // For example, style 3 returns false here even though the binder has a colour case for it.
        return loginState.style == 2
    }

}
