/*
 * Turns touch gestures on a landscape video player into actions: horizontal drags become seeking,
 * long presses speed up playback, pinches resize the video, and double taps record a play or pause
 * section. BaseGestureLayer calls the overridden gesture callbacks, and player events reach the
 * layer through handleVideoEvent. A drag only counts once a single finger has rested for
 * GESTURE_READY_DELAY. It then builds up an offset in handleProgressGesture and commits it in
 * onActionUpCancel. A long press starts in onLongPress and ends on finger release or on event 102.
 * Resizing compares the target view's scale with lastScale.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.feature.video.utils.VideoScreenUtils
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.protocol.player.PlayerMuteView
import com.alvabex.landscape.video.protocol.player.PlayerProgressView
import com.alvabex.landscape.video.protocol.player.PlayerShowable
import com.alvabex.landscape.video.protocol.player.PlayerTimer
import com.alvabex.landscape.video.protocol.player.PlayerVisibility
import com.alvabex.landscape.video.specific.layout.FillScreenController
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.dp
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.ProgressEvent
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.effect.VideoViewAnimator
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.mediaview.IGestureVideoView
import com.ss.android.videoshop.mediaview.IVideoViewContainer
import com.ss.android.videoshop.mediaview.LayerHostMediaLayout
import com.videogesture.layer.base.BaseGestureLayer
import com.videogesture.layer.base.view.VideoGestureLayout
import kotlin.math.min

/**
 * Every field below is returned to its starting value by reset() when event 101 arrives.
 */
class LandscapeVideoGestureLayer : BaseGestureLayer() {

    private var touching = false
    /**
     * Running offset for one horizontal drag. It is previewed as current position plus offset,
     * then turned into a clamped absolute target on release. It is cleared in onDown and after
     * each commit.
     */
    private var accumulatedSeekTime = 0L
    /**
     * Set on the first accepted progress callback of a drag and cleared on release. Other layers
     * read it through isSeeking and the state inquirer.
     */
    private var seeking = false
    private var longPressing = false
    private var longPressStartTime = 0L
    /**
     * Speed saved when a long press starts, so the release path can restore it.
     */
    private var originalSpeed = 1.0F
    /**
     * True only after one finger has stayed down for GESTURE_READY_DELAY with no second pointer.
     * handleProgressGesture does nothing while this is false.
     */
    private var gestureReady = false

    /** 上一次 scale 缩放值 */
    private var lastScale = 1.0F

    /**
     * Adds four event types to the base list. These are the types that handleVideoEvent handles
     * itself.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        val list = super.getSupportEvents()
        list.add(104)
        list.add(102)
        list.add(112)
        list.add(101)
        return list
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.VIDEO_GESTURE_LAYER_SV.zIndex
    }

    /**
     * Lets other layers that query this layer's state read its seeking flag.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerMuteView {
            override fun isSeeking(): Boolean {
                return this@LandscapeVideoGestureLayer.isSeeking()
            }
        }
    }

    fun isSeeking(): Boolean {
        return seeking
    }

    fun setLastVideoviewScale(scale: Float) {
        lastScale = scale
    }

    /**
     * Brightness and volume gestures have empty bodies, so vertical drags change neither one here.
     */
    override fun handleBrightnessGesture(distance: Float, gestureType: Int, startValue: Float, endValue: Float) {
    }

    override fun handleVolumeGesture(distance: Float, gestureType: Int, startValue: Float, step: Int) {
    }

    /**
     * pointerCount > 1 时(双指)认为是二级交互而非快进快退.
     */
    override fun setPointerCount(pointerCount: Int) {
        // A second finger cancels readiness, asks the parent not to intercept, and drops any
        // pending ready message. With one finger, for example, the message fires after 100 ms and
        // handleMsg sets gestureReady.
        if (pointerCount > 1) {
            gestureReady = false
            rootView?.parent?.requestDisallowInterceptTouchEvent(true)
            handler.removeMessages(MSG_ID_GESTURE_READY)
        } else if (pointerCount == 1 && !gestureReady) {
            // Sent again on each single-pointer report while not ready. It is removed if a second
            // pointer shows up first.
            handler.sendEmptyMessageDelayed(MSG_ID_GESTURE_READY, GESTURE_READY_DELAY)
        }
    }

