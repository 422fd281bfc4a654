/*
 * Pairs a RetrievePasswordState of style 1 with a RetrievePasswordPhoneController built on a newly
 * inflated layout, and names AuthCodeViewModel as the view model class; no binder is added.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.RetrievePasswordPhoneController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.AuthCodeViewModel
import com.ss.android.article.video.landscape.R

/**
 * Builds the retrieve-password phone panel when the state has style 1.
 */
class SecondaryPanelFactory : PanelFactory<RetrievePasswordState> {

    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        owner: LifecycleOwner
    ): BaseLoginController<RetrievePasswordState> {
        // Each call makes a new view and controller; attachToRoot is false, so group, which may be
        // null, only supplies layout parameters.
        return RetrievePasswordPhoneController(
            inflater.inflate(R.layout.av, group, false),
            owner
        )
    }

    override fun provideVm(): Class<out ViewModel> {
        // Returns the class, not an instance, so creating the view model is left to the caller.
        return AuthCodeViewModel::class.java
    }

    /**
     * For example, a RetrievePasswordState with style 0 returns false.
     */
    override fun accept(state: LoginState?): Boolean {
        // Only RetrievePasswordState with style 1 matches; the is-check rejects a null state.
        return state is RetrievePasswordState && state.style == 1
    }
}
