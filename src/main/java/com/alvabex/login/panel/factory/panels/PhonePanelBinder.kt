/*
 * Binds a login panel that lets the user toggle the state's authorizationPhone flag and shows the
 * agreement text. doDiff stores the checkbox and number views in fields and points both clicks at
 * clickPhoneNum. It also sets the checkbox's first image, builds the agreement line with three
 * links and makes a6s finish login. clickPhoneNum flips authorizationPhone on the controller's
 * current state and redraws the checkbox from it, so the state, not the view, holds the choice.
 * Each override defers to a static fixer when it returns non-null.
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
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

class PhonePanelBinder : PanelControllerBinder<AwemeLoginState> {
    /**
     * Like the listener in AgreementPanelBinder, it finishes login with a new LoginFinishState, or
     * does nothing when no LoginViewModel is found.
     */
    class AgreementClickListener(
        private val controller: BaseLoginController<AwemeLoginState>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                return
            }
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Set by doDiff. It is null before doDiff runs or when the layout lacks d_; in that case
     * toggles still change the state but draw nothing.
     */
    private var checkImage: ImageView? = null
    /**
     * Set by doDiff and used only to register the click; the call is skipped when d9 is absent.
     */
    private var phoneNumText: TextView? = null
    private fun clickPhoneNum(controller: BaseLoginController<AwemeLoginState>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("clickPhoneNum", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf<Any>(controller)) != null) {
            return
        }
        // Flips the flag first so the image below shows the new value. For example, false with
        // style 3 becomes true and shows be, while style 2 would show bd. When turned off, style 3
        // shows bc and any other style shows bb.
        controller.currentState.authorizationPhone = !controller.currentState.authorizationPhone
        checkImage?.run {
            setImageDrawable(
                XGContextCompat.getDrawable(
                    GlobalContext.getApplication(),
                    if (controller.currentState.authorizationPhone) {
                        if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd
                    } else {
                        if (controller.currentState.style == 3) R.drawable.bc else R.drawable.bb
                    }
                )
            )

        }
    }

    override fun doDiff(controller: BaseLoginController<AwemeLoginState>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf<Any>(controller)) != null) {
            return
        }
        val contentView = controller.getContentView()
        checkImage = contentView.findViewById(R.id.d_)
        phoneNumText = contentView.findViewById(R.id.d9)
        // Both views share one handler, so tapping either the box or the number flips the same
        // flag.
        checkImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                    return
                }
                clickPhoneNum(controller)
            }
        })
        phoneNumText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                    return
                }
                clickPhoneNum(controller)
            }
        })
        // Starts with the image that clickPhoneNum shows for authorizationPhone true (be for style
        // 3, bd otherwise), whatever the flag holds at this point.
        checkImage?.setImageDrawable(
            XGContextCompat.getDrawable(
                GlobalContext.getApplication(),
                if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd
            )
        )
        // The !! throws if the layout lacks ahn.
        val agreementText = contentView.findViewById<TextView>(R.id.ahn)!!
        // Base text dh gets links qx, vj and ve in that order, each colored fq for style 3 and e
        // otherwise.
        AgreementSpanBuilder().addOriginContent(
            GlobalContext.getApplication().resources.getString(R.string.dh)
        ).addTextConfig(
            ColorLinkSpan(
                if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                    R.color.fq
                ) else GlobalContext.getApplication().resources.getColor(R.color.e),
                GlobalContext.getApplication().resources.getString(R.string.qx)
            )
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
        // The layout must contain a6s; a click ends login just as in AgreementPanelBinder.
        contentView.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(AgreementClickListener(controller))
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
