/*
 * Builds the panel for a RetrievePasswordState whose style is 2. accept picks this factory for
 * such a state, createView inflates layout jk and wraps it in a RetrievePasswordPhoneController
 * carrying a ThirdPartyPanel binder, and provideVm names AuthCodeViewModel as the view model
 * class. Each method first calls the companion's IFixer hook and, when that returns non-null,
 * returns its value cast to the method's type.
 */
package com.alvabex.login.panel.factory.closable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.RetrievePasswordPhoneController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.AuthCodeViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ThirdPartyPanelFactory : PanelFactory<RetrievePasswordState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<RetrievePasswordState> {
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
                // RetrievePasswordState type argument is erased.
                return fix.value as AbsPanelController<RetrievePasswordState>
            }
        }
        // With attachToRoot set to false, the view is not added to rootView here; rootView only
        // supplies layout parameters and may be null.
        val contentView: View = inflater.inflate(R.layout.jk, rootView, false)
        // ThirdPartyPanel is registered on the new controller through addUiDiff, in the same way
        // the other factories register their panels.
        return RetrievePasswordPhoneController(contentView, lifecycle).apply { addUiDiff(ThirdPartyPanel()) }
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
                // Since the return type is nullable, a hook result whose value is null passes
                // through as a null class.
                return fix.value as Class<out ViewModel>?
            }
        }
        return AuthCodeViewModel::class.java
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
        // RetrievePasswordState with style 2 returns true, and one with style 3 returns false.
        return (state as? RetrievePasswordState)?.style == 2
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
