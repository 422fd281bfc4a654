/*
 * Builds the auth-code login panel for an auth-code state whose style is 4. createView inflates
 * layout b1 without attaching it to rootView, wraps it in an AuthCodeLoginController bound to the
 * lifecycle and registers SimplePanelBinder as its UI diff. provideVm names SmsLoginViewModel as
 * the view model class.
 */
package com.alvabex.login.panel.factory.panels3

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

class SimplePanelFactory : PanelFactory<AuthCodeLoginState> {

    override fun createView(
        inflater: LayoutInflater, rootView: ViewGroup?, lifecycle: LifecycleOwner
    ): AbsPanelController<AuthCodeLoginState> {
        return AuthCodeLoginController(
            inflater.inflate(R.layout.b1, rootView, false),
            lifecycle
        ).apply {
            addUiDiff(SimplePanelBinder())
        }
    }

    override fun provideVm(): Class<out ViewModel> {
        return SmsLoginViewModel::class.java
    }

    override fun accept(state: IState?): Boolean {
        // Any other state type, a null state or a style other than 4 yields false.
        return (state as? AuthCodeLoginState)?.style == 4
    }
}
