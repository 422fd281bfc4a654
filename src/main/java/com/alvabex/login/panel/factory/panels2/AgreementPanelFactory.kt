/*
 * Builds the one-key operator login panel and decides when it applies. accept matches only an
 * OperatorLoginState with style 1, provideVm names OperatorLoginPresenter as the view model class,
 * and createView inflates layout b7 into a OneKeyLoginPanel with AuthPanel added as its UI diff.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.OneKeyLoginPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.OperatorLoginPresenter
import com.ss.android.article.video.landscape.R

class AgreementPanelFactory : PanelFactory<OperatorLoginState> {

    override fun provideVm(): Class<out ViewModel> = OperatorLoginPresenter::class.java

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, owner: LifecycleOwner): BaseLoginController<OperatorLoginState> {
        return OneKeyLoginPanel(inflater.inflate(R.layout.b7, container, false), owner).apply {
            addUiDiff(AuthPanel())
        }
    }

    override fun accept(state: LoginState?): Boolean {
        // A null state or a state of another type makes the safe cast yield null, and null == 1 is
        // false, so the factory declines it.
        return (state as? OperatorLoginState)?.style == 1
    }

}
