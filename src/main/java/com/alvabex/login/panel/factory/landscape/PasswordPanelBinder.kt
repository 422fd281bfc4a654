/*
 * Counterpart of AuthCodePanelBinder for TrustLoginState panels. It finds the FrameLayout
 * container in the controller's content view and has the controller inflate the third-party login
 * view into it, passing 0 where the auth-code binder passes 1, along with the current state's
 * style.
 */
package com.alvabex.login.panel.factory.landscape

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.TrustLoginState
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PasswordPanelBinder : PanelControllerBinder<TrustLoginState> {
    override fun doDiff(controller: BaseLoginController<TrustLoginState>) {
        val fixer = __fixer_ly06__
        // A non-null fixer result replaces the rest of this method.
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V",
                        this, arrayOf<Any?>(controller)) != null) {
            return
        }
        val rootView = controller.getContentView()
        val thirdPartLoginContainer = rootView.findViewById<FrameLayout>(R.id.dh)!!
        // A context that is not itself a FragmentActivity skips inflation without any error.
        val activity = rootView.context as? FragmentActivity
        if (activity != null) {
            controller.inflateThirdPartLoginView(activity, thirdPartLoginContainer,
                    0, controller.currentState.style)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
