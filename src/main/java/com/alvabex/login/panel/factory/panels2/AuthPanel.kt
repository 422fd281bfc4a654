/*
 * Wires the operator-login panel's views once the controller's content view exists. It fills the
 * dh container with third-party login entries, makes the a6s image finish login through
 * LoginViewModel, and gives the eb image a listener that does nothing.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class AuthPanel : PanelControllerBinder<OperatorLoginState> {
    override fun doDiff(controller: BaseLoginController<OperatorLoginState>) {
        val container = controller.getContentView()
        val thirdPartContainer = container.findViewById<FrameLayout>(R.id.dh)!!
        (container.context as? FragmentActivity)?.let {
            // The call runs only when the view's context is a FragmentActivity and is skipped
            // silently otherwise. This panel passes 4 here, where the Aweme panels pass 2.
            controller.inflateThirdPartLoginView(it, thirdPartContainer, 4, controller.currentState.style)
        }
        container.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(AuthActionClickListener(controller))
        container.findViewById<ImageView>(R.id.eb)?.setOnClickListener(IgnoreClickListener)
    }

    private class AuthActionClickListener(val controller: BaseLoginController<OperatorLoginState>) : View.OnClickListener {
        override fun onClick(v: View) {
            // If of() returns null, the safe call drops the click without finishing login.
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

    private object IgnoreClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

}
