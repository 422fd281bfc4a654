/*
 * Drives a landscape video seek bar layer that enlarges while the user drags it or seeks by
 * gesture, then shrinks back. Playback events reach handleVideoEvent and update the times and the
 * buffered secondary progress through updateTime and setSecondaryProgress. Drag callbacks from the
 * seek bar's listener set isSeeking and turn a percent into milliseconds through getSeekPos. When
 * the drag ends they report the adjustment and send a seek command. Gesture seeks enter through
 * the PlayerTimer inquirer, which saves seekState at the start and restores it at the end. Every
 * visual change goes through setSeekSate, whose 300 ms show and hide animator sets cancel each
 * other and reset margins, translation and big labels when they end.
 */
package com.alvabex.landscape.video.specific.interact

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.h.a.layer.SeekBarLayer
import com.alvabex.feature.video.player.layer.progress.ThumbProgressInfo
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerMuteView
import com.alvabex.landscape.video.protocol.player.PlayerTimer
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.protocol.player.PlayerVisibility
import com.alvabex.landscape.video.protocol.player.ShowPlayCallback
import com.alvabex.landscape.video.specific.blur.BlurBackground
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.util.formatTime
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setHeight
import com.alvabex.utility.view.setMargins
import com.alvabex.utility.view.setPaddings
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.BufferUpdateEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent

class GestureSeekLayer : SeekBarLayer() {

    /**
     * Last state passed to setSeekSate: 0 is a thin, non-touchable bar, 1 and 2 are thin touchable
     * bars, and 3 is the enlarged bar. Transitions out of 3 animate only because setSeekSate reads
     * this old value before overwriting it at its end.
     */
    private var seekState = 0
    /**
     * Last progress from the drag callback, treated by getSeekPos as a percent from 0 to 100. It
     * is read again when the drag ends, where it is passed to the method of the same name.
     */
    var seekToPercent = 0f
    private var bigSeekShown = false
    /**
     * True only between onPageChanged and onIndexChanged of a bar drag. While it is set,
     * updateTime returns early and the secondary progress is drawn as 0, so playback ticks do not
     * move the thumb under the finger.
     */
    private var isSeeking = false
    /**
     * Seek bar margins, captured once in initView. Every margin animation and every hide reset
     * computes from these values.
     */
    private var defaultMarginLeft = 0
    private var defaultMarginRight = 0
    /**
     * Running show (state 3) and hide (state 1 or 2) animator sets. Starting one cancels the other
     * if it is still running; cancelling a hide fires its cancel listener.
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    /**
     * Position in ms and the BlurBackground.getPercent value captured when a drag or gesture seek
     * starts. Both go to VideoEventReporter as the starting point of the adjustment.
     */
    protected var seekStartPosition = 0L
    protected var seekStartPercent = 0
    /**
     * Wall-clock start and end of a seek. Their difference becomes the last argument of the
     * ThumbProgressInfo built by getProgressEvent.
     */
    private var seekBeginTime = 0L
    private var seekEndTime = 0L
    /**
     * seekState as it was when a gesture seek began, so that onGestureSeekEnd can return the bar
     * to that look.
     */
    private var savedSeekState = 0

    private val container: ConstraintLayout by bindView(R.id.my)
    private val currentTime: TextView by bindView(R.id.pd)
    private val totalTime: TextView by bindView(R.id.af2)
    private val bigCurrentTime: TextView by bindView(R.id.jz)
    private val bigTotalTime: TextView by bindView(R.id.k3)
    private val bigSeekShadow: ImageView by bindView(R.id.k2)
    private val fullScreenBtn: ImageView by bindView(R.id.xe)

