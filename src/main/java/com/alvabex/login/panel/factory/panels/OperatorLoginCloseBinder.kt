/*
 * Makes tapping the a6s image in an OperatorLoginState panel end the login flow by calling
 * LoginViewModel.loginFinish.
 */
package com.alvabex.login.panel.factory.panels

import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class OperatorLoginCloseBinder : PanelControllerBinder<OperatorLoginState> {

    override fun doDiff(controller: AbsPanelController<OperatorLoginState>) {
        // Throws if the layout lacks R.id.a6s; if of() returns null, the tap does nothing.
        controller.getContentView().findViewById<ImageView>(R.id.a6s)!!.setOnClickListener {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }
}
