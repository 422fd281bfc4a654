/*
 * Builds the panel for an OperatorLoginState whose style is 4. The factory's caller uses accept to
 * pick the state and provideVm to get the view model class, OperatorLoginPresenter. It then calls
 * createView, which inflates R.layout.b8 into a OneKeyLoginPanel and registers an
 * AuthCodePanelBinder through addUiDiff. Each of these three methods first calls the companion's
 * fixer. A non-null result from the fixer is returned in place of the built-in answer, after a
 * cast to the method's return type.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneKeyLoginPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.OperatorLoginPresenter
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class AuthCodePanelFactory : PanelFactory<OperatorLoginState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Returns a class, not an instance, so the caller creates the view model. A fixer value of any
     * other type makes the cast throw.
     */
    override fun provideVm(): Class<out ViewModel> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                fixResult.value as Class<out ViewModel>
            } else {
                OperatorLoginPresenter::class.java
            }
        } else OperatorLoginPresenter::class.java
    }

    /**
     * Both fallback branches below build the same panel, so any change to the layout, the panel
     * type or the binder has to be made in each branch.
     */
    override fun createView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<OperatorLoginState> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf(inflate, container, lifecycleOwner)
            )
            if (fixResult != null) {
                fixResult.value as AbsPanelController<OperatorLoginState>
            } else {
                // With attachToRoot set to false, the container only supplies layout parameters.
                // Adding the view to a parent is left to whoever uses the returned controller.
                val view = inflate.inflate(
                    R.layout.b8,
                    container,
                    false
                )
                // apply returns the panel itself, with the binder already added.
                OneKeyLoginPanel(view, lifecycleOwner).apply {
                    addUiDiff(AuthCodePanelBinder())
                }
            }
        } else {
            val view = inflate.inflate(
                R.layout.b8,
                container,
                false
            )
            OneKeyLoginPanel(view, lifecycleOwner).apply {
                addUiDiff(AuthCodePanelBinder())
            }
        }
    }

    /**
     * also captures the fixer's result inside the condition, so the fixer is called once and its
     * result is reused; a value that is not a Boolean makes the cast throw. Without a fixer
     * result, an OperatorLoginState with style 4 gives true and style 3 gives false. A null state
     * or any other state type also gives false, because the is check fails.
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
        } else (state is OperatorLoginState && state.style == 4)
    }

}
