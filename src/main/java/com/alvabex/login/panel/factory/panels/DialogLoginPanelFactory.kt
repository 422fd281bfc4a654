/*
 * Panel factory for operator login states shown in style 2. accept decides which states this
 * factory serves, provideVm names the view model class to pair with the panel, and createView
 * builds a OneKeyLoginPanel. Each method returns the static fixer's result instead when that
 * result is non-null.
 */
package com.alvabex.login.panel.factory.panels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.OneKeyLoginPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.OperatorLoginPresenter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class DialogLoginPanelFactory : PanelFactory<OperatorLoginState> {
    override fun accept(state: LoginState?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix("accept", "(Lcom/alvabex/login/state/IState;)Z", this, arrayOf<Any?>(state))
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        // A null state or a state of any other type fails the safe cast and yields false; an
        // OperatorLoginState passes only with style 2.
        return state.let { it as? OperatorLoginState }?.run {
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

        // Returns the class itself, not an instance, so the caller creates the view model.
        return OperatorLoginPresenter::class.java
    }

    override fun createView(
        inflateInflater: LayoutInflater,
        container: ViewGroup?,
        lifeOwner: LifecycleOwner
    ): BaseLoginController<OperatorLoginState> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fixResult = fixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf<Any?>(inflateInflater, container, lifeOwner)
            )
            if (fixResult != null) {
                // The fixer's value is cast directly, so a value of another type throws
                // ClassCastException here.
                return fixResult.value as BaseLoginController<OperatorLoginState>
            }
        }


        // Layout ap is inflated without attaching to container, then OperatorLoginCloseBinder is added as
        // its only UI diff.
        return OneKeyLoginPanel(
            inflateInflater.inflate(
                R.layout.ap,
                container,
                false
            ), lifeOwner
        ).apply {
            addUiDiff(OperatorLoginCloseBinder())
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
