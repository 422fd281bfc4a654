/*
 * Fills the third-party login area of a panel whose state is TTLoginState. It finds the
 * FrameLayout container in the controller's content view and asks the controller to inflate the
 * third-party login view there, passing the constant 1 and the current state's style.
 * AuthCodePanelFactory attaches it to each OneKeyLoginController it creates.
 */
package com.alvabex.login.panel.factory.landscape

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.TTLoginState
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class AuthCodePanelBinder : PanelControllerBinder<TTLoginState> {
    override fun doDiff(controller: BaseLoginController<TTLoginState>) {
        val fixer = __fixer_ly06__
        // When the companion fixer is set and its fix call returns non-null, that call replaces
        // this whole method.
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V",
                        this, arrayOf<Any?>(controller)) != null) {
            return
        }
        val rootView = controller.getContentView()
        // The !! makes the layout's R.id.dh container a precondition, and a content view without
        // it throws.
        val thirdPartLoginContainer = rootView.findViewById<FrameLayout>(R.id.dh)!!
        val activity = rootView.context as? FragmentActivity
        if (activity != null) {
            controller.inflateThirdPartLoginView(activity, thirdPartLoginContainer,
                    1,
                    controller.currentState.style)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
