/*
 * Wires the legacy one-click login layout from the controller's content view. doDiff inflates the
 * third-party login view into frame dh and builds the agreement text on ahn from string vf plus
 * two colored links. It then attaches finishing listeners to a6s and mz. The current state's style
 * is read at each use and picks the link color.
 */
package com.alvabex.login.panel.factory.panels3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.AwemeLoginState
import com.alvabex.utility.GlobalContext
import com.ss.android.account.event.AgreementSpanBuilder
import com.ss.android.account.event.ColorLinkSpan
import com.ss.android.article.video.landscape.R

class LegacyPanelBinder : PanelControllerBinder<AwemeLoginState> {

    override fun doDiff(controller: AbsPanelController<AwemeLoginState>) {
        val view = controller.getContentView()
        // These !! lookups throw NullPointerException if the layout lacks the id; if the view's
        // context is not a FragmentActivity, the third-party view is simply not inflated.
        view.findViewById<FrameLayout>(R.id.dh)!!.also {
            (view.context as? FragmentActivity)?.let { activity ->
                controller.inflateThirdPartLoginView(
                    activity,
                    it,
                    2,
                    controller.currentState.style
                )
            }
        }
        val tv = view.findViewById<TextView>(R.id.ahn)!!
        // Both links share one color: style 3 selects fq and any other style selects e, so a style
        // 4 state gets e.
        AgreementSpanBuilder().addOriginContent(GlobalContext.getApplication().resources.getString(R.string.vf))
            .addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(
                        R.color.e
                    ), GlobalContext.getApplication().resources.getString(R.string.vj)
                )
            ).addTextConfig(
                ColorLinkSpan(
                    if (controller.currentState.style == 3) GlobalContext.getApplication().resources.getColor(
                        R.color.fq
                    ) else GlobalContext.getApplication().resources.getColor(
                        R.color.e
                    ), GlobalContext.getApplication().resources.getString(R.string.ve)
                )
            ).build(view.context, tv)
        // Back and dismiss both end login with a new LoginFinishState through the legacy
        // listeners.
        view.findViewById<ImageView>(R.id.a6s)!!.setOnClickListener(LegacyBackClickListener(controller))
        view.findViewById<View>(R.id.mz)!!.setOnClickListener(LegacyDismissClickListener(controller))
    }
}
