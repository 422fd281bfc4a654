/*
 * Hooks up the dismiss and inert image views of a panel whose controller holds a
 * PasswordLoginState. Unlike the TTLoginState and TrustLoginState binders, it fills no third-party
 * login area.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.ImageView
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class LoginPanelBinder : PanelControllerBinder<PasswordLoginState> {

    override fun doDiff(controller: BaseLoginController<PasswordLoginState>) {
        with(controller.getContentView()) {
            // Throws if the dismiss view is missing, whereas a missing R.id.eb view is skipped by
            // the safe call.
            val dismissBtn = findViewById<ImageView>(R.id.a6s)!!
            dismissBtn.setOnClickListener(DismissListener(controller))
            findViewById<ImageView>(R.id.eb)?.setOnClickListener(NoOpListener)
        }
    }

    private class DismissListener(private val controller: BaseLoginController<PasswordLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Ends the flow with a new LoginFinishState; nothing happens when no LoginViewModel is
            // returned.
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

    private object NoOpListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no op
        }
    }
}
