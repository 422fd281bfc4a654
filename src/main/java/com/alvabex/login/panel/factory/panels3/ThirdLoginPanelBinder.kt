/*
 * Gives a panel whose state is RetrievePasswordState one action. A click on R.id.mz sends a new
 * LoginFinishState to the LoginViewModel that the controller resolves. doDiff and the click
 * handler both first offer the call to the companion's fixer and stop if it returns a non-null
 * result.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.RetrievePasswordState
import com.alvabex.login.viewmodel.LoginViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ThirdLoginPanelBinder : PanelControllerBinder<RetrievePasswordState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun doDiff(controller: AbsPanelController<RetrievePasswordState>) {
        if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf(controller)) != null) {
            return
        }
        // The `!!` throws when the content view has no R.id.mz.
        controller.getContentView().findViewById<View>(R.id.mz)!!.setOnClickListener {
            if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                return@setOnClickListener
            }
            // Nothing happens on click if controller.of returns null.
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

}
