/*
 * Builds the bottom toolbar of the landscape video player, with play/pause, clarity, speed,
 * volume, brightness, more and danmaku controls. onCreateView inflates a preloaded layout and
 * initView wires each button, mostly to post layer events, while handleVideoEvent forwards every
 * event to the danmaku host and keeps the play/pause Lottie progress in step with playback. Show
 * and hide go through the PlayerGestureView inquirer: show flips `showing`, refreshes the labels
 * and returns alpha and translation animators that the caller starts. The fields `showing`,
 * `playing` and `speedChanged` are shared by these paths, and dismissGesture resets them to
 * hidden.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.h.a.layer.ConstraintVideoLayer
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.danmaku.DanmakuHost
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.video.protocol.player.PlayerGestureView
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.setVisibilityInVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.ttm.player.PlaybackParams
import java.util.ArrayList

/**
 * 底部工具栏按钮
 */
open class BottomToolbarLayer : ConstraintVideoLayer() {

    /**
     * Written by show and dismissGesture; show returns early when the requested visibility already
     * matches it.
     */
    private var showing = false

    /**
     * Written as 1 (shown) or 2 (hidden) by show, and reset to 0 by dismissGesture through
     * setState.
     */
    private var state = 0

    /**
     * Tracks the state the play/pause icon shows; setPlay uses it to skip repeated calls, and
     * initView uses it to pick the starting Lottie progress.
     */
    private var playing = false

    val container: ConstraintLayout by createViewProvider(R.id.kg)

    val playPreButton: ImageView by createViewProvider(R.id.a4v)

    val playPauseButton: AsyncLottieAnimationView by createViewProvider(R.id.a4u)

    val playNextButton: ImageView by createViewProvider(R.id.a4s)

    val danmakuContainer: FrameLayout by createViewProvider(R.id.pt)

    val danmakuLayout: ConstraintLayout by createViewProvider(R.id.ps)

    val speedButton: TextView by createViewProvider(R.id.aaq)

    val clarityButton: TextView by createViewProvider(R.id.mk)

    val epsideButton: TextView by createViewProvider(R.id.st)

    val volumeButton: TextView by createViewProvider(R.id.ak7)

    val brightnessButton: TextView by createViewProvider(R.id.kt)

    val moreButton: ImageView by createViewProvider(R.id.a22)

    /**
     * Once true, getSpeedString shows the player's real speed; only dismissGesture clears it.
     */
    private var speedChanged = false

    /**
     * Bound to the danmaku views in initView and given every non-null event before the switch in
     * handleVideoEvent.
     */
    private val danmakuHost = DanmakuHost()

