/*
 * Builds the trust-login panel. createView inflates a layout, wraps it in a TrustLoginView bound
 * to the lifecycle and adds an AccountPanelBinder to wire its clicks and third-party section.
 * provideVm names LoginPresenter as its view-model class, and accept narrows which states it
 * takes.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginPresenter
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.TrustLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.LoginState
import com.ss.android.article.video.landscape.R

class AccountPanelFactory2 : PanelFactory<TrustLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): BaseLoginController<TrustLoginState> {
        val view = inflater.inflate(R.layout.bk, rootView, false)
        return TrustLoginView(view, lifecycle).also {
            it.addUiDiff(AccountPanelBinder())
        }
    }

    override fun provideVm(): Class<out ViewModel> {
        return LoginPresenter::class.java
    }

    override fun accept(state: LoginState?): Boolean {
        // Only states of this type with style 4 are handled here
        return if (state is TrustLoginState) state.style == 4 else false
    }

}
