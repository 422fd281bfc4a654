/*
 * Finishes login when clicked: it fetches LoginViewModel from the held controller and hands it a
 * new LoginFinishState, skipping the call if none is found.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel

internal class LegacyBackClickListener(
    private val controller: AbsPanelController<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
    }
}
