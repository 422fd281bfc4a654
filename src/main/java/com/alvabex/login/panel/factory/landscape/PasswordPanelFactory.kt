/*
 * Builds the panel for a TrustLoginState. accept picks the state, provideVm names LoginPresenter
 * as the view model class, and createView inflates the same layout the auth-code factory uses into
 * a TrustLoginView with a PasswordPanelBinder attached. Each method first offers the call to the
 * companion fixer and returns the fixer's non-null result in place of its own.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.TrustLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginPresenter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PasswordPanelFactory : PanelFactory<TrustLoginState> {
    override fun provideVm(): Class<out ViewModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Class<out ViewModel>?
            }
        }
        // The caller creates its view model from this class, so it has to be a ViewModel subclass
        // with a constructor the caller's provider can use.
        return LoginPresenter::class.java
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, owner: LifecycleOwner):
        BaseLoginController<TrustLoginState>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("createView",
                    "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                    this, arrayOf<Any?>(inflater, parent, owner))
            if (result != null) {
                return result.value as BaseLoginController<TrustLoginState>?
            }
        }
        // attachToRoot is false, so parent only supplies layout params; the binder then passes 0
        // when the third-party view is inflated.
        return TrustLoginView(inflater.inflate(R.layout.bl, parent, false), owner).apply {
            addUiDiff(PasswordPanelBinder())
        }
    }

    override fun accept(state: LoginState): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("accept", "(Lcom/alvabex/login/state/IState;)Z", this, arrayOf<Any?>(state))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // This is a type check, so subclasses of TrustLoginState match as well.
        return state is TrustLoginState
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
