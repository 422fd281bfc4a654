/*
 * Builds the panel for a TTLoginState whose style is 4. accept tests the state, provideVm names
 * OneKeyLoginViewModel, and createView inflates R.layout.bk into a OneKeyLoginController with an
 * AuthCodePanelBinder2 added through addUiDiff. Each method first calls the companion's fixer, and
 * any non-null result from it replaces the built-in answer after a cast to the method's return
 * type.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneKeyLoginController
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.IState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.viewmodel.OneKeyLoginViewModel
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class OtherLoginPanelFactory : PanelFactory<TTLoginState> {

    companion object {
        /**
         * Volatile, so a fixer set from another thread is seen by the next call to any of the
         * three methods.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * A fixer value that is not a view model class makes the cast throw ClassCastException.
     */
    override fun provideVm(): Class<out ViewModel> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix("provideVm", "()Ljava/lang/Class;", this, arrayOf())
            if (fixResult != null) {
                fixResult.value as Class<out ViewModel>
            } else {
                OneKeyLoginViewModel::class.java
            }
        } else OneKeyLoginViewModel::class.java
    }

    /**
     * The two fallback branches are identical, so a change to the layout, the controller or the
     * binder must be repeated in both.
     */
    override fun createView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        lifecycleOwner: LifecycleOwner
    ): AbsPanelController<TTLoginState> {
        val patchFixer = __fixer_ly06__
        return if (patchFixer != null) {
            val fixResult = patchFixer.fix(
                "createView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroidx/lifecycle/LifecycleOwner;)Lcom/alvabex/login/controller/AbsPanelController;",
                this,
                arrayOf(inflate, container, lifecycleOwner)
            )
            if (fixResult != null) {
                fixResult.value as AbsPanelController<TTLoginState>
            } else {
                // With attachToRoot set to false, the view is not added to container. The
                // container only supplies layout parameters, and attaching the view is left to the
                // caller.
                val view = inflate.inflate(
                    R.layout.bk,
                    container,
                    false
                )
                // apply hands back the controller itself after addUiDiff.
                OneKeyLoginController(view, lifecycleOwner).apply {
                    addUiDiff(AuthCodePanelBinder2())
                }
            }
        } else {
            val view = inflate.inflate(
                R.layout.bk,
                container,
                false
            )
            OneKeyLoginController(view, lifecycleOwner).apply {
                addUiDiff(AuthCodePanelBinder2())
            }
        }
    }

    /**
     * The fixer is called once, and its result is kept through also for the cast below. Without a
     * fixer result, a TTLoginState with style 4 gives true and one with style 2 gives false. Null
     * or any other state class gives false.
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
        } else (state is TTLoginState && state.style == 4)
    }

}
