package com.alvabex.account.onekeybind

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.account.LoginStateListener
import com.alvabex.account.onekeybind.view.AuthCodeView
import com.alvabex.account.onekeybind.view.OneKeyBindMobileView

/**
 * Binds a mobile number inside the login dialog's panel: first the number view, then, once its
 * code was sent, the code view. The listener is told when the number is bound.
 */
class OneKeyBindView(
    private val activity: FragmentActivity,
    private val panel: FrameLayout?,
    private val listener: LoginStateListener?
) {
    private val viewModel by lazy { ViewModelProviders.of(activity).get(BindMobileViewModel::class.java) }

    fun createView() {
        val container = panel ?: return
        container.removeAllViews()
        container.addView(OneKeyBindMobileView(activity))
        viewModel.showInputAuthCodeView.observe(activity, Observer { show ->
            if (show == true) {
                container.removeAllViews()
                container.addView(AuthCodeView(activity))
            }
        })
        viewModel.bindMobileSuccess.observe(activity, Observer { bound ->
            if (bound == true) {
                listener?.onLoginStateChanged(true)
            }
        })
    }
}
