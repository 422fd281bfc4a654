/*
 * Supplies the AwemeLoginState panel. createView inflates layout ji into a OneClickLoginView and
 * attaches an AgreementPanel to it. provideVm names AccountViewModel, and accept takes an
 * AwemeLoginState with style 2 only.
 */
package com.alvabex.login.panel.factory.panels.closable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneClickLoginView
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.IState
import com.alvabex.login.viewmodel.AccountViewModel
import com.alvabex.login.panel.factory.closable.AgreementPanel
import com.ss.android.article.video.landscape.R

class AwemeLoginPanelFactory : PanelFactory<AwemeLoginState> {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        lifecycle: LifecycleOwner
    ): AbsPanelController<AwemeLoginState> {
        // attachToRoot is false, so the view comes back unattached for the caller to place.
        val view = inflater.inflate(R.layout.ji, rootView, false)
        val uiDiff = AgreementPanel()
        val panelController = OneClickLoginView(view, lifecycle)
        panelController.addUiDiff(uiDiff)
        return panelController
    }

    override fun provideVm(): Class<out ViewModel> {
        return AccountViewModel::class.java
    }

    override fun accept(state: IState): Boolean {
        val loginState = state as? AwemeLoginState ?: return false
        // The safe cast turns a wrong state type into false rather than a ClassCastException; a
        // matching state with any style other than 2 is refused too.
        return loginState.style == 2
    }
}
