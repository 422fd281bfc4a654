/*
 * Builds the one-click login panel for a login state whose style is 4. createView picks one of two
 * layouts and a matching binder from the authorization option check. It wraps the inflated view in
 * a OneClickLoginView tied to the given lifecycle and registers the binder as its UI diff.
 * provideVm names AccountViewModel as the view model class, and accept decides which states reach
 * this factory.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.controller.OneClickLoginView
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.panel.factory.PanelFactory
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.login.state.IState
import com.alvabex.login.viewmodel.AccountViewModel
import com.ss.android.account.v2.DouyinAuthOpt
import com.ss.android.article.video.landscape.R

class AccountPanelFactory : PanelFactory<AwemeLoginState> {

    override fun createView(
        inflater: LayoutInflater, rootView: ViewGroup?, lifecycle: LifecycleOwner
    ): AbsPanelController<AwemeLoginState> {
        val view: View
        val binder: PanelControllerBinder<AwemeLoginState>
        // Layout and binder must stay paired: a4 goes with PhonePanelBinder, and a5 goes with
        // LegacyPanelBinder.
        if (DouyinAuthOpt.isDouyinAuthorizationOptEnabled()) {
            // With attachToRoot false, rootView only supplies layout params, so the view is not
            // yet added to it.
            view = inflater.inflate(
                R.layout.a4,
                rootView,
                false
            )
            binder = PhonePanelBinder()
        } else {
            view = inflater.inflate(
                R.layout.a5,
                rootView,
                false
            )
            binder = LegacyPanelBinder()
        }
        return OneClickLoginView(view, lifecycle).apply {
            addUiDiff(binder)
        }
    }

    override fun provideVm(): Class<out ViewModel> {
        return AccountViewModel::class.java
    }

    override fun accept(state: IState?): Boolean {
        // The safe cast turns any other state type, or null, into null, and null == 4 is false; a
        // matching state with style 3 is rejected too.
        return (state as? AwemeLoginState)?.style == 4
    }
}
