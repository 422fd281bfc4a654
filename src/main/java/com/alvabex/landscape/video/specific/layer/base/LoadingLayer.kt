/*
 * Shows a loading animation over an optional background while the player waits, and after a long
 * wait swaps it for a retry action offered to other layers. Integer player events enter through
 * handleVideoEvent, which either toggles the views at once or posts delayed handler messages that
 * handleMsg later executes. All paths meet in showLoading, which owns the showing flag and both
 * timers. onCreateView must run first, because every view lookup reads the lateinit rootView.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class LoadingLayer : BaseVideoLayer() {

    /**
     * Matches the visibility of the loading views; it changes only at the end of showLoading,
     * whose early return depends on it.
     */
    private var showing = false
    /**
     * Set together with waitingForStart by event 100 and cleared by reset, so event 107 can tell
     * how long ago event 100 arrived.
     */
    private var lastStartTime = 0L
    private var waitingForStart = false

    /**
     * Both delegates resolve through getParent, which reads rootView, so touching these before
     * onCreateView assigns it throws.
     */
    val loadingBackground: ImageView by fv(R.id.a0n)
    val loadingButton: AsyncLottieAnimationView by fv(R.id.a0o)

    lateinit var rootView: ConstraintLayout

    // Looks views up lazily inside the root view of this layer
    protected fun <T : View> fv(id: Int): FindViewById<T> {
        return object : FindViewById<T>(id) {
            override fun getParent(): View = rootView
        }
    }

    /**
     * The background changes on every call, even when visibility does not: keepBackground paints a
     * colour resource, otherwise the drawable is cleared.
     */
    private fun showLoading(show: Boolean, keepBackground: Boolean = false) {
        // The pending show timer is cancelled on every call, even when the visibility does not
        // change, so any call overrides a scheduled delayed show. The retry timer keeps running
        // while loading stays shown.
        handler?.removeMessages(MSG_LOADING_SHOW)
        // The retry timer survives only a show request while already showing; any other call
        // cancels it, and a new show starts a fresh one.
        if (!(showing && show)) {
            handler?.removeMessages(MSG_SHOW_RETRY_BUTTON)
        }

        if (!keepBackground) {
            loadingBackground.setImageDrawable(null)
        } else {
            loadingBackground.setImageResource(R.color.a4)
        }
        // The background and timers are handled before this return, so a repeated call still
        // changes them.
        if (showing == show) {
            return
        }
        if (show) {
            rootView.visibility = View.VISIBLE
            loadingButton.visibility = View.VISIBLE
            loadingBackground.visibility = View.VISIBLE
            loadingButton.playAnimation()
            // If loading is still shown after 30 000 ms, MSG_SHOW_RETRY_BUTTON hides it and hands
            // a retry action to other layers. Hiding cancels this timer.
            handler?.sendEmptyMessageDelayed(MSG_SHOW_RETRY_BUTTON, 30000)
        } else {
            loadingButton.cancelAnimation()
            loadingButton.visibility = View.GONE
            loadingBackground.visibility = View.GONE
            rootView.visibility = View.GONE
        }
        showing = show
    }

    /**
     * Hides only if needed, then clears the timing state so a later event 107 is not held back by
     * an old event 100.
     */
    private fun reset() {
        if (showing) {
            showLoading(
                show = false
            )
        }
        lastStartTime = 0
        waitingForStart = false
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.VIDEO_LOADING.zIndex
    }

    /**
     * Lets other code drive this layer through LoadingView, passing both arguments explicitly.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : LoadingView {
            override fun showLoading(show: Boolean, keepBackground: Boolean) {
                this@LoadingLayer.showLoading(show, keepBackground)
            }
        }
    }

    /**
     * Only these event types reach handleVideoEvent; each has its own branch there.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(
            100,
            107,
            109,
            116,
            112,
            101
        )
    }

    override fun handleMsg(message: Message?) {
        if (message == null) return
        when (message.what) {
            MSG_LOADING_SHOW -> {
                showLoading(
                    show = true,
                    keepBackground = false
                )
            }

            MSG_SHOW_RETRY_BUTTON -> {
                showLoading(
                    show = false,
                    keepBackground = false
                )
                // The Runnable does nothing until some receiver of event 10851 runs it; then
                // loading shows again, starting a new 30 s timer because showing is false, and
                // command 207 is executed.
                notifyEvent(
                    CommonLayerEvent(
                        10851,
                        Runnable {
                            showLoading(
                                show = true,
                                keepBackground = false
                            )
                            execCommand(
                                BaseLayerCommand(207)
                            )
                        }
                    )
                )
            }

            else -> {
                // Codes other than these two go to the base layer.
                super.handleMsg(message)
            }
        }
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) return false
        when (event.type) {
            100 -> {
                lastStartTime = System.currentTimeMillis()
                waitingForStart = true
                // The loading view only appears if playback has not started within 600 ms
                handler.sendEmptyMessageDelayed(
                    MSG_LOADING_SHOW,
                    600
                )
                handler?.removeMessages(MSG_SHOW_RETRY_BUTTON)
            }

            // Cancels both timers and resets the state, so the layer is hidden with no pending
            // show.
            101 -> {
                handler?.removeMessages(MSG_LOADING_SHOW)
                handler?.removeMessages(MSG_SHOW_RETRY_BUTTON)
                reset()
            }

            107 -> {
                if (waitingForStart) {
                    // Example: event 100 at 1000 ms and event 107 at 1400 ms gives 400 < 600, so
                    // it is ignored while the pending message still shows loading at 1600 ms; at
                    // 1700 ms the gap is 700, the flag clears, and later 107 events show loading
                    // with no check.
                    if (System.currentTimeMillis() - lastStartTime < 600) {
                        return super.handleVideoEvent(event)
                    }
                    waitingForStart = false
                }
                showLoading(true, false)
            }

            109 -> {
                showLoading(false, false)
            }

            112 -> {
                handler?.removeMessages(MSG_LOADING_SHOW)
                handler?.removeMessages(MSG_SHOW_RETRY_BUTTON)
                showLoading(false, false)
            }

            // Shows loading at once, with neither the 600 ms delay nor the waitingForStart check.
            116 -> {
                showLoading(true, false)
            }
        }
        return super.handleVideoEvent(event)
    }

    override fun isShowing(): Boolean {
        return showing
    }

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        // Returning null leaves rootView unassigned, so the view lookups must not run afterwards.
        if (context == null || inflater == null) return null

        rootView = PreloadViewHelper.getPreloadView(
            inflater,
            context,
            R.layout.i7,
            layerMainContainer,
            false
        ) as ConstraintLayout
        // The cast requires the preloaded view to carry RelativeLayout.LayoutParams; other params
        // fail with ClassCastException.
        return mutableListOf(
            Pair.create(
                rootView as View,
                rootView.layoutParams as RelativeLayout.LayoutParams
            )
        )
    }

    /**
     * Message codes shared by the posting code and handleMsg; they must stay distinct from codes
     * the base layer handles.
     */
    companion object {
        const val MSG_LOADING_SHOW = 1000
        const val MSG_SHOW_RETRY_BUTTON = 1001
    }
}
