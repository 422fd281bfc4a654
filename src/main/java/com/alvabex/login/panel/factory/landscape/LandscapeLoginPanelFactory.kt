/*
 * Supplies the landscape panel for AwemeLoginState. createView inflates a layout into a
 * OneClickLoginView tied to the lifecycle and attaches a LoginAgreementPanel UI diff. provideVm
 * names AccountViewModel, and accept matches only that state type, returning false for null.
 */
package com.alvabex.login.panel.factory.landscape

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.LoginState
import com.alvabex.login.viewmodel.AccountViewModel
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.controller.OneClickLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.ss.android.article.video.landscape.R

class LandscapeLoginPanelFactory : PanelFactory<AwemeLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ):
        BaseLoginController<AwemeLoginState> {
        // The diff is added inside also, before the controller is returned, so callers never
        // receive it without the agreement panel.
        return OneClickLoginView(inflater.inflate(R.layout.af, rootView, false), lifecycle).also {
            it.addUiDiff(LoginAgreementPanel())
        }
    }

    override fun provideVm(): Class<out ViewModel> {
        return AccountViewModel::class.java
    }

    override fun accept(state: LoginState?): Boolean {
        return state is AwemeLoginState
    }
}
