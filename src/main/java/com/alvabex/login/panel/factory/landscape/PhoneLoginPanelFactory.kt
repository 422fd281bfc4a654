/*
 * Builds the panel for any OperatorLoginState. createView inflates the layout into a
 * OneKeyLoginPanel and attaches a PhoneLoginPanel binder for the third-party slot. provideVm names
 * OperatorLoginPresenter as the matching view model.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneKeyLoginPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.OperatorLoginPresenter
import com.ss.android.article.video.landscape.R

class PhoneLoginPanelFactory : PanelFactory<OperatorLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        targetLayout: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<OperatorLoginState> {
        val contentLayout =
            inflater.inflate(R.layout.aq, targetLayout, false)

        val panel = OneKeyLoginPanel(contentLayout, lifecycleOwner);
        // The binder is registered before return, so the caller gets the panel with it already
        // added.
        panel.addUiDiff(PhoneLoginPanel())
        return panel
    }

    override fun provideVm(): Class<out ViewModel>  = OperatorLoginPresenter::class.java

    /**
     * This parses as (state as? OperatorLoginState) != null, so, unlike the other factories here,
     * style is not checked. A null state gives false.
     */
    override fun accept(state: IState?): Boolean = state as? OperatorLoginState != null
}
