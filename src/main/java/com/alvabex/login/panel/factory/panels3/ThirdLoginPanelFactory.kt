/*
 * Builds the panel for a RetrievePasswordState whose style is 4. accept decides whether the state
 * belongs here, provideVm names AuthCodeViewModel as the view model class, and createView inflates
 * R.layout.aw into a RetrievePasswordPhoneController with a ThirdLoginPanelBinder added through
 * addUiDiff. Each of the three methods first consults the companion's fixer. A non-null result
 * from it is cast to the method's return type and returned instead.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.RetrievePasswordPhoneController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.AuthCodeViewModel
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ThirdLoginPanelFactory : PanelFactory<RetrievePasswordState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * A class, not an instance, is returned, so the caller builds the view model. A fixer value of
     * another type makes the cast throw ClassCastException.
     */
    override fun provideVm(): Class<out ViewModel> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                fixResult.value as Class<out ViewModel>
            } else {
                AuthCodeViewModel::class.java
            }
        } else AuthCodeViewModel::class.java
    }

    /**
     * Both fallback branches build the same controller, so edits to the layout, the controller
     * class or the binder belong in each.
     */
    override fun createView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<RetrievePasswordState> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf(inflate, container, lifecycleOwner)
            )
            if (fixResult != null) {
                fixResult.value as AbsPanelController<RetrievePasswordState>
            } else {
                // With attachToRoot set to false, the view gets layout parameters from container
                // but is not added to it.
                val view = inflate.inflate(
                    R.layout.aw,
                    container,
                    false
                )
                // apply returns the controller itself with ThirdLoginPanelBinder already
                // registered.
                RetrievePasswordPhoneController(view, lifecycleOwner).apply {
                    addUiDiff(ThirdLoginPanelBinder())
                }
            }
        } else {
            val view = inflate.inflate(
                R.layout.aw,
                container,
                false
            )
            RetrievePasswordPhoneController(view, lifecycleOwner).apply {
                addUiDiff(ThirdLoginPanelBinder())
            }
        }
    }

    /**
     * also keeps the fixer's result from the condition, so the fixer is called once. A value that
     * is not a Boolean makes the cast throw. Without a fixer result, a RetrievePasswordState with
     * style 4 gives true and style 5 gives false. A null state or any other class gives false.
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
        } else (state is RetrievePasswordState && state.style == 4)
    }

}
