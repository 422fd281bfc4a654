/*
 * Builds the panel for a QRCodeLoginState whose style is 2. accept picks this factory for such a
 * state, createView inflates layout jn and wraps it in a QRCodeLoginController carrying a
 * PasswordPanel binder, and provideVm names QRCodeLoginPresenter as the view model class. Each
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
import com.alvabex.login.controller.QRCodeLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.QRCodeLoginState
import com.alvabex.login.viewmodel.QRCodeLoginPresenter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PasswordPanelFactory : PanelFactory<QRCodeLoginState> {
    override fun createView(inflater: LayoutInflater, rootView: ViewGroup?, lifecycle: LifecycleOwner): AbsPanelController<QRCodeLoginState> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("createView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;", this, arrayOf<Any?>(inflater, rootView, lifecycle))
            if (fix != null) {
                return fix.value as AbsPanelController<QRCodeLoginState>
            }
        }
        // With attachToRoot set to false, the view is not added to rootView here; rootView only
        // supplies layout parameters and may be null.
        val contentView: View = inflater.inflate(R.layout.jn, rootView, false)
        // PasswordPanel is registered through addUiDiff, so its doDiff can wire the close button
        // on this controller.
        return QRCodeLoginController(contentView, lifecycle).apply { addUiDiff(PasswordPanel()) }
    }

    override fun provideVm(): Class<out ViewModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf<Any?>())
            if (fix != null) {
                return fix.value as Class<out ViewModel>?
            }
        }
        return QRCodeLoginPresenter::class.java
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
        // QRCodeLoginState with style 2 returns true, and one with style 3 returns false.
        return (state as? QRCodeLoginState)?.style == 2
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
