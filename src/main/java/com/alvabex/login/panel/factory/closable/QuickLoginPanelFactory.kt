/*
 * Builds the panel for a ReSetPasswordState whose style is 2. accept picks this factory for such a
 * state, createView inflates layout jj and wraps it in a ResetPasswordPanel controller carrying a
 * QuickLoginPanel binder, and provideVm names AuthCodePresenter as the view model class. Each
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
import com.alvabex.login.controller.ResetPasswordPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.viewmodel.AuthCodePresenter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class QuickLoginPanelFactory : PanelFactory<ReSetPasswordState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<ReSetPasswordState> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf<Any?>(inflater, rootView, lifecycle)
            )
            if (fix != null) {
                // At runtime only the AbsPanelController part of this cast is checked; the
                // ReSetPasswordState type argument is erased.
                return fix.value as AbsPanelController<ReSetPasswordState>
            }
        }
        // With attachToRoot set to false, the view is not added to rootView here; rootView only
        // supplies layout parameters and may be null.
        val contentView: View = inflater.inflate(R.layout.jj, rootView, false)
        // QuickLoginPanel is registered through addUiDiff, so its doDiff can wire the close button
        // on this controller.
        return ResetPasswordPanel(contentView, lifecycle).apply { addUiDiff(QuickLoginPanel()) }
    }

    override fun provideVm(): Class<out ViewModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "provideVm",
                "()Ljava/lang/Class;",
                this,
                arrayOf<Any?>()
            )
            if (fix != null) {
                return fix.value as Class<out ViewModel>?
            }
        }
        return AuthCodePresenter::class.java
    }

    override fun accept(
        state: IState?
    ): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "accept",
                "(Lcom/alvabex/login/state/IState;)Z",
                this,
                arrayOf<Any?>(state)
            )
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        // The safe cast yields null for a null state or any other type, and null == 2 is false; a
        // ReSetPasswordState with style 2 returns true, and one with style 3 returns false.
        return (state as? ReSetPasswordState)?.style == 2
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
