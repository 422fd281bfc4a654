/*
 * Wires two exits on a panel whose state is PasswordLoginState. Clicks on the image R.id.a6s and
 * on the view R.id.mz each send a new LoginFinishState to the LoginViewModel that the controller
 * resolves. doDiff and both listeners first offer the call to the companion's fixer and return
 * early on a non-null result.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class SmsLoginPanelBinder : PanelControllerBinder<PasswordLoginState> {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun doDiff(controller: AbsPanelController<PasswordLoginState>) {
        if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf(controller)) != null) {
            return
        }
        val contentView = controller.getContentView()
        // The `!!` throws NullPointerException if the layout lacks this id. The same holds for
        // R.id.mz below.
        contentView.findViewById<ImageView>(R.id.a6s)!!
            .setOnClickListener {
                if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                    return@setOnClickListener
                }

                // The safe call drops the click when controller.of finds no LoginViewModel.
                controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
            }

        // This listener does exactly what the one above does, so the two views finish the flow the
        // same way.
        contentView.findViewById<View>(R.id.mz)!!.setOnClickListener {
            if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                return@setOnClickListener
            }

            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

}
