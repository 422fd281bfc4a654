/*
 * On click, looks up the controller's LoginViewModel and calls loginFinish with a fresh
 * LoginFinishState; a null lookup makes the click a no-op.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel

internal class DismissClickListener(
    private val controller: AbsPanelController<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
    }
}
