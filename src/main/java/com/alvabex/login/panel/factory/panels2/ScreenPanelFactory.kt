/*
 * Builds the password login screen. accept takes only a PasswordLoginState with style 1, provideVm
 * names PasswordLoginPresenter, and createView inflates layout b2 into a PasswordLoginController
 * and adds a LoginPanelBinder as its UI diff.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.PasswordLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.PasswordLoginPresenter
import com.ss.android.article.video.landscape.R

class ScreenPanelFactory : PanelFactory<PasswordLoginState> {
    override fun provideVm(): Class<out ViewModel> = PasswordLoginPresenter::class.java
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, owner: LifecycleOwner): BaseLoginController<PasswordLoginState> {
        // The layout is inflated with attachToRoot false, so the controller gets an unattached
        // root view and the container only supplies layout parameters.
        return PasswordLoginController(
            inflater.inflate(R.layout.b2, container, false), owner
        ).apply {
            addUiDiff(LoginPanelBinder())
        }
    }

    override fun accept(state: LoginState?): Boolean {
        return (state as? PasswordLoginState)?.style == 1
    }


}
