/*
 * Wires the trust-login panel's views once its controller is built. doDiff looks up fixed ids in
 * the controller's content view and installs two click listeners. When hosted in a
 * FragmentActivity, it also has the controller inflate the third-party login section into a
 * FrameLayout. Both listeners take the same path: they fetch LoginViewModel from the controller
 * and report a new LoginFinishState.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.ss.android.article.video.landscape.R

class AccountPanelBinder : PanelControllerBinder<TrustLoginState> {
    override fun doDiff(controller: BaseLoginController<TrustLoginState>) {
        val contentView: View = controller.getContentView()
        // The !! lookups require the layout to contain these ids; a missing one throws
        // NullPointerException when doDiff runs.
        contentView.findViewById<View>(R.id.mz)!!.setOnClickListener(AccountClickListener(controller))
        val contentRoot = contentView.findViewById<FrameLayout>(R.id.dh)!!
        (contentView.context as? FragmentActivity)?.let {
            controller.inflateThirdPartLoginView(
                it, contentRoot,
                0, controller.currentState.style
            )
        }
        contentView.findViewById<ImageView>(R.id.a6s)!!
            .setOnClickListener(AccountSecondaryClickListener(controller))
    }

    private class AccountClickListener(private val controller: BaseLoginController<TrustLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val vm = controller.of(LoginViewModel::class.java)
            vm?.loginFinish(
                LoginFinishState()
            )
        }
    }

    private class AccountSecondaryClickListener(private val controller: BaseLoginController<TrustLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val vm = controller.of(LoginViewModel::class.java)
            vm?.loginFinish(
                LoginFinishState()
            )
        }
    }
}
