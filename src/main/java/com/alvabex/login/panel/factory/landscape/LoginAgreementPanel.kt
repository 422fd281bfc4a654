/*
 * Binds the agreement area of an AwemeLoginState panel. doDiff fills the third-party login slot,
 * wires the phone-authorization icon and its text, and builds an agreement sentence with three
 * colored links. The two looked-up views stay in fields so that later taps can redraw the icon.
 * Tapping the icon or the text flips currentState.authorizationPhone and swaps the drawable.
 * Tapping a link builds a label-and-source list and hands it to the controller's toAgreementUrl
 * with a type code. Colors and drawables switch on currentState.style being 3.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

/**
 * 1.手机号授权勾选
 * 2.用户协议文案
 * 3.第三方登录控件填充
 */
class LoginAgreementPanel :PanelControllerBinder<AwemeLoginState>{

    /**
     * Reassigned on every doDiff call, so after a second controller is bound these point at that
     * controller's views. They stay null until doDiff runs.
     */
    private  var checkIcon: ImageView? = null
    private  var agreementText:TextView ? = null

    /**
     * The list always holds the same three label and agreement-source pairs in this order. Only
     * type differs between the three links that call this, which pass 0, 2 and 1.
     */
    private fun agreementClick(
        controller: AbsPanelController<AwemeLoginState>,
        type: Int
    ) {
        val content = arrayListOf(
            Pair(
                first = controller.getContentView().context.getString(R.string.vh),
                second = AgreementSpanBuilder.getAwemeAgreement()
            ),
            Pair(
                first = controller.getContentView().context.getString(R.string.ve),
                second = AgreementSpanBuilder.getUserAgreement()
            ),
            Pair(
                first = controller.getContentView().context.getString(R.string.vj),
                second = AgreementSpanBuilder.getSimplePrivacyPolicy()
            )
        )
        val ctx = controller.getContentView().context
        controller.toAgreementUrl(ctx,content,type)
    }

    private fun clickPhoneNum(controller: AbsPanelController<AwemeLoginState>) {
        // The flag is flipped before the drawable is chosen, so the icon shows the new value. If
        // checkIcon is still null, the flag changes with no visual update.
        controller.currentState.authorizationPhone = !controller.currentState.authorizationPhone
        checkIcon?.let {
            // Example: if the flag becomes true, style 3 gives R.drawable.be and style 2 gives bd.
            // If the flag becomes false, style 3 gives bc and style 2 gives bb.
            val res =
                if (controller.currentState.authorizationPhone){
                    if (controller.currentState.style == 3)
                        R.drawable.be
                    else
                        R.drawable.bd
                } else {
                    if (controller.currentState.style == 3)
                        R.drawable.bc
                    else
                        R.drawable.bb
            }
            it.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication(), res))
        }
    }

    override fun doDiff(controller: AbsPanelController<AwemeLoginState>) {
        val contentLayout = controller.getContentView()
        // The layout must contain this view; otherwise the !! throws.
        val thirdPlatformLayout = contentLayout.findViewById<FrameLayout>(R.id.dh)!!
        val ctx = contentLayout.context
        // If the view's context is not a FragmentActivity, no third-party login views are added
        // and nothing reports it.
        if (ctx is FragmentActivity){
            //填充第三方登录
            controller.inflateThirdPartLoginView(ctx,thirdPlatformLayout, 2, controller.currentState.style)
        }

        checkIcon = contentLayout.findViewById(R.id.d_)
        agreementText = contentLayout.findViewById(R.id.d9)

        checkIcon?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                clickPhoneNum(controller)
            }

        })

        // Tapping the text toggles authorization in the same way as tapping the icon.
        agreementText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickPhoneNum(controller)
            }

        })

        checkIcon?.setImageDrawable(
            XGContextCompat.getDrawable(
                GlobalContext.getApplication(), if (controller.currentState.style == 3
                ) R.drawable.be else R.drawable.bd))

        // Builds the sentence from R.string.dh plus three ColorLinkSpan entries. Each entry takes
        // a color (fq for style 3, e otherwise), a link text and a click action. build renders the
        // result into agreementLayout, which must exist or the !! throws.
        val agreementLayout: TextView = contentLayout.findViewById(R.id.ahn)!!
        AgreementSpanBuilder()
            .addOriginContent(GlobalContext.getApplication().resources.getString(R.string.dh))
            .addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3 )
                        GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else
                        GlobalContext.getApplication().resources.getColor(R.color.e)
                ,GlobalContext.getApplication().resources.getString(R.string.qx)) {
                    // The qx link sends type 0, which is the first position in agreementClick's
                    // list.
                    agreementClick(controller,0)
                }
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3)
                        GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else
                        GlobalContext.getApplication().resources.getColor(R.color.e)
                ,GlobalContext.getApplication().resources.getString(R.string.vj)) {
                    agreementClick(controller,2)
                }
            )
            .addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext
                        .getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(
                        R.string.ve)) {
                        agreementClick(
                            controller
                            , 1
                        )
                    }
            )
            .build(contentLayout.context, agreementLayout)
    }
}