    /**
     * Sets the layer up hidden, wires the full screen button, fixes paddings and margins, records
     * the default seek bar margins, and puts the bar in state 2 before attaching the drag
     * listener.
     */
    override fun initView(context: Context) {
        super.initView(context)
        // The layer starts GONE with alpha 0; only entering state 3 in landscape from state 2
        // makes it visible.
        rootView.setVisibilityGone()
        rootView.alpha = 0f
        fullScreenBtn.setVisibilityVisible()
        // A click forwards an exit event with reason "click" to the PlayerTitleView inquirer;
        // nothing happens when none is registered.
        fullScreenBtn.setOnClickListener {
            getLayerStateInquirer(PlayerTitleView::class.java)?.let {
                it.onReceiveExitEvent("click")
            }
        }
        totalTime.setMargins(rightMargin = tinyMarginPx)
        container.setPaddings(
            mediumMarginPx + largeMarginPx,
            -2147483647,
            smallMarginPx + largeMarginPx,
            -2147483647
        )
        bigCurrentTime.setMargins(bottomMargin = 20.dpInt)
        bigSeekShadow.setHeight(shadowSizePx)
        bigSeekShadow.setVisibilityVisible()
        bigSeekShown = false
        // This must come before setSeekSate or any animation, because all later margin resets
        // return to these values.
        defaultMarginLeft = (seekBar.layoutParams as ConstraintLayout.LayoutParams).leftMargin
        defaultMarginRight = (seekBar.layoutParams as ConstraintLayout.LayoutParams).rightMargin
        // Because isLand is false, this takes the non-animated branch: thin sizes, touchable bar,
        // and seekState becomes 2, so the first landscape state 3 reveals the root view.
        setSeekSate(2, false)
        seekBar.setOnSSSeekBarChangeListenerNew(object : com.ss.android.videoshop.commonbase.widget.ProgressCallback {
            // Called while the bar moves. It converts the percent to ms, e.g. progress 25 of a
            // 200000 ms video gives 50000, and updates the small labels and, when visible, the big
            // ones.
            override fun onSeekProgress(
                progress: Float,
                fromUser: Boolean,
                blnPreAction: Boolean,
                thumbX: Float,
                thumbY: Float
            ) {
                seekToPercent = progress
                // getVideoDuration returns its argument unchanged, so a missing state inquirer
                // gives 0 here, and getSeekPos then returns 0.
                val duration = this@GestureSeekLayer.getVideoDuration(
                    videoStateInquirer?.duration?.toLong() ?: 0L
                )
                val currentStr = getSeekPos(progress).formatTime(duration > 3600000)
                val totalStr = duration.formatTime()
                this@GestureSeekLayer.updateCurrentTime(currentStr)
                this@GestureSeekLayer.setTotalTime(totalStr)
            }

            // Drag start: marks isSeeking, records the start point for reporting, enlarges the
            // bar, and calls showControlsPair(false, true) on the PlayControlView inquirer.
            override fun onPageChanged(progress: Int) {
                isSeeking = true
                seekStartPercent = BlurBackground.getPercent(videoStateInquirer)
                seekStartPosition = (videoStateInquirer?.currentPosition)?.toLong() ?: 0L
                seekBeginTime = System.currentTimeMillis()
                setSeekSate(3, isLand = true)
                getLayerStateInquirer(PlayControlView::class.java)?.showControlsPair(false, true)
            }

            // Drag end: reports when a state inquirer exists, seeks to the last progress and
            // shrinks the bar to state 1. isSeeking is cleared only after the seek command, so
            // playback ticks resume afterwards.
            override fun onIndexChanged(progress: Int) {
                seekEndTime = System.currentTimeMillis()
                if (videoStateInquirer != null) {
                    VideoEventReporter.reportAdjustProgress(
                        playEntity, "player", getSeekPos(seekToPercent), seekToPercent.toInt(),
                        seekStartPosition, seekStartPercent, getProgressEvent(), 0L,
                        false
                    )
                }
                seekToPercent(seekToPercent)
                setSeekSate(1, isLand = true)
                getLayerStateInquirer(PlayControlView::class.java)?.showControlsPair(true, true)
                isSeeking = false
            }
        })
    }

    /**
     * The big label is written only while it is visible, so while hidden it keeps older text until
     * this runs again with it visible.
     */
    fun updateCurrentTime(time: String) {
        currentTime.text = time
        if (bigCurrentTime.visibility == View.VISIBLE) {
            bigCurrentTime.text = time
        }
    }

