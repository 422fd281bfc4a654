/*
 * Supplies the landscape panel for AuthCodeLoginState. accept picks the states it serves, and
 * createView inflates a layout into an AuthCodeLoginController bound to the given lifecycle.
 * provideVm names SmsLoginViewModel as the view-model class paired with it.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.SmsLoginViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.AuthCodeLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.ss.android.article.video.landscape.R

class LandscapeAuthPanelFactory : PanelFactory<AuthCodeLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): BaseLoginController<AuthCodeLoginState> {
        // attachToRoot is false, so rootView only supplies layout params and the caller must
        // attach the returned view.
        return AuthCodeLoginController(inflater.inflate(R.layout.an, rootView, false), lifecycle)
    }

    override fun provideVm(): Class<out ViewModel> {
        return SmsLoginViewModel::class.java
    }

    override fun accept(state: LoginState?): Boolean {
        // A null state fails the is check, so it returns false.
        return state is AuthCodeLoginState
    }
}
