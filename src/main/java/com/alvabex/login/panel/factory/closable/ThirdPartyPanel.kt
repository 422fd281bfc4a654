package com.alvabex.login.panel.factory.closable

import android.view.View
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

/**
 * UI diff of the closable retrieve-password panel (style 2): its close button a6s finishes login
 * without a result, like the close buttons of the other closable panels.
 */
class ThirdPartyPanel : PanelControllerBinder<RetrievePasswordState> {

    override fun doDiff(controller: AbsPanelController<RetrievePasswordState>) {
        controller.getContentView().findViewById<View>(R.id.a6s)?.setOnClickListener {
            // Without a LoginViewModel the tap does nothing.
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }
}
