/*
 * Builds the panel for a TTLoginState with style 1. createView inflates the layout, wraps it in a
 * OneKeyLoginController and registers an AuthCodePanelBinder on it. provideVm names
 * OneKeyLoginViewModel as the view model class, and accept decides whether this factory handles a
 * given state.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.OneKeyLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.OneKeyLoginViewModel
import com.ss.android.article.video.landscape.R

class AuthCodePanelFactory : PanelFactory<TTLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        owner: LifecycleOwner
    ): BaseLoginController<TTLoginState> {
        // attachToRoot is false, so group only supplies layout parameters and may be null; the
        // caller is left to attach the returned view.
        val panelView = inflater.inflate(R.layout.bj, group, false)
        val innerController =
            OneKeyLoginController(panelView, owner)
        innerController.addUiDiff(
            AuthCodePanelBinder()
        )
        return innerController
    }

    override fun provideVm(): Class<out ViewModel> {
        return OneKeyLoginViewModel::class.java
    }

    override fun accept(state: LoginState?): Boolean {
        // A null state or a non-TTLoginState is rejected, and style must be 1.
        return state is TTLoginState && state.style == 1
    }
}
