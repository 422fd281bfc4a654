/*
 * Supplies the panel for a PasswordLoginState whose style is 3: accept picks the state, createView
 * inflates the layout into a PasswordLoginController tied to the lifecycle owner, and provideVm
 * names PasswordLoginPresenter as its view model.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.PasswordLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.PasswordLoginPresenter
import com.ss.android.article.video.landscape.R

class CodeLoginPanelFactory : PanelFactory<PasswordLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        targetLayout: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<PasswordLoginState> {
        // attachToRoot is false, so targetLayout only lends layout parameters and the caller must
        // attach the view itself.
        val contentLayout =
            inflater.inflate(R.layout.ao, targetLayout, false)

        return PasswordLoginController(contentLayout,lifecycleOwner)
    }

    override fun provideVm(): Class<out ViewModel> = PasswordLoginPresenter::class.java

    /**
     * A null state or another state type gives null, which never equals 3, so the result is false.
     */
    override fun accept(state: IState?): Boolean = (state as? PasswordLoginState)?.style == 3
}
