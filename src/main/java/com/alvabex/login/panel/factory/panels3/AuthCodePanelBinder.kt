/*
 * Wires the click handling and the embedded login view of a panel whose state is
 * OperatorLoginState; the controller passes itself to doDiff, and doDiff reads the views from its
 * content view. Two views, R.id.mz and the image R.id.a6s, both end the flow by sending a fresh
 * LoginFinishState to the LoginViewModel that the controller resolves. The frame R.id.dh is filled
 * by the controller's inflateThirdPartLoginView. Each entry point first offers the call to the
 * companion's fixer and skips its own body when the fixer returns a non-null result.
 */
package com.alvabex.login.panel.factory.panels3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.OperatorLoginState
import com.alvabex.login.viewmodel.LoginViewModel
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class AuthCodePanelBinder : PanelControllerBinder<OperatorLoginState> {

    companion object {
        /**
         * Read again on every call, so a fixer set later also affects clicks on listeners that
         * were attached earlier.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun doDiff(controller: AbsPanelController<OperatorLoginState>) {
        if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("doDiff", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, arrayOf(controller)) != null) {
            return
        }
        val contentView = controller.getContentView()
        // The `!!` throws NullPointerException when the inflated layout lacks this id, so the
        // layout and these ids must stay in step.
        contentView.findViewById<View>(R.id.mz)!!
            .setOnClickListener {
                if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                    return@setOnClickListener
                }
                // If controller.of returns null, the click does nothing.
                controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
            }
        val contain = contentView.findViewById<FrameLayout>(R.id.dh)!!
        val context: Context = contentView.context
        if (context is FragmentActivity) {
            // Only a FragmentActivity context gets the extra view. With any other context the
            // frame keeps its inflated content. The 4 is passed unchanged, next to the current
            // state's style.
            controller.inflateThirdPartLoginView(context, contain, 4, controller.currentState.style)
        }
        contentView.findViewById<ImageView>(R.id.a6s)!!
            .setOnClickListener {
                if (__fixer_ly06__ != null && __fixer_ly06__!!.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it)) != null) {
                    return@setOnClickListener
                }
                controller.of(LoginViewModel::class.java)?.loginFinish(LoginFinishState())
            }
    }

}
