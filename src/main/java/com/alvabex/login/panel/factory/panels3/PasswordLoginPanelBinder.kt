/*
 * Gives a panel whose state is ReSetPasswordState a single action. A click on R.id.mz sends a new
 * LoginFinishState to the LoginViewModel that the controller resolves. doDiff and the click both
 * first offer the call to the companion's fixer and do nothing more if it returns a non-null
 * result.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.ReSetPasswordState
import com.alvabex.login.viewmodel.LoginViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PasswordLoginPanelBinder : PanelControllerBinder<ReSetPasswordState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun doDiff(controller: AbsPanelController<ReSetPasswordState>) {
        if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf(controller)) != null) {
            return
        }
        // The `!!` throws when the content view has no R.id.mz.
        controller.getContentView().findViewById<View>(R.id.mz)!!.setOnClickListener {
            if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                return@setOnClickListener
            }
            // If no LoginViewModel is found, the click is ignored.
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

}
