/*
 * Makes tapping the a6s image in a TTLoginState panel finish login by passing a new
 * LoginFinishState to LoginViewModel.
 */
package com.alvabex.login.panel.factory.panels

import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class TTLoginCloseBinder : PanelControllerBinder<TTLoginState> {
    override fun doDiff(controller: AbsPanelController<TTLoginState>) {
        // Calling doDiff again replaces the listener rather than adding a second one; a missing
        // view throws.
        controller.getContentView().findViewById<ImageView>(R.id.a6s)!!.setOnClickListener {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }
}
