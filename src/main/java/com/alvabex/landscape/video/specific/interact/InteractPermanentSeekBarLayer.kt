/*
 * Draws a slim seek bar for interactive playback. It copies the playback position and the buffered
 * amount from player events onto the inherited seekBar, and it shows or hides its root view based
 * on layer events and on the interactive mode reported by a PlayerTitleView inquirer. onCreateView
 * inflates the root, then initView sets the margins and the starting visibility; after that,
 * handleVideoEvent sends progress and buffer events through updateTime and setSecondaryProgress.
 * While a PlayerMuteView inquirer reports a seek, position updates are skipped and the buffer bar
 * is held at zero. Every method first offers its call to the static IFixer and uses any non-null
 * result instead of its own body.
 */
package com.alvabex.landscape.video.specific.interact

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.h.a.layer.SeekBarLayer
import com.alvabex.landscape.video.protocol.player.PlayerMuteView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.protocol.player.PlayerVisibility
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setMargins
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.commonbase.ProgressEvent
import com.ss.android.videoshop.event.BufferUpdateEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent

class InteractPermanentSeekBarLayer : SeekBarLayer() {
    /**
     * When true, updateTime and the type-200 branch drop position updates, and
     * setSecondaryProgress forces the buffer bar to 0.
     */
    private var interactDisabled = false
    /**
     * Returns the duration unchanged unless the fixer supplies a value; updateTime passes the
     * result to seekBar.setProgress as the total.
     */
    private fun getVideoDuration(duration: Long): Long {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getVideoDuration",
                "(J)J",
                this, arrayOf(duration)
            )
            if (result != null) {
                return result.value as Long
            }
        }
        return duration
    }

    /**
     * Sets the buffered part of the bar, but writes 0 instead of percent while interaction is
     * disabled or a gesture seek is running, so a buffer update of 60 during a seek still leaves
     * the secondary bar empty.
     */
    private fun setSecondaryProgress(percent: Float) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "setSecondaryProgress",
                "(F)V",
                this,
                arrayOf(percent)
            ) != null
        ) {
            return
        }
        if (interactDisabled || isGestureProgress) {
            val secondaryProgress = 0f
            seekBar.setSecondaryProgress(secondaryProgress)
        } else {
            seekBar.setSecondaryProgress(percent)
        }
    }

    /**
     * True only when a PlayerMuteView inquirer is registered and reports isSeeking. It is false when
     * no such layer exists.
     */
    private val isGestureProgress: Boolean
        private get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val result = fix.fix("isGestureProgress", "()Z", this, arrayOf())
                if (result != null) {
                    return result.value as Boolean
                }
            }
            val playerMuteView = getLayerStateInquirer(
                PlayerMuteView::class.java
            )
            return playerMuteView != null && playerMuteView.isSeeking
        }
    /**
     * Hides the bar through alpha rather than visibility, so the GONE or VISIBLE state set by
     * handleVideoEvent is left as it was and onGestureSeekEnd only has to restore alpha 1.
     */
    private fun onGestureSeekBegin() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("onGestureSeekBegin", "()V", this, arrayOf()) != null) {
            return
        }
        rootView.alpha = 0f
    }

    private fun onGestureSeekEnd() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("onGestureSeekEnd", "()V", this, arrayOf()) != null) {
            return
        }
        rootView.alpha = 1f
    }

    /**
     * Rejects negative values, a position past the duration, and the disabled state before moving
     * the bar. For example, position 5000 with duration 4000 returns without touching the bar,
     * while 0 with 0 passes every check and reaches setProgress.
     */
    fun updateTime(position: Long, duration: Long) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "updateTime",
                "(JJ)V",
                this,
                arrayOf(position, duration)
            ) != null
        ) {
            return
        }
        if (position < 0 || duration < 0 || position > duration || interactDisabled) {
            return
        }
        val vDuration = getVideoDuration(duration)
        seekBar.setProgress(position, vDuration)
    }

    /**
     * Reads rootView, so it must run after onCreateView assigns it; super.initView runs before
     * seekBar is touched.
     */
    override fun initView(context: Context) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "initView",
                "(Landroid/content/Context;)V",
                this,
                arrayOf(context)
            ) != null
        ) {
            return
        }
        super.initView(context)
        // The starting visibility is VISIBLE only when a PlayerTitleView inquirer is found and
        // reports interactive mode on; otherwise it is GONE, including when no such inquirer
        // exists. In this package, InteractiveBridgeLayer's inquirer implements PlayerTitleView
        // and reads the mode from its panel.
        val playerTitleView = getLayerStateInquirer(
            PlayerTitleView::class.java
        )
        if (playerTitleView != null && playerTitleView.isInInteractiveModeOn()) {
            rootView.setVisibilityVisible()
        } else {
            rootView.setVisibilityGone()
        }
        seekBar.setMargins(leftMargin = 15.dpInt)
        seekBar.setMargins(rightMargin = 15.dpInt)
        seekBar.setRoundRaduis(0.dp)
    }

    /**
     * Exposes the layer as a PlayerVisibility inquirer whose gesture seek callbacks forward to the
     * private onGestureSeekBegin and onGestureSeekEnd, which fade rootView out and back in.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "createLayerStateInquirer",
                "()Lcom/ss/android/videoshop/api/LayerStateInquirer;",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as LayerStateInquirer
            }
        }
        return object : PlayerVisibility {
            override fun onGestureSeekBegin() {
                val fix = __fixer_ly06__
                // Inside the anonymous object, the this passed to the fixer is the inquirer
                // object, while the labeled this below reaches the layer's own method.
                if (fix != null && fix.fix("onGestureSeekBegin", "()V", this, arrayOf()) != null) {
                    return
                }
                this@InteractPermanentSeekBarLayer.onGestureSeekBegin()
            }

            override fun onGestureSeekEnd() {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix("onGestureSeekEnd", "()V", this, arrayOf()) != null) {
                    return
                }
                this@InteractPermanentSeekBarLayer.onGestureSeekEnd()
            }
        }
    }

    /**
     * Lists the event types this layer subscribes to; 1000052 and 1000051 have no branch in
     * handleVideoEvent and only reach super.handleVideoEvent.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as ArrayList<Int>
            }
        }
        val result = ArrayList<Int>()
        result.add(200)
        result.add(102)
        result.add(108)
        result.add(1051)
        result.add(1000154)
        result.add(1000052)
        result.add(1000051)
        result.add(1000204)
        result.add(1000205)
        return result
    }

    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getZIndex",
                "()I",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as Int
            }
        }
        return LandVideoLayerType.INTERACT_PERMANENT_SEEKBAR_SV.zIndex
    }

    /**
     * Updates the bar by event type, then returns super.handleVideoEvent's result for any non-null
     * event, so handling here never marks an event consumed by itself; a null event returns false.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "handleVideoEvent",
                "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z",
                this,
                arrayOf<Any?>(event)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (event != null) {
            when (event.type) {
                200 -> {
                    // Moves the bar only when the video is not loading, interaction is enabled and
                    // no gesture seek is running; the type check ignores other event classes that
                    // carry this type.
                    if (event is ProgressChangeEvent) {
                        if (!videoStateInquirer.isLoading
                            && !interactDisabled && !isGestureProgress
                        ) {
                            updateTime(event.position, event.duration)
                        }
                    }
                }
                108 -> {
                    if (event is BufferUpdateEvent) {
                        setSecondaryProgress(event.percent.toFloat())
                    }
                }
                // Fills the bar to its end by passing the duration as both position and total; a
                // 90000 duration gives updateTime(90000, 90000), and with no state inquirer it
                // becomes updateTime(0, 0).
                102 -> {
                    val duration = if (videoStateInquirer != null) videoStateInquirer!!.duration.toLong() else 0L
                    updateTime(duration, duration)
                }
                // Re-checks visibility with the same rule as initView, so a change in interactive
                // mode shows or hides the bar.
                1000154 -> {
                    val playerTitleView = getLayerStateInquirer(
                        PlayerTitleView::class.java
                    )
                    if (playerTitleView != null && playerTitleView.isInInteractiveModeOn()) {
                        rootView.setVisibilityVisible()
                    } else {
                        rootView.setVisibilityGone()
                    }
                }
                // These two types force the bar GONE or VISIBLE whatever the interactive mode is.
                1000205 -> {
                    rootView.setVisibilityGone()
                }
                1000204 -> {
                    rootView.setVisibilityVisible()
                }
                // Unlike type 200, this skips the loading and gesture checks; updateTime still
                // applies its range and interactDisabled checks.
                1051 -> {
                    if (event is ProgressEvent) {
                        updateTime(event.position, event.duration)
                    }
                }
                else -> {}
            }
            return super.handleVideoEvent(event)
        }
        return false
    }

    /**
     * Inflates R.layout.i1 against layerMainContainer without attaching it, stores it as rootView,
     * then runs initView. Returns null when context or inflater is missing; otherwise it returns a
     * single pair of the root view and its layout params.
     */
    override fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "onCreateView",
                "(Landroid/content/Context;Landroid/view/LayoutInflater;)Ljava/util/List;",
                this,
                arrayOf<Any?>(context, inflater)
            )
            if (result != null) {
                return result.value as MutableList<Pair<View, RelativeLayout.LayoutParams>>
            }
        }
        return if (context == null || inflater == null) {
            null
        } else {
            rootView = run {
                val container = layerMainContainer
                PreloadViewHelper.getPreloadView(
                    inflater,
                    context,
                    R.layout.i1,
                    container,
                    false
                )
            }
            initView(context)
            val view = rootView
            // The cast throws ClassCastException if the inflated view's params are not
            // RelativeLayout.LayoutParams.
            val lp = rootView.layoutParams as RelativeLayout.LayoutParams
            mutableListOf(Pair.create(view, lp))
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