    /**
     * Returns its argument unchanged; every duration read in this class passes through it.
     */
    fun getVideoDuration(duration: Long): Long {
        return duration
    }

    /**
     * The big label shows a time T as " / T" and, like the current time, is only written while
     * visible.
     */
    fun setTotalTime(time: String) {
        totalTime.text = time
        if (bigTotalTime.visibility == View.VISIBLE) {
            bigTotalTime.text = " / $time"
        }
    }

    /**
     * A negated dimension resource. Animations scale it by percent/100 into
     * container.translationY: at 100 the container sits this full distance from rest, and at 0 it
     * is back at 0.
     */
    private val TRANSLATE_DISTANCE_SHOW: Float
        get() = -context.resources.getDimension(R.dimen.g4)

    /**
     * Exposes the layer as a PlayerTimer, so gesture seek begin and end reach the private
     * handlers. Calls must come in pairs, because the end handler restores the state the begin
     * handler saved.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerTimer {
            override fun onGestureSeekBegin() {
                this@GestureSeekLayer.onGestureSeekBegin()
            }

            override fun onGestureSeekEnd(position: Long) {
                this@GestureSeekLayer.onGestureSeekEnd(position)
            }
        }
    }

    /**
     * handleVideoEvent handles 200, 102, 108 and 1051 itself; the other two types are only passed
     * on to super.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(200, 102, 108, 1051, 1000052, 1000051)
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.INTERACT_BOTTOM_SEEKBAR_SV.zIndex
    }

    /**
     * Returns false for a null event. Otherwise it updates time or buffer progress for the handled
     * types and then returns super's result.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event != null) {
            when (event.type) {
                200 -> {
                    if (event is ProgressChangeEvent) {
                        // Skips ticks while loading, during a bar drag, or while the
                        // PlayerMuteView inquirer reports seeking, so playback does not overwrite
                        // the user's position.
                        if (!videoStateInquirer.isLoading && !isSeeking && !isGestureProgress()) {
                            this.updateTime(event.position, event.duration)
                        }
                    }
                }
                1051 -> {
                    if (event is com.ss.android.videoshop.commonbase.ProgressEvent) {
                        // Unlike type 200, this path skips the loading and gesture checks; only
                        // the guards inside updateTime apply.
                        this.updateTime(event.position, event.duration)
                    }
                }
                102 -> {
                    // Passes the duration as the position, so the bar is full and both labels show
                    // the total. When no state inquirer exists, both values are 0.
                    val duration = videoStateInquirer?.duration?.toLong() ?: 0L
                    this.updateTime(duration, duration)
                }
                108 -> {
                    if (event is BufferUpdateEvent) {
                        val percent = event.percent
                        setSecondaryProgress(percent.toFloat())
                    }
                }
            }
            return super.handleVideoEvent(event)
        }

        return false
    }

    /**
     * Draws 0 instead of the buffered amount whenever the bar is in state 0 or any seek is in
     * progress.
     */
    private fun setSecondaryProgress(progress: Float) {
        if (seekState == 0 || isSeeking || isGestureProgress()) {
            seekBar.setSecondaryProgress(0f)
        } else {
            seekBar.setSecondaryProgress(progress)
        }
    }

    /**
     * Rejects negative values, positions beyond the duration and ticks during a bar drag; e.g.
     * position 5000 with duration 4000 changes nothing. The formatting flag for the current time
     * is duration > 3600000.
     */
    fun updateTime(position: Long, duration: Long) {
        if (position < 0 || duration < 0 || position > duration
            || isSeeking
        ) {
            return
        }
        val actualDuration = getVideoDuration(duration)
        val currentStr = position.formatTime(actualDuration > 3600000)
        val totalStr = actualDuration.formatTime()
        currentTime.text = currentStr
        totalTime.text = totalStr
        // Unlike updateCurrentTime, this writes only the small labels; the big labels are fed by
        // the drag callback.
        seekBar.setProgress(position, actualDuration)
    }

