/*
 * Sets up the Aweme password-login panel. Either the eye icon or the toggle text flips the state's
 * authorizationPhone flag. It also builds a three-link agreement line, hooks a6s to finish login,
 * fills the third-party container and gives eb a no-op listener. The eye icon and toggle text are
 * kept as fields so the click handler can redraw the icon later, and each doDiff call replaces
 * them with the new controller's views. Colors and drawables throughout choose one value for style
 * 3 and another for every other style.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class PasswordPanel : PanelControllerBinder<AwemeLoginState> {

    /**
     * Set only by doDiff. It stays null if the layout has no d_ view, and then every icon update
     * is skipped through the safe calls.
     */
    private var eyeIcon: ImageView? = null
    private var toggleText: TextView? = null

    override fun doDiff(controller: BaseLoginController<AwemeLoginState>) {
        val container = controller.getContentView()
        eyeIcon = container.findViewById(R.id.d_)
        toggleText = container.findViewById(R.id.d9)
        // Both views route to the same toggle, so tapping either one flips the flag exactly once.
        eyeIcon?.setOnClickListener {
            clickPhoneNum(controller)
        }
        toggleText?.setOnClickListener {
            clickPhoneNum(controller)
        }

        // Drawn with be or bd, the drawables clickPhoneNum also uses when authorizationPhone is
        // true; the flag itself is not read here.
        eyeIcon?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication(),
            if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd))


        // Three ColorLinkSpan entries follow the base string dh and link qx, vj and ve in that
        // order. Each uses color fq when style is 3 and color e otherwise.
        AgreementSpanBuilder()
            .addOriginContent(GlobalContext.getApplication().resources.getString(R.string.dh))
            .addTextConfig(
                ColorLinkSpan(
                    if(controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.qx)
                )
            )
            .addTextConfig(
                ColorLinkSpan(
                    if(controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            ).addTextConfig(
                ColorLinkSpan(
                    if(controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(R.color.fq)
                    else GlobalContext.getApplication().resources.getColor(R.color.e),
                    GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            ).build(container.context, container.findViewById<android.widget.TextView>(R.id.ahn)!!)
        container.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(ActionClickListener(controller))
        val thirdPartContainer = container.findViewById<FrameLayout>(R.id.dh)!!
        (container.context as? FragmentActivity)?.let {
            controller.inflateThirdPartLoginView(it, thirdPartContainer, 2, controller.currentState.style)
        }
        val cancelButton = container.findViewById<ImageView>(R.id.eb)
        cancelButton?.setOnClickListener(NoopClickListener)
    }


    // Toggles the phone-number authorization flag and updates the icon to match.
    private fun clickPhoneNum(controller: BaseLoginController<AwemeLoginState>) {
        // Example: with style 3 and the flag false, a tap sets it true and shows be, and a second
        // tap sets it false and shows bc. With any other style the pair is bd and bb.
        controller.currentState.authorizationPhone = !controller.currentState.authorizationPhone
        if (controller.currentState.authorizationPhone) {
            eyeIcon?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication(),
                if (controller.currentState.style == 3) R.drawable.be else R.drawable.bd))
        } else {
            eyeIcon?.setImageDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication(),
                if (controller.currentState.style == 3) R.drawable.bc else R.drawable.bb))
        }
    }

    private class ActionClickListener(private val controller: BaseLoginController<AwemeLoginState>) : View.OnClickListener {
        override fun onClick(v: View) {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

    private object NoopClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

}