    /**
     * Event types this layer subscribes to; five have a branch in handleVideoEvent, while 200 and
     * 102 reach only danmakuHost and super.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        val events = arrayListOf<Int>()
        events.add(104)
        events.add(106)
        events.add(100)
        events.add(117)
        events.add(1000163)
        // play position and completion, for the danmaku clock
        events.add(200)
        events.add(102)
        return events
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.BOTTOM_TOOLBAR_SV.zIndex
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        // Without a context or inflater the layer adds no views.
        if (context == null || inflater == null) return null
        mRootView = PreloadViewHelper.getPreloadView(inflater, context, R.layout.i4, layerMainContainer, false) as ConstraintLayout
        // initView needs mRootView already set, since it hides the root and resolves the child
        // views.
        initView(context)
        return mutableListOf(Pair.create(mRootView as View, mRootView.layoutParams as RelativeLayout.LayoutParams))
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) return false
        // Runs for every event, including types with no branch below.
        danmakuHost.onVideoEvent(event)
        when (event.type) {
            104 -> {
                setPlay(true)
            }

            106 -> {
                setPlay(false)
            }

            100 -> {
                // Sets the icon to progress 0 at once and marks playing directly, so a following
                // setPlay(true) returns early instead of animating.
                playPauseButton.progress = 0.0f
                playing = true
            }

            117 -> {
                clarityButton.text = getResolutionString()
            }

            // playback speed changed
            1000163 -> {
                speedChanged = true
            }
        }
        // The return value always comes from super; the branches above only update state and
        // views.
        return super.handleVideoEvent(event)
    }

    override fun createLayerStateInquirer(): LayerStateInquirer {
        // Bridges the gesture controller to this layer: showGesture hands back show's animators
        // without starting them, and canResetPlayControl forwards to the overridable method.
        return object : PlayerGestureView {
            override fun showGesture(visible: Boolean, animated: Boolean): List<Pair<String, Animator>>? {
                return show(visible, animated)
            }

            override fun dismissGesture() {
                // Hides at once and restores the hidden offset with full alpha, so the next
                // animated show runs from below and its alpha animator goes from 1 to 1.
                mRootView.visibility = View.GONE
                mRootView.translationY = getTRANSLATE_DISTANCE_HIDE()
                mRootView.alpha = 1f
                showing = false
                setState(0)
                setSpeedChanged(false)
            }

            override fun onGestureEnd() {
                mRootView.setVisibilityInVisible()
            }

            override fun canResetPlayControl(): Boolean {
                return this@BottomToolbarLayer.canResetPlayControl()
            }
        }
    }

    override fun initView(context: Context) {
        super.initView(context)
        // Starts hidden and pushed down by the hide distance, so the first animated show slides up
        // into place.
        mRootView.visibility = View.GONE
        mRootView.translationY = getTRANSLATE_DISTANCE_HIDE()
        container.visibility = View.VISIBLE
        playPauseButton.progress = if (playing) 0.0f else 0.5f
        // setPlay runs first, so isPlaying() below already gives the new state: from paused it
        // records a play section and sends command 207, from playing a pause section and command
        // 208, and it posts event 1000150 either way.
        playPauseButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setPlay(isPlaying().not())
                if (isPlaying()) {
                    videoStateInquirer?.let {
                        PlayEntityUtils.putPlaySection(playEntity, "button")
                    }
                    execCommand(BaseLayerCommand(207))
                } else {
                    videoStateInquirer?.let {
                        PlayEntityUtils.putPauseSection(playEntity, "button")
                    }
                    execCommand(BaseLayerCommand(208))
                }
                notifyEvent(CommonLayerEvent(1000150))
            }
        })
        // The volume, brightness, speed, clarity and more buttons only post layer events for other
        // layers to act on; the more button also reports a click with "point_panel".
        volumeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                notifyEvent(CommonLayerEvent(1000156))
            }
        })
        brightnessButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                notifyEvent(CommonLayerEvent(1000157))
            }
        })
        speedButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                notifyEvent(CommonLayerEvent(1000158))
            }
        })
        clarityButton.text = getResolutionString()
        clarityButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                notifyEvent(CommonLayerEvent(1000159))
            }
        })
        moreButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                notifyEvent(CommonLayerEvent(1000162))
                VideoEventReporter.reportMoreClick(playEntity, "point_panel")
            }
        })
        service(IFeedTabService::class).adjustLandscapeLayout(container)
        // Binding comes last, after the container layout has been adjusted by the feed tab
        // service.
        danmakuHost.bindToolbar(this, danmakuLayout, danmakuContainer)
    }

    protected open fun show(visible: Boolean, animated: Boolean): List<Pair<String, Animator>>? {
        // A repeated call returns null, so the caller gets no animators to run.
        if (visible == showing) return null
        showing = visible
        var animators: List<Pair<String, Animator>>? = null
        if (visible) {
            // Only becoming visible refreshes the clarity and speed labels.
            mRootView.visibility = View.VISIBLE
            clarityButton.text = getResolutionString()
            speedButton.text = getSpeedString()
        }
        // Without animation only visibility changes; translation and alpha stay as they were.
        if (!animated) {
            mRootView.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            animators = buildShowAnimator(visible)
        }
        // 1: shown, 2: hidden
        state = if (visible) 1 else 2
        return animators
    }

    /**
     * Both animators start from the view's current alpha and translation, so a hide built during a
     * half-finished show continues from where the view is.
     */
    protected fun buildShowAnimator(visible: Boolean): List<Pair<String, Animator>> {
        val alpha = ObjectAnimator.ofFloat(
            mRootView,
            View.ALPHA,
            mRootView.alpha,
            if (visible) 1f else 0f
        )
        val translation = ObjectAnimator.ofFloat(
            mRootView,
            View.TRANSLATION_Y,
            mRootView.translationY,
            if (visible) 0f else getTRANSLATE_DISTANCE_HIDE()
        )
        alpha.duration = 300
        translation.duration = 500
        // The elastic interpolator gives a 500 ms settle, longer than the 300 ms fade.
        translation.interpolator = ElasticInterpolator(4F)
        translation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // When hiding, the view becomes GONE only after the slide ends, so the animation
                // stays visible.
                if (!visible) {
                    mRootView.visibility = View.GONE
                }
            }

