/*
 * Attaches a close action to a panel driven by PasswordLoginState. doDiff finds the view with id
 * a6s and gives it a CodeCloseListener, which ends the login flow by passing a new
 * LoginFinishState to loginFinish.
 */
package com.alvabex.login.panel.factory.closable

import android.view.View
import android.widget.ImageView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.PasswordLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class CodePanel : PanelControllerBinder<PasswordLoginState> {
    override fun doDiff(controller: AbsPanelController<PasswordLoginState>) {
        // A set hook whose call returns non-null makes doDiff return before the listener is
        // attached.
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf<Any>(controller)) != null) {
            return
        }

        // The !! means the layout must contain a6s, or binding throws a NullPointerException.
        controller.getContentView().findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(CodeCloseListener(controller))
    }

    class CodeCloseListener(private val controller: AbsPanelController<PasswordLoginState>) : View.OnClickListener {
        override fun onClick(v: View?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                return
            }
            // If `of` returns null for LoginViewModel, the safe call skips loginFinish and the
            // click is a no-op.
            controller.`of`(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