    /** 重置 */
    private fun reset() {
        touching = false
        accumulatedSeekTime = 0
        seeking = false
        longPressing = false
        originalSpeed = 1.0F
        gestureReady = false
        lastScale = 1.0F
        // Haptic feedback is turned off here, and vibrate() turns it back on right before each
        // pulse.
        rootView?.isHapticFeedbackEnabled = false
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        // The view is made focusable in touch mode and is returned filling its parent on both
        // axes.
        rootView = applyLayerConfig(context)
        rootView?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT,
        )
        return mutableListOf(Pair(rootView as View, layoutParams))
    }

    /**
     * 处理 Gesture 触发的功能.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        event ?: return false
        when (event.type) {
            101 -> reset()
            104 -> {
                // Binds the current gesture target view and applies its scale limits.
                setTargetView()
            }

            112 -> {
                // Takes a new scale baseline from the target view, or 1.0 when there is no
                // container or target.
                lastScale = getTextureContainer()?.gestureTargetView?.scaleX ?: 1.0F
            }

            102 -> {
                // 长按倍速播放
                if (longPressing) {
                    longPressing = false

                    // 恢复倍速
                    execCommand(
                        BaseLayerCommand(217, originalSpeed)
                    )

                    getLayerStateInquirer(PlayerShowable::class.java)?.show(
                        false, true
                    )

                    originalSpeed = 1.0F
                }
            }
        }
        // After local handling, every event is still passed to the base class.
        return super.handleVideoEvent(event)
    }

    private fun checkInValidArea(y: Float): Boolean {
        // 上下各留 80dp
        val min = min(
            UIUtils.getScreenHeight(context),
            UIUtils.getScreenWidth(context)
        )
        // The point is checked against the shorter screen side. For example, at 1080 px with 80.dp
        // equal to 240 px, y must lie in [240, 840].
        val offset = 80.dp

        return !(y < offset || y > min - offset)
    }

    override fun handleMsg(msg: Message?) {
        if (msg != null) {
            when (msg.what) {
                // Only the ready message is handled here. Null messages are ignored and other
                // messages go to the base handler.
                MSG_ID_GESTURE_READY -> gestureReady = true
                else -> super.handleMsg(msg)
            }
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Each new touch starts with a zero offset, so an earlier drag never carries over.
        touching = false
        accumulatedSeekTime = 0
        return super.onDown(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        super.onScroll(e1, e2, distanceX, distanceY)
        // In these two states the parent may intercept again, which undoes the request made for
        // multi-touch.
        if (gestureState == 2 || gestureState == 3) {
            // 这两种手势状态下允许父 View 拦截事件
            rootView?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returns false whatever the base result was.
        return false
    }

    /**
     * 处理左右滑手势的快进快退.
     */
    override fun handleProgressGesture(
        scroll: Boolean,
        distance: Float,
        velocity: Float,
        duration: Int,
        actionUp: Float,
        actionDown: Float
    ) {
        // A drag before readiness is dropped, so seeking stays false and nothing builds up.
        if (!gestureReady) {
            return
        }
        // The begin notice is sent once per drag. In interactive mode it goes to the timer and
        // visibility views, otherwise to the progress view.
        if (!seeking) {
            seeking = true
            if (getInteractBridgeInquirer()?.isInInteractiveModeOn() == true) {
                getLayerStateInquirer(PlayerTimer::class.java)?.onGestureSeekBegin()
                getLayerStateInquirer(PlayerVisibility::class.java)?.onGestureSeekBegin()
            } else {
                getLayerStateInquirer(PlayerProgressView::class.java).onGestureSeekBegin()
            }
        }
        // The preview position is not clamped here, so it may fall below zero or past the duration
        // until release. Duration falls back to 0.
        accumulatedSeekTime += getProgressGestureForwardTime(scroll, distance, actionUp, actionDown)
        notifyEvent(ProgressEvent(accumulatedSeekTime + videoStateInquirer.currentPosition, videoStateInquirer?.duration?.toLong() ?: 0L, false))
    }

    /**
     * 计算左右滑动对应的快进快退时长.
     */
    override fun getProgressGestureForwardTime(
        scroll: Boolean,
        distance: Float,
        actionDown: Float,
        velocity: Float
    ): Long {
        // The offset is the drag's fraction of the layer width times the duration. For example,
        // 270 of 1080 px on a 120000 duration gives 30000, made negative when scroll is false.
        // Returns 0 without a root view.
        val width = rootView?.width ?: return 0
        return (distance / width * (videoStateInquirer?.duration?.toLong() ?: 0L)).toLong().let {
            if (!scroll) -it
            else it
        }
    }

    override fun onActionUpCancel() {
        super.onActionUpCancel()
        // 若在进行 progress scrolling, 则需要在手指抬起时 seekTo.
        if (seeking && videoStateInquirer != null) {
            seeking = false
            // The offset becomes an absolute position clamped to [0, duration]. For example, -5000
            // at position 3000 gives -2000, which becomes 0. An offset of 10000 at 55000 with a
            // 60000 duration becomes 60000.
            accumulatedSeekTime += videoStateInquirer.currentPosition
            val duration = videoStateInquirer.duration
            accumulatedSeekTime = when {
                accumulatedSeekTime < 0 -> 0
                accumulatedSeekTime > duration -> duration.toLong()
                else -> accumulatedSeekTime
            }
            // The end notice goes to the same branch that got the begin notice. Then command 209
            // carries the clamped position, and the offset is cleared.
            if (getInteractBridgeInquirer()?.isInInteractiveModeOn() == true) {
                getLayerStateInquirer(PlayerTimer::class.java).onGestureSeekEnd(
                    accumulatedSeekTime
                )
            } else {
                getLayerStateInquirer(PlayerProgressView::class.java).onGestureSeekEnd(
                    accumulatedSeekTime
                )
            }
            host?.execCommand(BaseLayerCommand(209, accumulatedSeekTime))
            accumulatedSeekTime = 0
        }

        // Ending a long press restores the saved speed and reports the held time in ms. It reports
        // an end percent, which is 100 when playback is complete. The last argument is true unless
        // interactive mode is on.
        if (longPressing) {
            longPressing = false
            // 恢复倍速
            execCommand(
                BaseLayerCommand(217, originalSpeed)
            )
            videoStateInquirer?.let { inquirer ->
                val now = System.currentTimeMillis()
                val speedDurationEnd = (now - longPressStartTime).toInt()
                val endAtPercent = if (inquirer.isVideoPlayCompleted) {
                    100
                } else {
                    PercentUtils.toPercent(inquirer.currentPosition.toLong(), inquirer.duration.toLong())
                }
                VideoEventReporter.reportAdjustPlaySpeed(
                    getPlayEntity(),
                    "gesture",
                    3.0F,
                    speedDurationEnd,
                    endAtPercent,
                    getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
                )
            }

            getLayerStateInquirer(PlayerShowable::class.java)?.show(
                false, true
            )
        }
    }

    override fun isResizable(): Boolean {
        // Resizing is disabled whenever the interact bridge reports interactive mode on.
        return getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
    }

    /**
     * Always reports full screen.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onResizeBegin() {
        super.onResizeBegin()
        notifyEvent(CommonLayerEvent(1000055))
    }

    override fun onResizeChanged() {
        super.onResizeChanged()
        notifyEvent(CommonLayerEvent(1000057))
    }

    override fun onResizeEnd() {
        // Nothing is resized without a target view. An unchanged scale only sends the end event.
        val gestureView = getTextureContainer()?.gestureTargetView ?: return
        if (gestureView.scaleX == lastScale) {
            notifyEvent(CommonLayerEvent(1000056))
            return
        }
        // For example, with lastScale 1.0, a scale of 1.2 means fill screen and 0.8 means not
        // fill.
        val isFillScreen = gestureView.scaleX > lastScale
        val videoViewAnimator = VideoViewAnimator(true)
        videoViewAnimator.setAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The baseline changes only when the animation ends, so the next pinch is compared
                // with the settled scale.
                setLastVideoviewScale(gestureView.scaleX)
                notifyEvent(CommonLayerEvent(1000056))
            }
        })

        VideoScreenUtils.applyResizeAnimatorParams(videoViewAnimator)
        val videoContext = VideoContext.getVideoContext(context)
        val mediaLayout: LayerHostMediaLayout? = videoContext?.layerHostMediaLayout
        // mediaLayout is null when the context has no VideoContext. It is still passed along
        // together with the direction and the animator.
        FillScreenController.setFillScreen(mediaLayout, isFillScreen, videoViewAnimator)
        VideoEventReporter.reportFitScreen(
            getPlayEntity(),
            "gesture",
            isFillScreen
        )

        // Reports 3 for fill and 0 otherwise.
        VideoEventReporter.reportAdjustScreenGesture(
            getPlayEntity(),
            if (isFillScreen) 3 else 0
        )

        // 震动反馈
        vibrate()
    }

    override fun onLongPress(e: MotionEvent) {
        // Long presses in the top or bottom 80 dp band, or while paused, are ignored, and the
        // speed stays the same.
        if (!checkInValidArea(e.y)) return
        if (videoStateInquirer?.isPaused == true) return
        longPressing = true
        longPressStartTime = System.currentTimeMillis()
        // The current speed is saved, with 1.0 when it cannot be read. The speed is then set to
        // 3.0, the same value reported on release.
        originalSpeed = videoStateInquirer?.playbackParams?.speed ?: 1.0F
        execCommand(
            BaseLayerCommand(217, 3.0F)
        )
        // Shows the overlay with true. Both end paths later call show(false, true).
        getLayerStateInquirer(PlayerShowable::class.java)?.show(
            true, true
        )
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Sends the event and records a pause section if playing, or a play section if not, before
        // the base class handles the tap.
        notifyEvent(CommonLayerEvent(1000150))
        videoStateInquirer?.let { inquirer ->
            if (inquirer.isPlaying) {
                PlayEntityUtils.putPauseSection(getPlayEntity(), "player_double_click")
            } else {
                PlayEntityUtils.putPlaySection(getPlayEntity(), "player_double_click")
            }
        }
        return super.onDoubleTap(e)
    }

    /** 为 gestureView 设置当前目标 view 和其 resize 的参数 */
    protected fun setTargetView() {
        (rootView as? VideoGestureLayout)?.let {
            val gestureView = getTextureContainer()?.gestureTargetView
            it.setVideoView(gestureView)
            setResizeParams(gestureView)
        }
    }

    protected fun setResizeParams(gestureView: IGestureVideoView?) {
        gestureView?.apply {
            // Allows scaling only, between 0.3 and 3.0, with no rotation or translation.
            setMaxScaleFactor(3.0f)
            setMinScaleFactor(0.3f)
            setRotatable(false)
            setScalable(true)
            setTranslatable(false)
        }
    }

    /**
     * Looked up again through VideoContext on every call. Returns null when any link is missing.
     */
    protected fun getTextureContainer(): IVideoViewContainer? {
        return VideoContext.getVideoContext(context)?.layerHostMediaLayout?.textureContainer
    }

    private fun getInteractBridgeInquirer(): PlayerTitleView? {
        return getLayerStateInquirer(PlayerTitleView::class.java)
    }

    private fun vibrate() {
        // Runs 50 ms later. FLAG_IGNORE_GLOBAL_SETTING makes the tap fire even when the system
        // haptic setting is off.
        handler.postDelayed(object : Runnable {
            override fun run() {
                rootView?.isHapticFeedbackEnabled = true
                rootView?.performHapticFeedback(
                    HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }, 50L)
    }

    companion object {
        /**
         * Message id for the ready signal, used only by setPointerCount and handleMsg.
         */
        private const val MSG_ID_GESTURE_READY = 1001
        /**
         * Delay in ms before a single finger counts as ready to seek.
         */
        private const val GESTURE_READY_DELAY = 100L
    }
}
