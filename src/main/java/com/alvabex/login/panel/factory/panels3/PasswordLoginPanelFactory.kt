/*
 * Builds the panel for a ReSetPasswordState whose style is 4. The caller checks a state with
 * accept, gets AuthCodePresenter as the view model class from provideVm, and calls createView,
 * which inflates R.layout.at into a ResetPasswordPanel with a PasswordLoginPanelBinder added
 * through addUiDiff. Each of the three methods asks the companion's fixer first. A non-null result
 * from it is cast to the return type and returned instead.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.ResetPasswordPanel
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.viewmodel.AuthCodePresenter
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PasswordLoginPanelFactory : PanelFactory<ReSetPasswordState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * A class is returned, not an instance, so creating the view model is the caller's job. A
     * fixer value of another type makes the cast throw.
     */
    override fun provideVm(): Class<out ViewModel> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                fixResult.value as Class<out ViewModel>
            } else {
                AuthCodePresenter::class.java
            }
        } else AuthCodePresenter::class.java
    }

    /**
     * Both fallback branches build the same ResetPasswordPanel, so a change to the layout or the
     * binder must go into each.
     */
    override fun createView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<ReSetPasswordState> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf(inflate, container, lifecycleOwner)
            )
            if (fixResult != null) {
                fixResult.value as AbsPanelController<ReSetPasswordState>
            } else {
                // attachToRoot is false, so the view only takes layout parameters from container
                // and is not added to it here.
                val view = inflate.inflate(
                    R.layout.at,
                    container,
                    false
                )
                // apply returns the panel with the binder already registered.
                ResetPasswordPanel(view, lifecycleOwner).apply {
                    addUiDiff(PasswordLoginPanelBinder())
                }
            }
        } else {
            val view = inflate.inflate(
                R.layout.at,
                container,
                false
            )
            ResetPasswordPanel(view, lifecycleOwner).apply {
                addUiDiff(PasswordLoginPanelBinder())
            }
        }
    }

    /**
     * The fixer's result is caught by also inside the condition, so the fixer runs only once.
     * Without a fixer result, a ReSetPasswordState with style 4 gives true and style 1 gives
     * false. A null state or any other class gives false through the is check.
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
        } else (state is ReSetPasswordState && state.style == 4)
    }

}
