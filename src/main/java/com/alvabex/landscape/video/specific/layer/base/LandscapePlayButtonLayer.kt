/*
 * Draws a centered play button over the landscape video player and shows or hides it as player
 * events arrive. Event 100 marks that playback was attempted, and events 106 and 104 drive
 * setPlay, which moves the Lottie progress forward on pause and finishes it on resume. Other
 * layers reach showPlay through the ShowPlayCallback returned by createLayerStateInquirer; it
 * fades the button's alpha. Both paths share playShown, isPaused, tryPlayed and the two stored
 * animators. rootView must be inflated in onCreateView before any handler or click touches the
 * button.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.ShowPlayCallback
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.dpInt
import com.alvabex.utility.view.setViewSize
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import java.util.ArrayList

class LandscapePlayButtonLayer : BaseVideoLayer() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws, and the playButton lookup resolves
     * through it.
     */
    lateinit var rootView: ConstraintLayout
    /**
     * Looked up by the fv delegate with rootView as the parent.
     */
    val playButton by fv<AsyncLottieAnimationView>(R.id.a4u)
    /**
     * Whether the button is treated as on screen. showPlay compares against it to skip repeated
     * requests, and event 1000205 uses it to decide whether to fade before resizing.
     */
    var playShown = false
    /**
     * Set true by event 106 and false by events 100, 104 and reset. The click listener acts only
     * while it is true.
     */
    var isPaused = false
        private set
    // 已尝试播放
    private var tryPlayed = false

    /**
     * The last alpha animators, kept so that a fade in the opposite direction can cancel one that
     * is still running.
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null

    companion object {
        val PLAY_ICON_DEFAULT_SIZE = 60.dpInt
        private val PLAY_ICON_SMALL_SIZE = 48.dpInt
    }

    // 以 rootView 为父布局查找子 View
    protected fun <T : View> fv(id: Int): FindViewById<T> {
        // The anonymous subclass supplies rootView as the search root, so lookups depend on
        // onCreateView having run.
        return object : FindViewById<T>(id) {
            override fun getParent(): View {
                return rootView
            }
        }
    }

    /**
     * hide=false plays progress 0→0.6 over 400 ms, and hide=true plays 0.6→1.0 over 270 ms and
     * then hides the root. Without animation, progress jumps to 0.6 or 0.
     */
    private fun setPlay(hide: Boolean, animate: Boolean) {
        // 未尝试播放或正在播放时，隐藏按钮
        if (!tryPlayed || (videoStateInquirer?.isPlaying == true)) {
            rootView.visibility = View.GONE
            playShown = false
            return
        }
        // Marked shown for the length of the animation. A hide clears the flag in its end
        // listener.
        rootView.visibility = View.VISIBLE
        playShown = true
        if (!animate) {
            if (hide) {
                playButton.visibility = View.GONE
                playShown = false
                rootView.visibility = View.VISIBLE
            } else {
                playButton.visibility = View.VISIBLE
                playButton.alpha = 1f
            }
            playButton.progress = if (hide) 0f else 0.6f
            return
        }

        playButton.visibility = View.VISIBLE
        playButton.alpha = 1.0f
        val from = if (hide) 0.6f else 0f
        val to = if (hide) 1.0f else 0.6f
        val animator = ValueAnimator.ofFloat(from, to)
        val duration: Long = if (hide) 270L else 400L
        animator.duration = duration
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (hide) {
                    playButton.visibility = View.GONE
                    rootView.visibility = View.GONE
                    playShown = false
                }
            }
        })
        animator.addUpdateListener { animation ->
            playButton.progress = animation.animatedValue as? Float ?: to
        }
        animator.start()
    }

    /**
     * 显示/隐藏 播放控件
     * @param show 显隐
     * @param animate 动画/无动画
     */
    private fun showPlay(show: Boolean, animate: Boolean, function: (() -> Unit)?) {
        // 未尝试播放、正在播放或加载中时，隐藏按钮
        if (!tryPlayed || (videoStateInquirer?.isPlaying == true) || isLayerShowing(LandVideoLayerType.VIDEO_LOADING.zIndex)) {
            rootView.visibility = View.GONE
            playShown = false
            if (!show) {
                function?.invoke()
            }
            return
        }
        // A request for the state already held is ignored.
        if (playShown == show) {
            return
        }
        playShown = show

        if (!animate) {
            if (!show) {
                playButton.visibility = View.GONE
                rootView.visibility = View.GONE
            } else {
                rootView.visibility = View.VISIBLE
                playButton.visibility = View.VISIBLE
            }
            return
        }

        // Starts from the current alpha, so a reversal mid-fade continues smoothly, for example a
        // hide stopped at 0.4 followed by a show animating 0.4→1.
        val from = playButton.alpha
        val to = if (show) 1.0f else 0f
        val animator = ValueAnimator.ofFloat(from, to)
        // Cancelling the running opposite fade fires its end listener before this animator starts.
        // So a cancelled hide's GONE is overridden by this show's onAnimationStart.
        if (show) {
            showAnimator = animator
            hideAnimator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
        } else {
            hideAnimator = animator
            showAnimator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
        }
        animator.duration = 300L
        animator.addUpdateListener { animation ->
            playButton.alpha = animation.animatedValue as? Float ?: to
        }
        if (!show) {
            animator.addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playButton.visibility = View.GONE
                    rootView.visibility = View.GONE
                    function?.invoke()
                }
            })
        } else {
            animator.addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    rootView.visibility = View.VISIBLE
                    playButton.visibility = View.VISIBLE
                    // Moves the Lottie animation to its midpoint when the fade-in begins.
                    playButton.progress = 0.5f
                }
            })
        }
        animator.start()
    }

    private fun initView() {
        // Clicks act only while paused. When a state inquirer exists, the play section is tagged
        // "button", and then command 207 is issued.
        playButton.setOnClickListener {
            if (isPaused) {
                videoStateInquirer?.let {
                    PlayEntityUtils.putPlaySection(playEntity, "button")
                }
                execCommand(BaseLayerCommand(207))
            }
        }
    }

    // 尝试播放
    private fun handleTryPlay() {
        // From here on, the guards in setPlay and showPlay no longer force the button hidden.
        isPaused = false
        tryPlayed = true
    }

    /**
     * Clears tryPlayed, so both guards keep the button hidden until event 100 arrives again. Alpha
     * goes back to 1 for the next fade.
     */
    private fun reset() {
        showPlay(false, true, null)
        rootView.visibility = View.GONE
        playButton.alpha = 1f
        tryPlayed = false
        isPaused = false
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {

        // Without a context or inflater, the layer adds no views.
        if (context == null || inflater == null) {
            return null
        }

        // Inflating against layerMainContainer with attachToRoot=false produces that container's
        // layout params. The RelativeLayout.LayoutParams cast below relies on this.
        rootView = inflater.inflate(R.layout.i0, layerMainContainer, false) as ConstraintLayout

        initView()

        val rootViewPair = Pair.create(rootView as View, rootView.layoutParams as RelativeLayout.LayoutParams)

        return mutableListOf(rootViewPair)
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.CENTER_LAYER.zIndex
    }

    override fun getSupportEvents(): ArrayList<Int> {
        // handleVideoEvent has branches for 100, 101, 104, 106, 1000203 and 1000205 from this
        // list.
        val supportEvents = ArrayList<Int>()
        supportEvents.addAll(
            arrayListOf(
                100,
                107,
                109,
                116,
                112,
                101,
                104,
                106,
                101,
                1000203,
                1000205
            )
        )
        return supportEvents
    }

    override fun createLayerStateInquirer(): LayerStateInquirer? {
        // Exposes showPlay to other layers under the ShowPlayCallback interface.
        return object : ShowPlayCallback {

            override fun showPlay(show: Boolean, animate: Boolean, function: (() -> Unit)?) {
                this@LandscapePlayButtonLayer.showPlay(show, animate, function)
            }
        }
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) return false

        when (event.type) {
            100 -> {
                handleTryPlay()
            }
            101 -> {
                reset()
            }
            104 -> {
                // Defaults to 0 when no PlayControlView inquirer is found. Only mode 1 suppresses
                // the animation, and isPaused is updated in every mode.
                var mode = getLayerStateInquirer(
                    PlayControlView::class.java
                )?.getControlMode() ?: 0
                // The hide animation runs only if the button was revealed by an earlier pause.
                if (mode != 1 && isPaused) {
                    setPlay(true, true)
                }
                isPaused = false
            }
            106 -> {
                var mode = getLayerStateInquirer(
                    PlayControlView::class.java
                )?.getControlMode() ?: 0
                // On pause in any mode but 1, the button is revealed with progress 0→0.6.
                if (mode != 1) {
                    setPlay(false, true)
                }
                isPaused = true
            }
            1000203 -> {
                // Shrinks to 48 dp at once, with no fade.
                playButton.setViewSize(PLAY_ICON_SMALL_SIZE, PLAY_ICON_SMALL_SIZE)
            }
            1000205 -> {
                // 按钮显示时先渐隐，结束后恢复默认尺寸
                if (playShown) {
                    showPlay(false, true) {
                        playButton.setViewSize(
                            PLAY_ICON_DEFAULT_SIZE,
                            PLAY_ICON_DEFAULT_SIZE
                        )
                    }
                } else {
                    // Nothing is visible, so the size goes back to 60 dp immediately.
                    playButton.setViewSize(PLAY_ICON_DEFAULT_SIZE, PLAY_ICON_DEFAULT_SIZE)
                }
            }
        }

        // Returns the base class result, so this layer's own handling does not decide whether the
        // event counts as consumed.
        return super.handleVideoEvent(event)
    }

}
