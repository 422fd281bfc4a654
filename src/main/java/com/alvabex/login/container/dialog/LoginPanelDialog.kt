/*
 * Shows a login panel as an overlay view added to the activity's content view, driven by a panel
 * controller built for the given state. Construction inflates and attaches the root layout,
 * creates the controller, renders the state and wires outside taps, keyboard movement and
 * tracking. The keyboard listener lifts the content container while the keyboard is shown and
 * restores the position recorded after first layout. Both dismiss paths run the same release,
 * which detaches the root, destroys the controller and unregisters the keyboard listener.
 */
package com.alvabex.login.container.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.commonui.utils.OnSingleClickListener
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.login.LoginContainer
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.createPanelController
import com.alvabex.login.state.LoginFinishState
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.PanelSendTrack
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.getDp
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

class LoginPanelDialog<S: LoginState>(
        val activity: FragmentActivity,
        private val state: S,
        private val parentNode: ITrackNode?
) : ITrackNode, LoginContainer<S> {

    /**
     * Lazy, so the activity-scoped view model is fetched only on first use, by a tap or by the
     * controller's provider.
     */
    private val loginViewModelLazy = lazy {
        ViewModelProviders.of(activity).get(LoginViewModel::class.java)
    }
    private val keyboardWatcher = SoftKeyboardUtils(activity)
    // Lifts the panel while the soft keyboard is shown and puts it back afterwards
    private val keyboardListener = object : SoftKeyboardUtils.SoftKeyboardListener {
        override fun onHeightChanged(height: Int) {
            if (keyboardWatcher.isKeyboardShown) {
                // Moves the container to 20dp below the top of its parent so the keyboard does not
                // cover it.
                contentContainer.animate().setDuration(300).y(getDp(20).toFloat())
            } else {
                contentContainer.animate().setDuration(300).y(savedY)
            }
        }
    }

    private var savedY: Float = 0f
    private var hostContainer: ViewGroup? = null
    private lateinit var rootView: View
    private lateinit var contentContainer: ViewGroup
    private var controller: BaseLoginController<S>? = null

    init {
        hostContainer = activity.findViewById<View>(android.R.id.content) as? ViewGroup
        // Inflated with attachToRoot false so the host supplies layout params, then added
        // explicitly on the next line.
        rootView = LayoutInflater.from(activity).inflate(R.layout.b9, hostContainer, false)
        hostContainer?.addView(rootView)
        // Throws if the inflated layout lacks this id.
        contentContainer = rootView.findViewById(R.id.aa)!!

        if (controller == null) {
            controller = activity.createPanelController(LayoutInflater.from(activity), contentContainer, state, activity)
        }

        // Runs after layout, so the recorded y is the laid-out position; registering only after
        // savedY is set means a keyboard change never restores to the initial 0.
        contentContainer.post {
            savedY = contentContainer.y
            keyboardWatcher.registerSoftKeyboardListener(keyboardListener)
        }

        // A tap on the backdrop first closes an open keyboard; only a tap while the keyboard is
        // hidden ends the login flow.
        rootView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (keyboardWatcher.isKeyboardShown) {
                    SoftKeyboardUtils.hideSoftInputFromWindow(rootView)
                } else {
                    loginViewModel.loginFinish(LoginFinishState())
                }
            }
        })

        controller?.apply {
            // Gives the controller access to the shared view model without creating it yet.
            addProvider {
                loginViewModel
            }
            contentContainer.addView(getContentView())
            // Tracking requests from the controller come back through SendTrackObserver.
            subscribe(PanelSendTrack::class.java, SendTrackObserver())
            renderState(state)
        }
    }

    private val loginViewModel get() = loginViewModelLazy.value

    /**
     * All three springs share one force with final value 1 and a low-bouncy damping ratio, so
     * opacity and both scales grow from 0 to full size together with a slight overshoot.
     */
    private fun showEnterAnim() {
        val enterAnimSpring = SpringForce(1f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                .setStiffness(550f)
        val alphaSpring = SpringAnimation(contentContainer, DynamicAnimation.ALPHA)
                .setSpring(enterAnimSpring)
                .setStartValue(0f)
        val scaleXSpring = SpringAnimation(contentContainer, DynamicAnimation.SCALE_X)
                .setSpring(enterAnimSpring)
                .setStartValue(0f)
        val scaleYSpring = SpringAnimation(contentContainer, DynamicAnimation.SCALE_Y)
                .setSpring(enterAnimSpring)
                .setStartValue(0f)
        alphaSpring.start()
        scaleXSpring.start()
        scaleYSpring.start()
    }

    private fun release() {
        hostContainer?.let { detachView(it, rootView) }
        // The root is detached from its host before the controller is destroyed.
        controller?.onDestroy()
        keyboardWatcher.unregisterSoftKeyboardListener(keyboardListener)
    }

    companion object {
        // Keeps a weak reference to the view before removing it from its parent
        private fun detachView(viewGroup: ViewGroup, rootView: View) {
            // Overwrites a single shared holder, so only the most recently detached root is
            // referenced.
            WeakViewHolder.viewRef = WeakReference(rootView)
            viewGroup.removeView(rootView)
        }
    }

    override fun dismissDelay() {
        release()
    }

    override fun show(animFlag: Boolean) {
        // Without the flag nothing happens; the panel is already visible because init attached it.
        if (!animFlag) return
        showEnterAnim()
    }

    /** The panel lives in the activity's own view tree; hiding it leaves it attached but invisible. */
    override fun hide() {
        if (::rootView.isInitialized) {
            rootView.visibility = View.GONE
        }
    }

    override fun dismiss() {
        release()
    }

    private inner class SendTrackObserver : Observer<PanelSendTrack> {
        override fun onChanged(track: PanelSendTrack) = onSendTrack(track)

        private fun onSendTrack(track: PanelSendTrack) {
            // Events with no name are dropped; otherwise the track's params are merged in and the
            // event is chained through this node, whose parent is parentNode.
            track.eventName?.let {
                Event2(it)
                        .updateParams { merge(track.params) }
                        .chain(this@LoginPanelDialog)
                        .emit()
            }
        }
    }

    override fun parentTrackNode() = parentNode

}
