/*
 * Makes tapping the a6s image in a TrustLoginState panel finish login by passing a new
 * LoginFinishState to LoginViewModel.
 */
package com.alvabex.login.panel.factory.panels

import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class TrustLoginCloseBinder : PanelControllerBinder<TrustLoginState> {
    override fun doDiff(controller: AbsPanelController<TrustLoginState>) {
        // The !! fails at once when R.id.a6s is absent; the ?. skips the call when of() yields no
        // LoginViewModel.
        controller.getContentView().findViewById<ImageView>(R.id.a6s)!!.setOnClickListener {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }
}
