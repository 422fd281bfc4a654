/*
 * Binds the agreement area of a login panel driven by AwemeLoginState. doDiff looks up the toggle
 * icon and the agreement text and wires both to one shared toggle. It then draws the first icon,
 * styles a text view with coloured link spans and attaches a close listener. The two view fields
 * are written by doDiff and read later by clickPhoneNum, so doDiff must run before any toggle
 * click can update the icon. The toggle flips authorizationPhone on the controller's current
 * state, and the icon it shows depends on that flag and on whether the state's style is 3.
 */
package com.alvabex.login.panel.factory.closable

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.login.controller.AbsPanelController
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

class AgreementPanel : PanelControllerBinder<AwemeLoginState> {

    /**
     * Kept so clickPhoneNum can swap its drawable after doDiff has found it; it stays null until
     * doDiff runs, or if the layout lacks the view, and then a toggle changes only the state.
     */
    private var toggleImage: ImageView? = null
    /**
     * Set by doDiff only to attach the toggle listener; the link-span text below goes into a
     * different TextView.
     */
    private var agreementText: TextView? = null

    override fun doDiff(controller: AbsPanelController<AwemeLoginState>) {
        // When the companion's IFixer hook is set and its call returns non-null, doDiff returns at
        // once and none of the binding below happens.
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf<Any>(controller)) != null) {
            return
        }
        val contentView = controller.getContentView()
        toggleImage = contentView.findViewById<ImageView>(R.id.d_)
        agreementText = contentView.findViewById<TextView>(R.id.d9)
        // Both the icon and the text call clickPhoneNum, so tapping either one flips the same
        // flag.
        if (toggleImage != null) {
            toggleImage?.setOnClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onClick(v: View?) {
                    val listenerFixer = __fixer_ly06__
                    if (listenerFixer != null && listenerFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                        return
                    }
                    controller.clickPhoneNum()
                }
            })
        }
        if (agreementText != null) {
            agreementText?.setOnClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onClick(v: View?) {
                    val listenerFixer = __fixer_ly06__
                    if (listenerFixer != null && listenerFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                        return
                    }
                    controller.clickPhoneNum()
                }
            })
        }
        // Draws the icon that clickPhoneNum shows when authorizationPhone is true: style 3 picks
        // be, any other style picks bd; authorizationPhone itself is not read here.
        if (toggleImage != null) {
            toggleImage?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication() as android.content.Context, if (controller.currentState.style == 3) com.ss.android.article.video.landscape.R.drawable.be else com.ss.android.article.video.landscape.R.drawable.bd))
        }
        // This local shadows the field, so the link spans go into the view with id ahn, not into
        // the clickable text found above.
        val agreementText: TextView = contentView.findViewById<View>(R.id.ahn) as TextView
        // Builds the text from string fh plus three link spans for strings qx, vj and ve, all in
        // colour fq when style is 3 and colour e otherwise, then applies it to that view using the
        // content view's context.
        AgreementSpanBuilder().addOriginContent(GlobalContext.getApplication().resources.getString(R.string.fh)).addTextConfig(ColorLinkSpan(if (controller.currentState.style == 3)
            GlobalContext.getApplication().resources.getColor(R.color.fq) else GlobalContext.getApplication().resources.getColor(R.color.e), GlobalContext.getApplication().resources.getString(R.string.qx))).addTextConfig(ColorLinkSpan(if (controller.currentState.style == 3)
            GlobalContext.getApplication().resources.getColor(R.color.fq) else GlobalContext.getApplication().resources.getColor(R.color.e), GlobalContext.getApplication().resources.getString(R.string.vj))).addTextConfig(ColorLinkSpan(if (controller.currentState.style == 3)
            GlobalContext.getApplication().resources.getColor(R.color.fq) else GlobalContext.getApplication().resources.getColor(R.color.e), GlobalContext.getApplication().resources.getString(R.string.ve))).build(contentView.context, agreementText)
        // The !! makes a layout without a6s throw a NullPointerException during binding.
        contentView.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(DismissClickListener(controller))
    }

    // Toggles the phone-number authorization and updates the check icon to match.
    private fun AbsPanelController<AwemeLoginState>.clickPhoneNum() {
        val fixer = __fixer_ly06__
        // Because this is an extension function, the hook gets the panel as its receiver and the
        // controller as its only argument.
        if (fixer != null && fixer.fix("clickPhoneNum", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this@AgreementPanel, arrayOf<Any>(this)) != null) {
            return
        }
        // The flag is flipped before the icon update, so the branch below reads the new value;
        // with style 3, going from false to true shows be, and going back shows bc.
        currentState.authorizationPhone = !currentState.authorizationPhone
        if (currentState.authorizationPhone) {
            toggleImage?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication() as android.content.Context, if (currentState.style == 3) com.ss.android.article.video.landscape.R.drawable.be else com.ss.android.article.video.landscape.R.drawable.bd))
        } else {
            toggleImage?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication() as android.content.Context, if (currentState.style == 3) com.ss.android.article.video.landscape.R.drawable.bc else com.ss.android.article.video.landscape.R.drawable.bb))
        }
    }

    /**
     * Ends the login flow on click by passing a new LoginFinishState to loginFinish on the result
     * of `of` for LoginViewModel; if that result is null, the safe call skips it and the click
     * does nothing.
     */
    class DismissClickListener(private val controller: AbsPanelController<AwemeLoginState>) : View.OnClickListener {
        override fun onClick(v: View?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) {
                return
            }
            controller.`of`(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * A static hook slot shared by every AgreementPanel instance; while it stays null, each method
     * runs its own body.
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
