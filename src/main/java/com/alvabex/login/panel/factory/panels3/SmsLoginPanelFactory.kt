/*
 * Builds the panel for a PasswordLoginState whose style is 4. accept selects the state, provideVm
 * names PasswordLoginPresenter as the view model class, and createView inflates R.layout.b3 into a
 * PasswordLoginController with a SmsLoginPanelBinder added through addUiDiff. All three methods
 * first call the companion's fixer and return its non-null result, cast to their return type, in
 * place of the built-in answer.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.PasswordLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.PasswordLoginPresenter
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class SmsLoginPanelFactory : PanelFactory<PasswordLoginState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * The caller receives a class, not an instance. A fixer value that is not a view model class
     * makes the cast throw.
     */
    override fun provideVm(): Class<out ViewModel> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                fixResult.value as Class<out ViewModel>
            } else {
                PasswordLoginPresenter::class.java
            }
        } else PasswordLoginPresenter::class.java
    }

    /**
     * The two fallback branches are the same, so a change to the layout, the controller or the
     * binder must be copied to both.
     */
    override fun createView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<PasswordLoginState> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf(inflate, container, lifecycleOwner)
            )
            if (fixResult != null) {
                fixResult.value as AbsPanelController<PasswordLoginState>
            } else {
                // With attachToRoot set to false, container only lends layout parameters. The
                // inflated view is not attached here.
                val view = inflate.inflate(
                    R.layout.b3,
                    container,
                    false
                )
                // apply returns the controller itself, with SmsLoginPanelBinder registered.
                PasswordLoginController(view, lifecycleOwner).apply {
                    addUiDiff(SmsLoginPanelBinder())
                }
            }
        } else {
            val view = inflate.inflate(
                R.layout.b3,
                container,
                false
            )
            PasswordLoginController(view, lifecycleOwner).apply {
                addUiDiff(SmsLoginPanelBinder())
            }
        }
    }

    /**
     * also stores the fixer's result during the check, so the fixer is called only once. Without a
     * fixer result, a PasswordLoginState with style 4 yields true and one with style 0 yields
     * false. A null state or any other type yields false.
     */
    override fun accept(state: IState?): Boolean {
        var fix: FixerResult? = null
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null && (patchFixer.fix(
                "accept",
                "(Lcom/alvabex/login/state/IState;)Z",
                this,
                arrayOf<Any?>(state)
            ).also { fix = it }) != null
        ) {
            fix!!.value as Boolean
        } else (state is PasswordLoginState && state.style == 4)
    }

}
