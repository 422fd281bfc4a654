/*
 * Attaches finishing listeners to views a6s and mz of an auth-code login panel, so either tap ends
 * login with a new LoginFinishState; the !! lookups throw if the content view lacks either id.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AuthCodeLoginState
import com.ss.android.article.video.landscape.R

class SimplePanelBinder : PanelControllerBinder<AuthCodeLoginState> {

    override fun doDiff(controller: AbsPanelController<AuthCodeLoginState>) {
        val view = controller.getContentView()
        view.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(BackClickListener(controller))
        view.findViewById<View>(R.id.mz)!!.setOnClickListener(DismissClickListener(controller))
    }
}
