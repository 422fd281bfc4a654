/*
 * Wires up the views of a panel whose controller holds a TrustLoginState, in the same way as the
 * TTLoginState binder. doDiff fills the third-party login container, sends dismiss taps to
 * LoginViewModel.loginFinish, and gives the R.id.eb image a listener that does nothing.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TrustLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class PasswordPanelBinder : PanelControllerBinder<TrustLoginState> {
    override fun doDiff(controller: BaseLoginController<TrustLoginState>) {
        with(controller.getContentView()) {
            val thirdPartLogin = findViewById<FrameLayout>(R.id.dh)!!
            val context = context
            if (context is FragmentActivity) {
                // Passes 0 where the TTLoginState binder passes 1, together with the current
                // state's style; this is skipped when the context is not a FragmentActivity.
                controller.inflateThirdPartLoginView(
                    context,
                    thirdPartLogin,
                    0,
                    controller.currentState.style
                )
            }

            // The !! throws if this view is absent, while the R.id.eb lookup below tolerates
            // absence.
            val dismissBtn = findViewById<ImageView>(R.id.a6s)!!
            dismissBtn.setOnClickListener(DismissListener(controller))
            findViewById<ImageView>(R.id.eb)?.setOnClickListener(NoOpListener)
        }
    }

    private class DismissListener(private val controller: BaseLoginController<TrustLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }

    /**
     * It holds no state, so one shared instance serves every bind.
     */
    private object NoOpListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no op
        }
    }
}
