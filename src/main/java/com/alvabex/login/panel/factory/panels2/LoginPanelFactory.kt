/*
 * Supplies the panel for a ReSetPasswordState with style 1. createView inflates the layout into a
 * ResetPasswordPanel with no binder added, and provideVm names AuthCodePresenter as the view model
 * class.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.ResetPasswordPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.AuthCodePresenter
import com.ss.android.article.video.landscape.R

class LoginPanelFactory : PanelFactory<ReSetPasswordState> {

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        owner: LifecycleOwner
    ): BaseLoginController<ReSetPasswordState> {
        // The layout name is a Kotlin keyword, which is why it needs backticks; attachToRoot is
        // false, so attaching the view is left to the caller.
        val contentView = inflater.inflate(R.layout.`as`, group, false)
        return ResetPasswordPanel(
            contentView,
            owner
        )
    }

    override fun provideVm(): Class<out ViewModel> {
        return AuthCodePresenter::class.java
    }

    /**
     * For example, a ReSetPasswordState with style 0 returns false.
     */
    override fun accept(state: LoginState?): Boolean {
        // A null state or any other state type is rejected, and style must be exactly 1.
        return state is ReSetPasswordState && state.style == 1
    }
}
