/*
 * Fills a login panel's agreement line and wires the a6s view. doDiff takes views from the
 * controller's content view and builds the agreement text with two colored link spans. It then
 * attaches AgreementClickListener, which finishes login through the controller's LoginViewModel.
 * Each override first defers to its static fixer when that returns a non-null result.
 */
package com.alvabex.login.panel.factory.panels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

class AgreementPanelBinder : PanelControllerBinder<AwemeLoginState> {
    /**
     * Ends the login flow with a new LoginFinishState; if the controller yields no LoginViewModel,
     * the click does nothing.
     */
    class AgreementClickListener(
        private val controller: BaseLoginController<AwemeLoginState>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v)) != null) {
                return
            }
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    override fun doDiff(controller: BaseLoginController<AwemeLoginState>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf<Any>(controller)) != null) {
            return
        }
        val contentView = controller.getContentView()
        // The !! throws if the content view lacks ahn, so only layouts containing that id can use
        // this binder.
        val agreementText = contentView.findViewById<TextView>(R.id.ahn)!!

        // Base text vf gets links vj and then ve; both use color fq when the current state's style
        // is 3 and color e otherwise.
        AgreementSpanBuilder().addOriginContent(
            GlobalContext.getApplication().resources.getString(R.string.vf)
        ).addTextConfig(
            ColorLinkSpan(
                if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                    R.color.fq
                ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                GlobalContext.getApplication().resources.getString(R.string.vj)
            )
        ).addTextConfig(
            ColorLinkSpan(
                if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                    R.color.fq
                ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                GlobalContext.getApplication().resources.getString(R.string.ve)
            )
        ).build(contentView.context, agreementText)
        // Also throws if a6s is missing; every click builds a new LoginFinishState.
        contentView.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(AgreementClickListener(controller))
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
