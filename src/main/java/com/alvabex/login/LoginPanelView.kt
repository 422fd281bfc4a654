package com.alvabex.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.controller.BaseLoginController
import com.alvabex.login.state.ClosePanelEvent
import com.alvabex.login.state.LoginState
import com.alvabex.login.state.PanelSendTrack
import com.alvabex.login.viewmodel.LoginViewModel
import com.alvabex.utility.GlobalContext
import java.lang.ref.WeakReference

class LoginPanelView<S : LoginState>(
    activity: FragmentActivity,
    state: S,
    var parentTrackNode: ITrackNode?
) : FrameLayout(activity), ITrackNode {
    private var controller: BaseLoginController<S>? = null
    var state: S = state
    var activity: FragmentActivity = activity
    /**
     * Lazy, so the ViewModel is looked up from the activity only when the controller's provider is
     * first called.
     */
    private val loginViewModelLazy: Lazy<LoginViewModel> = lazy {
        ViewModelProviders.of(this.activity).get(LoginViewModel::class.java)
    }

    private val loginViewModel: LoginViewModel
        get() = loginViewModelLazy.value

    init {

        if (controller == null) {
            controller = activity.createPanelController(LayoutInflater.from(activity), null, state, activity)
        }
        val theController = controller
        if (theController != null) {
            theController.addProvider {
                loginViewModel
            }
            addView(theController.getContentView())
            theController.subscribe(ClosePanelEvent::class.java) {
                // Slides the panel sideways by one full parent width over 280 ms, leaving the
                // vertical position unchanged.
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
                )
                animation.duration = 280
                startAnimation(animation)
                (parent as? ViewGroup)?.let {
                    // Keeps a weak reference to the removed view before detaching it
                    fun hide(group: ViewGroup, view: View) {
                        WeakViewHolder.viewRef = WeakReference(view)
                        group.removeView(view)
                    }
                    hide(it, this)
                    // Once this panel is removed, the topmost remaining child of the parent is
                    // made visible again; an empty parent is left as is.
                    val childCount = it.childCount
                    if (childCount > 0) {
                        val topChild = it.getChildAt(childCount - 1)
                        topChild.visibility = View.VISIBLE
                    }
                }
            }
            theController.subscribe(PanelSendTrack::class.java, SendTrackObserver<Any>())
            theController.renderState(state)
        }
    }

    private inner class SendTrackObserver<T> : Observer<PanelSendTrack> {
        override fun onChanged(track: PanelSendTrack) {
            sendTrack(track)
        }

        private fun sendTrack(track: PanelSendTrack) {
            // Track events without a name are dropped.
            val eventName = track.eventName ?: return
            Event2(eventName).updateParams { merge(track.params) }
                .chain(this@LoginPanelView)
                .emit()
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        super.fillTrackParams(params)
    }

    private fun onDestroy() {
        controller?.onDestroy()
    }

    // 隐藏软键盘
    private fun hideKeyboard() {
        val imm = GlobalContext.getApplication()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        imm?.let {
            if (it.isActive) {   //若软键盘开启,则隐藏
                // If no view in the activity has focus, a null window token is passed.
                it.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Every detach from the window hides the keyboard and then destroys the controller, so a later
     * re-attach finds the controller already destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideKeyboard()
        onDestroy()
    }

    /**
     * Returns the node given to the constructor, which may be null.
     */
    override fun parentTrackNode(): ITrackNode? {
        return parentTrackNode
    }

    override fun referrerTrackNode(): ITrackNode? {
        return super.referrerTrackNode()
    }
}
