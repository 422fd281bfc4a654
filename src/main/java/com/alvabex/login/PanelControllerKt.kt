/*
 * Two overloads, one for fragments and one for activities, that build a panel controller through
 * LoginPanelFactory. The receiver is passed as the host, and it also serves as the lifecycle owner
 * when none is given.
 */
package com.alvabex.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.LoginPanelFactory
import com.alvabex.login.state.IState

/**
 * With a null lifecycleOwner, the fragment's own lifecycle is used rather than its view lifecycle;
 * the controller's state type S follows the state passed in.
 */
internal fun <T : Fragment, S : IState> T.createPanelController(inflater: LayoutInflater,
                                                                container: ViewGroup?,
                                                                state: S?,
                                                                lifecycleOwner: LifecycleOwner?): AbsPanelController<S>? {
    return LoginPanelFactory.create(inflater, container, state, lifecycleOwner
            ?: this, this)
}

/**
 * The activity version works the same way, with the activity itself as the fallback lifecycle
 * owner.
 */
internal fun <T : FragmentActivity, S : IState> T.createPanelController(inflater: LayoutInflater,
                                                                        container: ViewGroup?,
                                                                        state: S?,
                                                                        lifecycleOwner: LifecycleOwner?): AbsPanelController<S>? {
    return LoginPanelFactory.create(inflater, container, state, lifecycleOwner
            ?: this, this)
}
