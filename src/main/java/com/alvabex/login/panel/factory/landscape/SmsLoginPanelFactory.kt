/*
 * Supplies the panel for a RetrievePasswordState whose style is 3: createView inflates the layout
 * into a RetrievePasswordPhoneController tied to the lifecycle owner, and provideVm names
 * AuthCodeViewModel as its view model.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.RetrievePasswordPhoneController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.AuthCodeViewModel
import com.ss.android.article.video.landscape.R

class SmsLoginPanelFactory : PanelFactory<RetrievePasswordState> {
    override fun createView(
        inflater: LayoutInflater,
        targetLayout: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<RetrievePasswordState> {
        // The view is not attached to targetLayout; the caller adds it.
        val contentLayout =
            inflater.inflate(R.layout.ax, targetLayout, false)

        return RetrievePasswordPhoneController(contentLayout, lifecycleOwner)
    }

    override fun provideVm(): Class<out ViewModel> = AuthCodeViewModel::class.java

    /**
     * A null state, another state type, or any style other than 3 returns false.
     */
    override fun accept(state: IState?): Boolean = (state as? RetrievePasswordState)?.style == 3
}
