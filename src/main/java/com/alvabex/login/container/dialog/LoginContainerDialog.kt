/*
 * Shows a login panel inside a dialog, with the panel's view and logic supplied by a controller
 * built from the activity and the injected state. onCreate creates the controller, gives it the
 * LoginViewModel scoped to the activity, puts the panel's view into the frame, forwards the
 * panel's tracking events and renders the state. show can add a spring pop-in on the window. Every
 * dismissal path destroys the controller, and a back press also finishes the host activity.
 */
package com.alvabex.login.container.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.LoginContainer
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.createPanelController
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.PanelSendTrack
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalHandler
import com.ss.android.article.video.landscape.R

class LoginContainerDialog<S : LoginState>(
    val activity: FragmentActivity,
    private var state: S,
    parentNode: ITrackNode?
) : SSDialog(activity, R.style.o4), ITrackNode, LoginContainer<S> {
    /**
     * Returned by parentTrackNode as this dialog's parent in the tracking chain.
     */
    private var parentNode: ITrackNode? = parentNode

    /**
     * 使用登录VM创建的登录容器，隐藏的实现细节，创建的同时注入上游的状态
     * 如果登录依赖于更多的状态，可以将state泛化为其它状态，LoginState可以被继承
     * */
    private var controller: BaseLoginController<S>? = null
    /**
     * Resolved on first use from the activity, so the panel shares one LoginViewModel with the
     * activity's other users of that class.
     */
    private val loginViewModel by lazy {
        ViewModelProviders.of(activity)[LoginViewModel::class.java]
    }

    override fun parentTrackNode(): ITrackNode? {
        return parentNode
    }


    inner class PanelTrackObserver<T>(private val layout: FrameLayout) : Observer<PanelSendTrack> {
        override fun onChanged(q: PanelSendTrack) {
            // Events with no name are dropped; the others carry the panel's params and are chained
            // to this dialog before they are emitted.
            val eventName = q.eventName ?: return
            val instance = Event2(eventName)
                .updateParams { merge(q.params) }
                .chain(this@LoginContainerDialog)
            instance.emit()
        }
    }

    private fun playShowAnimation() {
        // Alpha and both scales share one spring that runs from 0 to 1. A damping ratio of 0.75 is
        // below 1, so the spring overshoots slightly before it settles.
        val spring = SpringForce(1f)
        spring.dampingRatio = 0.75f
        spring.stiffness = 550f

        // Without a window nothing is animated.
        val window = window ?: return
        val decor = window.decorView
        val alphaAnim =
            SpringAnimation(decor, DynamicAnimation.ALPHA)
                .setSpring(spring).setStartValue(0f)
        val scaleXAnim =
            SpringAnimation(decor, DynamicAnimation.SCALE_X)
                .setSpring(spring).setStartValue(0f)
        val scaleYAnim =
            SpringAnimation(decor, DynamicAnimation.SCALE_Y)
                .setSpring(spring).setStartValue(0f)
        alphaAnim.start()
        scaleXAnim.start()
        scaleYAnim.start()
    }

    private fun destroyController() {
        controller?.onDestroy()
    }

    override fun dismissDelay() {
        // The controller is destroyed at once, while the window stays open for 300 ms more until
        // super.dismiss runs.
        GlobalHandler.getMainHandler().postDelayed({
            super.dismiss()
        }, 300)
        destroyController()
    }

    override fun show(animFlag: Boolean) {
        super.show()
        if (animFlag) {
            playShowAnimation()
        }
    }


    override fun dismiss() {
        super.dismiss()
        destroyController()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The isShowing check stops dismiss from running a second time if the default back
        // handling has already closed the dialog.
        if (isShowing) {
            dismiss()
        }
        activity.finish()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return super.referrerTrackNode()
    }

    override fun fillTrackParams(params: TrackParams) {
        super.fillTrackParams(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only back or an explicit dismiss can close the dialog.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.am)
        val layout: FrameLayout = findViewById(R.id.a12)!!
        // An existing controller is reused if onCreate runs again.
        if (controller == null) {
            controller =
                activity.createPanelController(LayoutInflater.from(activity), null, state, activity)
        }
        controller?.addProvider {
            loginViewModel
        }
        controller?.let { controller ->
            val view = controller.getContentView()
            layout.addView(view)
            controller.subscribe(
                PanelSendTrack::class.java,
                PanelTrackObserver<PanelSendTrack>(layout)
            )
            // Rendering comes last, after the view is attached and the subscription is in place.
            controller.renderState(state)
        }
    }

}
