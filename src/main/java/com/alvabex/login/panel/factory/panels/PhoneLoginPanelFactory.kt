/*
 * Panel factory for style 2 login states of its own state type, paired with AccountViewModel.
 * createView uses a feature check to choose one of two layouts and attaches the matching binder.
 * The same accepted state therefore gets either a panel with a phone toggle or a panel showing
 * only the agreement. Each method defers to the static fixer when that returns non-null.
 */
package com.alvabex.login.panel.factory.panels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.OneClickLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.AccountViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.v2.DouyinAuthOpt
import com.ss.android.article.video.landscape.R

class PhoneLoginPanelFactory : PanelFactory<AwemeLoginState> {
    override fun accept(state: LoginState?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("accept", "(Lcom/alvabex/login/state/IState;)Z", this, arrayOf<Any?>(state))
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        // A null state, or a state of another type such as the operator state, gives false; this
        // factory's state type also needs style 2.
        return state.let { it as? AwemeLoginState }?.run {
            style == 2
        } ?: false
    }

    override fun provideVm(): Class<out ViewModel> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as Class<out ViewModel>
            }
        }
        return AccountViewModel::class.java
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        lifeOwner: LifecycleOwner
    ): BaseLoginController<AwemeLoginState> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf<Any?>(inflater, container, lifeOwner)
            )
            if (fixResult != null) {
                return fixResult.value as BaseLoginController<AwemeLoginState>
            }
        }
        // When the authorization-option check is on, layout ad gets PhonePanelBinder; otherwise
        // layout ae gets AgreementPanelBinder. Both layouts are inflated without attaching to
        // container. Both binders look up ahn and a6s with !!, so each layout must contain those
        // ids.
        val view = if (DouyinAuthOpt.isDouyinAuthorizationOptEnabled())
            OneClickLoginView(
                inflater.inflate(
                    R.layout.ad,
                    container,
                    false
                ), lifeOwner
            ).apply {
                addUiDiff(PhonePanelBinder())
            } else OneClickLoginView(
            inflater.inflate(
                R.layout.ae,
                container,
                false
            ), lifeOwner
        ).apply {
            addUiDiff(AgreementPanelBinder())
        }
        // Returns the controller with its binder added but not yet applied; running doDiff is left
        // to the controller.
        return view
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
