/*
 * Supplies the panel for a ReSetPasswordState whose style is 3: createView inflates the layout
 * into a ResetPasswordPanel tied to the lifecycle owner, and provideVm names AuthCodePresenter as
 * its view model.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.ResetPasswordPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.viewmodel.AuthCodePresenter
import com.ss.android.article.video.landscape.R

class ThirdPartyLoginPanelFactory : PanelFactory<ReSetPasswordState> {
    override fun createView(
        inflater: LayoutInflater,
        targetLayout: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<ReSetPasswordState> {
        // The view is inflated detached. targetLayout may be null, in which case no parent layout
        // parameters are applied.
        val contentLayout =
            inflater.inflate(R.layout.au, targetLayout, false)
        return ResetPasswordPanel(contentLayout,lifecycleOwner)
    }

    override fun provideVm(): Class<out ViewModel> = AuthCodePresenter::class.java

    /**
     * Example: a ReSetPasswordState with style 2 gives 2 == 3, which is false; a null state gives
     * null == 3, which is also false.
     */
    override fun accept(state: IState?): Boolean = (state as? ReSetPasswordState)?.style == 3
}
