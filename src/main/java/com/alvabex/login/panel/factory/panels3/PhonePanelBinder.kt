/*
 * Wires the phone-authorization variant of the one-click login layout and keeps a toggle for it.
 * doDiff must run first: it caches the icon and phone-number views and routes taps on either to
 * clickPhoneNum. It also sets the starting icon, builds the agreement text with three colored
 * links, attaches the finishing back and dismiss listeners and inflates the third-party view.
 * clickPhoneNum then flips the state's authorizationPhone flag and swaps the icon to match. The
 * flag lives on the controller's current state, while the views live in this binder's fields.
 */
package com.alvabex.login.panel.factory.panels3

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

class PhonePanelBinder : PanelControllerBinder<AwemeLoginState> {
    /**
     * Set by doDiff; it stays null before that, or when the layout lacks the id, and the safe
     * calls below then skip the view.
     */
    private var phoneNumView: TextView? = null
    private var iconView: ImageView? = null

    /**
     * Flips authorizationPhone on the current state, then redraws the icon from the new value; if
     * doDiff has not stored iconView, the flag still flips but nothing is redrawn.
     */
    private fun clickPhoneNum(controller: AbsPanelController<AwemeLoginState>) {
        controller.currentState.authorizationPhone =
            !controller.currentState.authorizationPhone
        // The icon depends on flag and style: true with style 3 gives be, true otherwise gives bd,
        // false with style 3 gives bc, and false otherwise gives bb; a style 4 state going from
        // false to true shows bd.
        if (controller.currentState.authorizationPhone) {
            iconView?.setImageDrawable(
                XGContextCompat.getDrawable(
                    GlobalContext.getApplication(), if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd
                )
            )
        } else {
            iconView?.setImageDrawable(
                XGContextCompat.getDrawable(
                    GlobalContext.getApplication(), if (controller.currentState.style == 3) R.drawable.bc else R.drawable.bb
                )
            )
        }
    }

    override fun doDiff(controller: AbsPanelController<AwemeLoginState>) {
        val view = controller.getContentView()
        iconView = view.findViewById(R.id.d_)
        phoneNumView = view.findViewById(R.id.d9)
        // Taps on the icon and on the number text share one handler, so either tap toggles the
        // same flag once.
        iconView?.setOnClickListener {
            clickPhoneNum(controller)
        }
        phoneNumView?.setOnClickListener {
            clickPhoneNum(controller)
        }
        // The starting icon uses the same choice as the true branch of clickPhoneNum, without
        // reading authorizationPhone.
        iconView?.setImageDrawable(
            XGContextCompat.getDrawable(
                GlobalContext.getApplication(), if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd
            )
        )
        val tv = view.findViewById<TextView>(R.id.ahn)!!
        // The agreement text starts from string dh with links qx, vj and ve, all colored fq for
        // style 3 and e otherwise; the !! on ahn throws if that view is absent.
        AgreementSpanBuilder().addOriginContent(GlobalContext.getApplication().resources.getString(R.string.dh))
            .addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(
                        R.color.e
                    ), GlobalContext.getApplication().resources.getString(R.string.qx)
                )
            ).addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(
                        R.color.e
                    ), GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            ).addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(
                        R.color.e
                    ), GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            ).build(view.context, tv)
        view.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(PhoneBackClickListener(controller))
        view.findViewById<View>(R.id.mz)!!.setOnClickListener(PhoneDismissClickListener(controller))
        // Inflation into frame dh comes last here and is skipped when the view's context is not a
        // FragmentActivity.
        view.findViewById<FrameLayout>(R.id.dh)!!.also {
            (view.context as? FragmentActivity)?.let { activity ->
                controller.inflateThirdPartLoginView(
                    activity,
                    it,
                    2,
                    controller.currentState.style
                )
            }
        }
    }
}