    /**
     * Returns null when context or inflater is missing. Otherwise it inflates the layout and
     * assigns rootView before initView, which reads it. The single returned pair casts rootView's
     * params to RelativeLayout.LayoutParams, so the inflated root must carry that type.
     */
    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        if (context == null || inflater == null) {
            return null
        }
        rootView = PreloadViewHelper.getPreloadView(
            inflater, context,
            R.layout.i3, layerMainContainer, false
        )
        initView(context)
        return mutableListOf(
            Pair.create(
                rootView,
                rootView.layoutParams as RelativeLayout.LayoutParams
            )
        )
    }

    /**
     * Maps a percent from 0 to 100 onto the duration in ms; e.g. progress 40 with 90000 ms gives
     * 36000. A non-positive duration gives 0.
     */
    private fun getSeekPos(progress: Float): Long {
        val duration = getVideoDuration(videoStateInquirer?.duration?.toLong() ?: 0L)
        var seekTo = if (duration <= 0) 0L else duration
        if (seekTo > 0) {
            seekTo = (progress * 1.0f * seekTo / 100).toLong()
        }
        return seekTo
    }

    /**
     * Switches the seek bar between its states; state 3 is the enlarged bar shown while seeking.
     */
    private fun setSeekSate(state: Int, isLand: Boolean) {
        // State 0 applies thin sizes at once and makes the bar non-touchable; no visibility
        // changes and no animation.
        if (state == 0) {
            seekBar.setProgressColor(
                XGContextCompat.getColor(
                    context, R.color.l_
                )
            )
            seekBar.setThumbColor(XGContextCompat.getColor(context, R.color.fw))
            seekBar.setThumbRadius(6.dp)
            seekBar.setProgressHeight(2.dp)
            seekBar.setRoundRaduis(1.dp)
            seekBar.touchable = false
        } else if (state == 1 || state == 2) {
            // Only state 1 shows the small labels and the full screen button; state 2 leaves them
            // as they are.
            if (state == 1) {
                currentTime.visibility = View.VISIBLE
                totalTime.visibility = View.VISIBLE
                fullScreenBtn.visibility = View.VISIBLE
            }
            // The animated shrink runs only when leaving state 3 in landscape; otherwise the else
            // branch applies thin sizes directly.
            if (isLand && seekState == 3) {
                // For state 1, level runs from 100 to 0 in dp. At 100 the left margin is the
                // default minus 30 dp and the right the default minus 70 dp; both reach the
                // defaults at 0. For state 2 this animator gets no listener.
                val levelAnimator = ValueAnimator.ofInt(100, 0)
                if (state == 1) {
                    levelAnimator.addUpdateListener { animation ->
                        (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                            val level = (animation.animatedValue as? Int ?: 0).dpInt
                            params.leftMargin = seekDefaultMarginLeft - (level * 0.3).toInt()
                            params.rightMargin = seekDefaultMarginRight - (level * 0.7).toInt()
                            seekBar.layoutParams = params
                            // bar上的图标透明度
                            val alpha = 1 - level.toFloat() / 100
                            currentTime.alpha = alpha
                            totalTime.alpha = alpha
                            fullScreenBtn.alpha = alpha
                        }
                    }
                }
                // Percent runs from 100 to 0 and scales the bar linearly: height 14 to 2 dp, thumb
                // radius 16 to 6 dp, corner radius 4 to 1 dp. At 50 these are 8, 11 and 2.5 dp.
                // Big label alpha follows percent/100.
                val roundRadisAnimator = ValueAnimator.ofFloat(100f, 0f)
                roundRadisAnimator.addUpdateListener { animation ->
                    val percent = animation.animatedValue as? Float ?: 0f
                    seekBar.setProgressHeight((2 + 12.0f * percent / 100f).dp)
                    seekBar.setThumbRadius((6 + 10.0f * percent / 100f).dp)
                    seekBar.setRoundRaduis((1 + 3.0f * percent / 100f).dp)
                    val alpha = percent / 100f
                    bigCurrentTime.alpha = alpha
                    bigTotalTime.alpha = alpha
                    seekBar.invalidate()
                }
                // Only the state 2 hide fades the shadow; state 1 leaves the shadow's alpha
                // unchanged.
                if (state == 2) {
                    roundRadisAnimator.addUpdateListener { animation ->
                        val percent = animation.animatedValue as? Float ?: 0f
                        bigSeekShadow.alpha = percent / 100
                    }
                }
                // Slides the container back toward 0 and shrinks the shadow from 128 dp to 72 dp,
                // e.g. 100 dp at percent 50.
                roundRadisAnimator.addUpdateListener { animation ->
                    val percent = animation.animatedValue as? Float ?: 0f
                    container.translationY = TRANSLATE_DISTANCE_SHOW * percent / 100

                    val height = 72.dpInt + (56.dpInt * percent / 100).toInt()
                    bigSeekShadow.setHeight(height)
                }
                val animatorSet = AnimatorSet()
                // Both animators run together over 300 ms.
                animatorSet.duration = 300
                animatorSet.playTogether(levelAnimator, roundRadisAnimator)
                if (state == 2) {
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        // Hiding completes only here: the layer goes GONE, margins return to
                        // default and the PlayerVisibility inquirer is told the gesture seek ended.
                        override fun onAnimationEnd(animation: Animator) {
                            rootView.visibility = View.GONE
                            rootView.alpha = 0f

                            container.translationY = 0f
                            bigSeekShown = false
                            bigSeekShadow.alpha = 1f
                            bigCurrentTime.visibility = View.GONE
                            bigTotalTime.visibility = View.GONE
                            (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                                params.leftMargin = seekDefaultMarginLeft
                                params.rightMargin = seekDefaultMarginRight
                                seekBar.layoutParams = params
                            }
                            getLayerStateInquirer(PlayerVisibility::class.java)?.onGestureSeekEnd()
                        }

                        // A cancelled hide resets the same views but does not call
                        // PlayerVisibility.onGestureSeekEnd().
                        override fun onAnimationCancel(animation: Animator) {
                            rootView.visibility = View.GONE
                            rootView.alpha = 0f

                            container.translationY = 0f
                            bigSeekShown = false
                            (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                                params.leftMargin = seekDefaultMarginLeft
                                params.rightMargin = seekDefaultMarginRight
                                seekBar.layoutParams = params
                            }
                            bigCurrentTime.visibility = View.GONE
                            bigTotalTime.visibility = View.GONE
                        }
                    })
                } else if (state == 1) {
                    // State 1's end and cancel handlers restore only the big labels, translation
                    // and margins; the root view stays visible.
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            bigCurrentTime.visibility = View.GONE
                            bigTotalTime.visibility = View.GONE
                            container.translationY = 0f
                            (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                                params.leftMargin = seekDefaultMarginLeft
                                params.rightMargin = seekDefaultMarginRight
                                seekBar.layoutParams = params
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            bigCurrentTime.visibility = View.GONE
                            bigTotalTime.visibility = View.GONE
                            container.translationY = 0f
                            (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                                params.leftMargin = seekDefaultMarginLeft
                                params.rightMargin = seekDefaultMarginRight
                                seekBar.layoutParams = params
                            }
                        }
                    })
                }
                // A running show is cancelled before the hide starts. The show set has no
                // listener, so cancelling it leaves its views at their current values until this
                // hide animates them.
                if (showAnimator?.isRunning == true) {
                    showAnimator?.cancel()
                }
                hideAnimator = animatorSet
                animatorSet.start()
            } else {
                // Non-animated path, also taken from initView: thin sizes are applied directly.
                seekBar.setThumbRadius(6.dp)
                seekBar.setProgressHeight(2.dp)
                seekBar.setRoundRaduis(1.dp)
            }
            // Whichever path ran, states 1 and 2 end touchable with the same progress and thumb
            // colors.
            seekBar.setProgressColor(
                XGContextCompat.getColor(
                    context, R.color.l_
                )
            )
            seekBar.setThumbColor(XGContextCompat.getColor(context, R.color.fw))
            seekBar.touchable = true
        } else if (state == 3) {
            // Outside landscape, state 3 jumps straight to the enlarged sizes and an opaque
            // shadow, hides the small labels, and neither animates nor touches the root view.
            if (!isLand) {
                seekBar.setProgressHeight(14.dp)
                seekBar.setThumbRadius(16.dp)
                seekBar.setRoundRaduis(4.dp)
                currentTime.visibility = View.GONE
                totalTime.visibility = View.GONE
                bigSeekShadow.visibility = View.VISIBLE
                bigSeekShadow.alpha = 1f
            } else {
                // Cancelling a running hide triggers its onAnimationCancel, which runs before the
                // visibility changes below.
                if (hideAnimator?.isRunning == true) {
                    hideAnimator?.cancel()
                }
                // Only from state 2, where the root is hidden, is the root shown and the container
                // placed at the full offset; the small labels and button vanish at once instead of
                // fading.
                if (seekState == 2) {
                    rootView.visibility = View.VISIBLE
                    rootView.alpha = 1f
                    bigSeekShown = true
                    container.translationY = TRANSLATE_DISTANCE_SHOW

                    currentTime.visibility = View.GONE
                    totalTime.visibility = View.GONE
                    fullScreenBtn.visibility = View.GONE
                }
                bigSeekShadow.visibility = View.VISIBLE
                bigCurrentTime.visibility = View.VISIBLE
                bigTotalTime.visibility = View.VISIBLE
                // The big labels start transparent and fade in with the size animator below.
                bigCurrentTime.alpha = 0f
                bigTotalTime.alpha = 0f
                // The margin animator gets a listener only when not coming from state 2. It moves
                // the margins from the defaults to the defaults minus 30 dp and 70 dp and fades
                // the small labels and button.
                val levelAnimator = ValueAnimator.ofInt(0, 100)
                if (seekState != 2) {
                    levelAnimator.addUpdateListener { animation ->
                        (seekBar.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                            val level =
                                (animation.animatedValue as? Int ?: 0).dpInt
                            params.leftMargin = seekDefaultMarginLeft - (level * 0.3).toInt()
                            params.rightMargin = seekDefaultMarginRight - (level * 0.7).toInt()
                            seekBar.layoutParams = params
                            val alpha = 1 - level.toFloat() / 100
                            currentTime.alpha = alpha
                            totalTime.alpha = alpha
                            fullScreenBtn.alpha = alpha
                        }
                    }
                }
                // Mirror of the hide: percent runs from 0 to 100, growing height from 2 to 14 dp,
                // thumb from 6 to 16 dp and corners from 1 to 4 dp, and fading the big labels in.
                val roundRadisAnimator = ValueAnimator.ofFloat(0f, 100f)
                roundRadisAnimator.addUpdateListener { animation ->
                    val percent = animation.animatedValue as? Float ?: 0f
                    seekBar.setProgressHeight((2 + 12.0f * percent / 100f).dp)
                    seekBar.setThumbRadius((6 + 10.0f * percent / 100f).dp)
                    seekBar.setRoundRaduis((1 + 3.0f * percent / 100f).dp)
                    val alpha = percent / 100f
                    bigCurrentTime.alpha = alpha
                    bigTotalTime.alpha = alpha
                    seekBar.invalidate()
                }
                if (seekState == 2) {
                    // Only an entry from state 2 fades the shadow in; from other states it stays
                    // at the alpha it already has.
                    roundRadisAnimator.addUpdateListener { animation ->
                        val percent = animation.animatedValue as? Float ?: 0f
                        bigSeekShadow.alpha = percent / 100
                    }
                }
                // Moves container translation from 0 to the full offset and grows the shadow from
                // 72 dp to 128 dp.
                roundRadisAnimator.addUpdateListener { animation ->
                    val percent = animation.animatedValue as? Float ?: 0f
                    container.translationY = TRANSLATE_DISTANCE_SHOW * percent / 100

                    val height = 72.dpInt + (56.dpInt * percent / 100).toInt()
                    bigSeekShadow.setHeight(height)
                }
                val animatorSet = AnimatorSet()
                animatorSet.duration = 300
                animatorSet.playTogether(levelAnimator, roundRadisAnimator)
                // Stored so that a later hide can cancel it; the show set has no end or cancel
                // listener.
                showAnimator = animatorSet
                animatorSet.start()
            }
            seekBar.touchable = true
            seekBar.setThumbColor(XGContextCompat.getColor(context, R.color.fw))
            seekBar.setProgressColor(
                XGContextCompat.getColor(
                    context, R.color.l_
                )
            )
            // State 3 always clears the buffered segment, matching the rule in
            // setSecondaryProgress.
            seekBar.setSecondaryProgress(0f)
        }
        // Stored last, so every check above compares against the previous state.
        seekState = state
    }

    /**
     * Only the last argument varies: the seek duration, e.g. a begin of 1000 and an end of 1750
     * give 750.
     */
    private fun getProgressEvent(): ThumbProgressInfo {
        return ThumbProgressInfo(
            false,
            false,
            false,
            false,
            false,
            false,
            -1,
            0L,
            0L,
            0L,
            seekEndTime - seekBeginTime
        )
    }

    /**
     * Saves the state, records the start point and enlarges the bar. The control pair is hidden
     * only if the bar was in state 1, and showPlay(false, true, null) is called only when not
     * playing.
     */
    private fun onGestureSeekBegin() {
        savedSeekState = seekState
        seekStartPercent = BlurBackground.getPercent(videoStateInquirer)
        seekStartPosition = (videoStateInquirer?.currentPosition)?.toLong() ?: 0L
        seekBeginTime = System.currentTimeMillis()
        setSeekSate(3, isLand = true)
        if (savedSeekState == 1) {
            getLayerStateInquirer(PlayControlView::class.java)?.showControlsPair(false, true)
        }
        if (videoStateInquirer?.isPlaying != true) {
            getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(false, true, null)
        }
    }

    /**
     * Reports with source "player_slide" and percent position*100/duration, e.g. 30000 of 120000
     * gives 25, or 0 when the duration is not positive. A saved state 0 comes back as state 1, so
     * a non-touchable bar returns touchable with labels.
     */
    private fun onGestureSeekEnd(position: Long) {
        seekEndTime = System.currentTimeMillis()
        videoStateInquirer?.also { vsi ->
            VideoEventReporter.reportAdjustProgress(
                playEntity, "player_slide",
                position, if (vsi.duration <= 0) 0 else (position * 100 / vsi.duration).toInt(),
                seekStartPosition, seekStartPercent, getProgressEvent(), 0L,
                false
            )
        }
        setSeekSate(if (savedSeekState == 0) 1 else savedSeekState, isLand = true)
        if (savedSeekState == 1) {
            getLayerStateInquirer(PlayControlView::class.java)?.showControlsPair(true, true)
        }
        if (videoStateInquirer?.isPlaying != true) {
            getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(true, true, null)
        }
    }

    /**
     * Converts the percent to ms and wraps it in a BaseLayerCommand of type 209 for host; nothing
     * is sent when host is null.
     */
    private fun seekToPercent(progress: Float) {
        val seekTo = getSeekPos(progress)
        host?.a(BaseLayerCommand(209, seekTo))
    }

    protected fun isGestureProgress(): Boolean {
        // This is the PlayerMuteView inquirer's isSeeking value, and false when no such inquirer
        // exists.
        return getLayerStateInquirer(PlayerMuteView::class.java)?.isSeeking ?: false
    }

    /**
     * Read-only access to the margins captured in initView; all margin animations and resets use
     * these.
     */
    val seekDefaultMarginLeft: Int
        get() = defaultMarginLeft

    val seekDefaultMarginRight: Int
        get() = defaultMarginRight

    /**
     * Pixel sizes converted from dp once, when the companion object is first initialized.
     */
    companion object {

        private val smallMarginPx = 8.dpInt
        private val tinyMarginPx = 10.dpInt
        private val mediumMarginPx = 12.dpInt
        private val largeMarginPx = 16.dpInt
        private val shadowSizePx = 72.dpInt
        private val shadowMaxHeightPx = 128.dpInt
    }
}