            // This two-argument overload makes the view visible when a show animation starts.
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                if (visible) {
                    mRootView.visibility = View.VISIBLE
                }
            }
        })
        val animators: MutableList<Pair<String, Animator>> = ArrayList()
        // Pairs are keyed by property name, "alpha" and "translationY".
        animators.add(Pair(View.ALPHA.name, alpha))
        animators.add(Pair(View.TRANSLATION_Y.name, translation))
        return animators
    }


    /**
     * The Lottie icon uses two half ranges: playing animates 0.5→1.0 and pausing 0.0→0.5, each
     * over 500 ms.
     */
    open fun setPlay(play: Boolean) {
        if (playing == play) {
            return
        }
        playing = play
        val startValue = if (play) 0.5f else 0.0f
        val endValue = if (play) 1.0f else 0.5f
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        // If the animated value is not a Float, the end value is used.
        animator.addUpdateListener { animation -> playPauseButton.progress = animation.animatedValue as? Float ?: endValue }
        animator.duration = 500
        animator.start()
    }

    fun setState(state: Int) {
        this.state = state
    }

    fun setSpeedChanged(speedChanged: Boolean) {
        this.speedChanged = speedChanged
    }

    override fun isShowing() = showing

    fun isPlaying() = playing

    /**
     * Read from resources in pixels on each call and used as the downward translation when hidden.
     */
    fun getTRANSLATE_DISTANCE_HIDE() = context.resources.getDimension(R.dimen.d5)

    /**
     * Returns the default label when there is no state inquirer; otherwise the 2K and 4K checks
     * come first, then the resolution info's bottomText if both exist.
     */
    open fun getResolutionString(): String {
        var resolution = context.getString(R.string.ads)
        videoStateInquirer?.let {
            val currentResolution: String? = videoStateInquirer?.getCurrentQualityDesc()
            if (ResolutionManager.isQuality2K(currentResolution)) {
                resolution = context.getString(R.string.adt)
            } else if (ResolutionManager.isQuality4K(currentResolution)) {
                resolution = context.getString(R.string.adu)
            } else {
                ResolutionManager.getResolutionInfo(currentResolution)?.let {
                    it.bottomText?.apply {
                        resolution = this
                    }
                }
            }
        }
        return resolution
    }

    /**
     * Shows the default label unless the speed has changed or an extended speed other than 100 is
     * configured; in either case speedChanged becomes true and the label is formatted with
     * params.speed, for example 1.5, and stays the default if params is null.
     */
    open fun getSpeedString(): String {
        var speed = context.getString(R.string.adp)
        videoStateInquirer?.let {
            if (speedChanged || (VideoConfig.isSpeedExtendOpen() && VideoConfig
                    .getExtendSpeed() != 100)
            ) {
                speedChanged = true
                val params: PlaybackParams? = videoStateInquirer?.getPlaybackParams()
                if (params != null) {
                    speed = context.getString(R.string.adq, params.speed.toString())
                }
            }
        }
        return speed
    }

    /**
     * Forwarded through the gesture inquirer; subclasses can return false.
     */
    open fun canResetPlayControl(): Boolean {
        return true
    }

    companion object
}
