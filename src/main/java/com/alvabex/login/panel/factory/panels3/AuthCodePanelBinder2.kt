/*
 * Wires the TTLoginState panel's views once its controller exists. doDiff finds fixed ids in the
 * content view and sets two click listeners. Inside a FragmentActivity, it has the controller
 * inflate the third-party login section into a FrameLayout with argument 1 and the current style.
 * Each listener fetches LoginViewModel from the controller and reports a fresh LoginFinishState.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.ss.android.article.video.landscape.R

class AuthCodePanelBinder2 : PanelControllerBinder<TTLoginState> {
    override fun doDiff(controller: BaseLoginController<TTLoginState>) {
        val contentView: View = controller.getContentView()
        // Each !! lookup throws NullPointerException if the inflated layout lacks that id, so the
        // layout must define all three.
        contentView.findViewById<View>(R.id.mz)!!.setOnClickListener(ActionClickListener(controller))
        val contentRoot = contentView.findViewById<FrameLayout>(R.id.dh)!!
        // A context that is not a FragmentActivity, such as a wrapper, leaves the section
        // uninflated without error.
        val activity = contentView.context as? FragmentActivity
        activity?.let {
            controller.inflateThirdPartLoginView(
                it, contentRoot,
                1, controller.currentState.style
            )
        }
        contentView.findViewById<ImageView>(R.id.a6s)!!
            .setOnClickListener(SecondaryActionClickListener(controller))
    }


    private class ActionClickListener(private val controller: BaseLoginController<TTLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A null view model makes the click a no-op through the safe call.
            val vm = controller.of(LoginViewModel::class.java)
            vm?.loginFinish(
                LoginFinishState()
            )
        }
    }

    private class SecondaryActionClickListener(private val controller: BaseLoginController<TTLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val vm = controller.of(LoginViewModel::class.java)
            vm?.loginFinish(
                LoginFinishState()
            )
        }
    }
}
