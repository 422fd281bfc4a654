/*
 * Builds the TTLoginState panel. createView inflates layout bi, attaches a TTLoginCloseBinder to a
 * OneKeyLoginController and returns that controller. provideVm names OneKeyLoginViewModel, and
 * accept picks this factory only for a TTLoginState with style 2.
 */
package com.alvabex.login.panel.factory.panels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneKeyLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.viewmodel.OneKeyLoginViewModel
import com.ss.android.article.video.landscape.R

class TTLoginPanelFactory : PanelFactory<TTLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<TTLoginState> {
        // attachToRoot is false, so the view is returned unattached; rootView only supplies layout
        // params and may be null.
        val view = inflater.inflate(R.layout.bi, rootView, false)
        val uiDiff = TTLoginCloseBinder()
        val panelController = OneKeyLoginController(view, lifecycle)
        panelController.addUiDiff(uiDiff)
        return panelController
    }

    override fun provideVm(): Class<out ViewModel> {
        return OneKeyLoginViewModel::class.java
    }

    override fun accept(state: IState): Boolean {
        val loginState = state as? TTLoginState ?: return false
        // Any other state type or style returns false, e.g. a TTLoginState with style 3.
        return loginState.style == 2
    }

}
