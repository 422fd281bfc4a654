/*
 * Fills an AuthCodeLoginState panel. doDiff reads the controller's current state, renders
 * agreement text with two coloured link spans into the ahn TextView, and makes the a6s image
 * finish login through LoginViewModel.
 */
package com.alvabex.login.panel.factory.panels.closable

import android.widget.ImageView
import android.widget.TextView
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AuthCodeLoginState
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

class AuthCodeLoginPanelBinder : PanelControllerBinder<AuthCodeLoginState> {
    override fun doDiff(controller: AbsPanelController<AuthCodeLoginState>) {
        val contentView = controller.getContentView()
        // Read once per doDiff, so the link colour follows the style at the time of this call.
        val currentState = controller.currentState
        contentView.findViewById<TextView>(R.id.ahn)!!.apply {
            // Link colour depends on the panel style
            val color = if (currentState.style == 3) {
                // Style 3 takes colour fq; every other style, including 2 which the factory
                // accepts, takes colour e.
                GlobalContext.getApplication().resources.getColor(R.color.fq)
            } else {
                GlobalContext.getApplication().resources.getColor(R.color.e)
            }
            // Starts from string vf and adds one ColorLinkSpan each for strings vj and ve, both in
            // the chosen colour. It then applies the result to this TextView using the content
            // view's context.
            AgreementSpanBuilder()
                .addOriginContent(GlobalContext.getApplication().resources.getString(R.string.vf))
                .addTextConfig(
                    ColorLinkSpan(
                        color,
                        GlobalContext.getApplication().resources.getString(R.string.vj)
                    )
                )
                .addTextConfig(
                    ColorLinkSpan(
                        color,
                        GlobalContext.getApplication().resources.getString(R.string.ve)
                    )
                )
                .build(contentView.context, this)
        }
        // As in the other panels, throws if a6s is missing and ignores the tap when there is no
        // LoginViewModel.
        contentView.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener {
            controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
        }
    }
}
