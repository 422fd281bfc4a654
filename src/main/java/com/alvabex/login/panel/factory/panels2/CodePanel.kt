/*
 * Sets up the Aweme code-login panel on the controller's content view. It puts third-party login
 * entries in the dh container, an agreement line in the ahn text view, a finish-login action on
 * a6s and a do-nothing listener on eb. The agreement text is one base string plus two linked
 * phrases whose color depends on the current state's style.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.alvabex.utility.GlobalContext
import com.ss.android.article.video.landscape.R

class CodePanel : PanelControllerBinder<AwemeLoginState> {
    override fun doDiff(controller: BaseLoginController<AwemeLoginState>) {
        val container = controller.getContentView()
        // The !! requires the layout to contain dh; a layout without it throws before anything
        // else is bound.
        val thirdPartContainer = container.findViewById<FrameLayout>(R.id.dh)!!
        (container.context as? FragmentActivity)?.let {
            controller.inflateThirdPartLoginView(it, thirdPartContainer, 2, controller.currentState.style)
        }


        // Both ColorLinkSpan entries pick their color the same way: style 3 uses color fq and any
        // other style uses color e. The finished builder is applied to the ahn text view with the
        // container's context.
        AgreementSpanBuilder()
            .addOriginContent(GlobalContext.getApplication().resources.getString(R.string.vf))
            .addTextConfig(
                ColorLinkSpan(
                    if(controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e) ,
                    GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            )
            .addTextConfig(
                ColorLinkSpan(
                    if(controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            ).build(container.context, container.findViewById<android.widget.TextView>(R.id.ahn)!!)
        container.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(CodeActionClickListener(controller))
        // The safe call lets a layout without eb skip this step, unlike a6s, which must exist.
        container.findViewById<ImageView>(R.id.eb)?.setOnClickListener(EmptyClickListener)
    }

    private class CodeActionClickListener(val controller: BaseLoginController<AwemeLoginState>) : View.OnClickListener {
        override fun onClick(v: View) {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

}
