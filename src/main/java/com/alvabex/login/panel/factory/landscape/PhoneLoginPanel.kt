/*
 * Fills the third-party login slot of an OperatorLoginState panel, passing 4 and the state's style
 * to the controller. PhoneLoginPanelFactory attaches this binder right after creating the panel.
 */
package com.alvabex.login.panel.factory.landscape

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.panel.PanelControllerBinder
import com.alvabex.login.state.OperatorLoginState
import com.ss.android.article.video.landscape.R

class PhoneLoginPanel : PanelControllerBinder<OperatorLoginState>{
    override fun doDiff(controller: AbsPanelController<OperatorLoginState>) {
        val contentLayout = controller.getContentView()
        val thirdPlatformLayout = contentLayout.findViewById<FrameLayout>(R.id.dh)!!

        val ctx = contentLayout.context
        // This step is skipped with no error when the context is not a FragmentActivity. The !!
        // above still requires the slot view to exist.
        if (ctx is FragmentActivity){
            //填充第三方登录
            controller.inflateThirdPartLoginView(ctx,thirdPlatformLayout, 4, controller.currentState.style)
        }
    }
}
