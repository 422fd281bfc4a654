/*
 * Wires up the views of a panel whose controller holds a TTLoginState. doDiff runs against the
 * controller it is registered on: it fills the third-party login container, sends taps on the
 * dismiss button to LoginViewModel.loginFinish, and gives the R.id.eb image a listener that does
 * nothing.
 */
package com.alvabex.login.panel.factory.panels2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.TTLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

class AuthCodePanelBinder : PanelControllerBinder<TTLoginState> {
    override fun doDiff(controller: BaseLoginController<TTLoginState>) {
        with(controller.getContentView()) {
            // The !! throws if this container is missing from the content view, as it does for the
            // dismiss button below, while a missing R.id.eb view is simply skipped.
            val thirdPartLogin = findViewById<FrameLayout>(R.id.dh)!!
            val context = context
            // Third-party entries are inflated only when the view's context is a FragmentActivity;
            // any other context leaves the container as it is.
            if (context is FragmentActivity) {
                controller.inflateThirdPartLoginView(
                    context,
                    thirdPartLogin,
                    1,
                    controller.currentState.style
                )
            }
            val dismissBtn = findViewById<ImageView>(R.id.a6s)!!
            dismissBtn.setOnClickListener(DismissListener(controller))
            // setOnClickListener also makes the view clickable, so taps on it are consumed and do
            // nothing.
            findViewById<ImageView>(R.id.eb)?.setOnClickListener(NoOpListener)
        }
    }

    private class DismissListener(private val controller: BaseLoginController<TTLoginState>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // If of returns null, the tap is ignored.
            val viewModel = controller.of(LoginViewModel::class.java)
            viewModel?.loginFinish(LoginFinishState())
        }
    }

    private object NoOpListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // no op
        }
    }
}
