/*
 * Builds the panel for a PasswordLoginState whose style is 2. accept picks this factory for such a
 * state, createView inflates layout jm and wraps it in a PasswordLoginController carrying a
 * CodePanel binder, and provideVm names PasswordLoginPresenter as the view model class. Each
 * method first calls the companion's IFixer hook and, when that returns non-null, returns its
 * value cast to the method's type.
 */
package com.alvabex.login.panel.factory.closable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.PasswordLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.PasswordLoginPresenter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class CodePanelFactory : PanelFactory<PasswordLoginState> {
    override fun createView(inflater: LayoutInflater, rootView: ViewGroup?, lifecycle: LifecycleOwner): AbsPanelController<PasswordLoginState> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("createView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;", this, arrayOf<Any?>(inflater, rootView, lifecycle))
            if (fix != null) {
                return fix.value as AbsPanelController<PasswordLoginState>
            }
        }
        // With attachToRoot set to false, the view is not added to rootView here; rootView only
        // supplies layout parameters and may be null.
        val contentView: View = inflater.inflate(R.layout.jm, rootView, false)
        // CodePanel is registered through addUiDiff, so its doDiff can wire the close button on
        // this controller.
        return PasswordLoginController(contentView, lifecycle).apply { addUiDiff(CodePanel()) }
    }

    override fun provideVm(): Class<out ViewModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf<Any?>())
            if (fix != null) {
                return fix.value as Class<out ViewModel>?
            }
        }
        return PasswordLoginPresenter::class.java
    }

    override fun accept(state: IState?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("accept", "(Lcom/alvabex/login/state/IState;)Z", this, arrayOf<Any?>(state))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        // The safe cast yields null for a null state or any other type, and null == 2 is false; a
        // PasswordLoginState with style 2 returns true, and one with style 3 returns false.
        return (state as? PasswordLoginState)?.style == 2
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
