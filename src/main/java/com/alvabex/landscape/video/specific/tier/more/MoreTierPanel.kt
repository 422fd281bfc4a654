/*
 * A settings panel that slides in from the right edge of a video player, with a grid of function
 * entries, brightness and volume bars dragged sideways, and a pair of loop-mode buttons. initViews
 * sets up views and listeners once, and updateDataAndUI rebuilds the function list and refreshes
 * both bars and the loop selection. The grid adapter reads that list through getFunctionsData. A
 * drag on either bar runs as down, move, up: down records the starting progress, each move adds
 * the finger delta to a running total mapped onto 0..100, and up clears that state and reports the
 * change. The Lottie icons follow the same progress, with short animators covering the values at 0
 * and 100.
 */
package com.alvabex.landscape.video.specific.tier.more

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.video.utils.ViewActivityUtils
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.layer.base.FunctionLayer
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.item.TierLayerView
import com.alvabex.landscape.video.specific.tier.more.item.DislikeItem
import com.alvabex.landscape.video.specific.tier.more.item.FillScreenItem
import com.alvabex.landscape.video.specific.tier.more.item.ReportItem
import com.alvabex.landscape.video.specific.tier.more.item.ShareItem
import com.alvabex.utility.BrightnessUtils
import com.alvabex.utility.MathUtils
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent

open class MoreTierPanel(context: Context, root: ViewGroup, override val layer: FunctionLayer) :
    TierLayerView(context, root, layer) {

    val recyclerView: RecyclerView by findView(R.id.uy)
    val brightProgress: ProgressBar by findView(R.id.kq)
    val volumeProgress: ProgressBar by findView(R.id.aka)
    val loopDisableBtn: TextView by findView(R.id.a19)
    val loopSingleBtn: TextView by findView(R.id.a1_)
    val brightIcon: LottieAnimationView by findView(R.id.kp)
    val volumeIcon: LottieAnimationView by findView(R.id.ak9)

    /**
     * Set true while a finger is down on the volume bar and false on release or cancel; the
     * brightness flag below works the same way for its bar.
     */
    var isVolumeTouched = false
    var isBrightTouched = false

    /**
     * Runs the icon from 0.67, the value the linear mapping approaches just below 100 percent (99
     * gives 0.663), up to 1 over 300 ms once the bar reaches 100.
     */
    private val brightHundredAnimator = ValueAnimator.ofFloat(0.67f, 1f).apply {
        duration = 300
        addUpdateListener {
            brightIcon.progress = (it.animatedValue as? Float) ?: 1f
        }
    }
    /**
     * Guard that starts the zero animator at most once while the bar stays at 0 during a drag; it
     * is cleared as soon as the progress leaves 0.
     */
    private var volumeZeroStarted = false
    private val volumeZeroAnimator by lazy {
        // From 0.25, the lowest value of the linear mapping (progress 1 gives 0.255), down to 0
        // when the volume reaches 0.
        ValueAnimator.ofFloat(0.25f, 0f).apply {
            duration = 300
            addUpdateListener {
                volumeIcon.progress = (it.animatedValue as? Float) ?: 0f
            }
        }
    }
    private var volumeHundredStarted = false
    private val volumeHundredAnimator by lazy {
        // From 0.75, where the linear mapping ends (progress 99 gives 0.745), up to 1 when the
        // volume reaches 100.
        ValueAnimator.ofFloat(0.75f, 1f).apply {
            duration = 300
            addUpdateListener {
                volumeIcon.progress = (it.animatedValue as? Float) ?: 1f
            }
        }
    }
    private var brightHundredStarted = false


    /**
     * Both bar listeners share this value. It holds the x of the previous event, so each
     * ACTION_MOVE yields the delta since the last event, and the first move is measured from the
     * down point.
     */
    var lastX = 0F
    /**
     * Sum of all move deltas since the press. Dividing it by the bar width makes the drag relative
     * to startProgress rather than to the touch position.
     */
    private var totalDeltaX = 0F
    private var touchStartX: Float = -1f
    private var startProgress: Int = -1
    /**
     * Rebuilt by updateDataAndUI and handed to the adapter by reference, so any change to it needs
     * a notify call on the adapter.
     */
    private val functions: MutableList<FunctionItem> = mutableListOf()


    /**
     * Runs inside the constructor, before the initializers of any subclass of this open class.
     */
    init {
        setGravity(Gravity.RIGHT)
        addToRoot()
    }


    override fun initViews() {
        super.initViews()
        recyclerView.apply {
            // Four columns per row; at most four items are ever added (share plus three optional
            // ones), so they fit on one row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = FunctionAdapter()
            isNestedScrollingEnabled = false
        }
        brightIcon.setAnimation("light_animator.json")
        volumeIcon.setAnimation("sound_animator.json")
        initBrightnessProgress()
        initVolumeProgress()
        // Returning true consumes the whole gesture. Disallowing interception on ACTION_DOWN keeps
        // ancestor views from taking the later move events.
        brightProgress.setOnTouchListener { v, event ->
            val currentX = event.x
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    isBrightTouched = true
                    handleBrightTouchDown(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = currentX - lastX
                    handleBrightTouchMove(deltaX)
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    isBrightTouched = false
                    handleBrightTouchUp(event)
                }
            }
            lastX = currentX
            true
        }
        layer.videoStateInquirer?.let {
            volumeProgress.progress = Math.round(it.getVolume() / it.getMaxVolume() * 100)
        }
        volumeProgress.setOnTouchListener { v, event ->
            val currentX = event.x
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isVolumeTouched = true
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    handleVolumeTouchDown(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = currentX - lastX
                    handleVolumeTouchMove(deltaX)
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    isVolumeTouched = false
                    handleVolumeTouchUp(event)
                }
            }
            lastX = currentX
            true
        }

        // Exactly one loop button is selected, mirroring the inquirer. When no inquirer is
        // present, loop counts as off.
        if (layer.videoStateInquirer?.isLoop() == true) {
            loopSingleBtn.isSelected = true
            loopDisableBtn.isSelected = false
        } else {
            loopSingleBtn.isSelected = false
            loopDisableBtn.isSelected = true
        }

        // Switch to single-video loop and notify the other layers of the new loop mode
        loopSingleBtn.setOnClickListener {
            it.isSelected = true
            loopDisableBtn.isSelected = false
            layer.notifyEvent(CommonLayerEvent(1000164, 1))
            layer.execCommand(BaseLayerCommand(220, true))
            VideoEventReporter.reportLoopClick(layer.playEntity, "point_panel")
        }

        // Mirror of the single-loop handler, sending 0 in the layer event and false in the
        // command.
        loopDisableBtn.setOnClickListener {
            it.isSelected = true
            loopSingleBtn.isSelected = false
            layer.notifyEvent(CommonLayerEvent(1000164, 0))
            layer.execCommand(BaseLayerCommand(220, false))
            VideoEventReporter.reportLoopExit(layer.playEntity, "point_panel")
        }

    }

    /**
     * The bars are refreshed first, then the list is cleared and rebuilt, so repeated calls never
     * duplicate entries. Share is always first. The other items depend on layer support and on the
     * config's answer for the current activity and play entity.
     */
    override fun updateDataAndUI() {
        initBrightnessProgress()
        initVolumeProgress()
        functions.clear()

        val share = ShareItem(context)
        share.setOnFunctionClick(layer::share)
        functions.add(share)

        if (layer.isSupportFillScreen()) {
            val fillScreenItem = FillScreenItem(context, layer)
            fillScreenItem.setOnFunctionClick(layer::toggleFillScreen)
            // Receives the layer's query as a function reference rather than a value read now.
            fillScreenItem.setStatus(layer::isFillScreenOpened)
            functions.add(fillScreenItem)
        }
        if (layer.config.hasDisLike(XGUIUtils.safeCastActivity(context), layer.playEntity)) {
            val dislike = DislikeItem(context)
            dislike.setOnFunctionClick(layer::dislike)
            functions.add(dislike)
        }
        if (layer.config.hasReport(XGUIUtils.safeCastActivity(context), layer.playEntity)) {
            val report = ReportItem(context)
            report.setOnFunctionClick(layer::report)
            functions.add(report)
        }

        if (layer.videoStateInquirer?.isLoop() == true) {
            loopSingleBtn.isSelected = true
            loopDisableBtn.isSelected = false
        } else {
            loopSingleBtn.isSelected = false
            loopDisableBtn.isSelected = true
        }

        // A full refresh, since the list is replaced as a whole.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the window brightness in 0..1, or the system value when the window overrides
     * nothing. Returns -1 when no activity or window attributes are found.
     */
    fun getBrightness(): Float {
        val activity = ViewActivityUtils.getViewAttachedActivity(layer.layerMainContainer) ?: return -1f
        val attributes = activity.window?.attributes ?: return -1f
        val screenBrightness = attributes.screenBrightness
        // A value outside 0..1 means the window follows the system brightness
        return if (screenBrightness < 0f || screenBrightness > 1f) {
            BrightnessUtils.getScreenBrightness(activity)
        } else {
            screenBrightness
        }
    }

    /**
     * Example: brightness 0.5 gives 50 and an icon progress of 0.335. Exactly 100 sets the icon
     * straight to 1, skipping the 0.67..1 span that the animator covers during a drag.
     */
    private fun initBrightnessProgress() {
        if (layer.videoStateInquirer == null) {
            return
        }
        val percent = Math.round(getBrightness() * 100)
        brightProgress.progress = percent
        if (percent != 100) {
            brightIcon.progress = (0.67f * percent.toFloat()) / 100f
        } else {
            brightIcon.progress = (1f)
        }
    }

    /**
     * Example: volume 6 of maximum 15 gives 40, and the icon gets 0.25 + 0.5 × 40 / 100 = 0.45. At
     * 0 the icon is set to 0 and at 100 it is set to 1, the end frames the animators otherwise
     * reach.
     */
    private fun initVolumeProgress() {
        layer.videoStateInquirer?.let {
            val progress = Math.round(it.getVolume() / it.getMaxVolume() * 100)
            volumeProgress.progress = progress
            val percent = if (progress != 0) {
                if (progress != 100) {
                    0.25f + (0.5f * progress.toFloat()) / 100f
                } else {
                    1f
                }
            } else {
                0f
            }
            volumeIcon.progress = percent
        }
    }

    /**
     * Returns the live list itself, so the adapter always sees the current contents.
     */
    protected fun getFunctionsData(): List<FunctionItem> {
        return functions
    }

    /**
     * Fixes the baseline for the drag: each move is added to totalDeltaX and applied on top of
     * startProgress.
     */
    private fun handleBrightTouchDown(event: MotionEvent) {
        touchStartX = event.x
        startProgress = brightProgress.progress
        totalDeltaX = 0f
    }

    private fun handleBrightTouchMove(deltaX: Float) {
        totalDeltaX += deltaX
        // Example: bar 400 px wide, start 30, finger moved +120 px gives round(120 / 400 × 100) =
        // 30, so 60; MathUtils.limit receives the bounds 0 and 100.
        val progress = MathUtils.limit(Math.round(totalDeltaX / brightProgress.width * 100) + startProgress, 0, 100)
        brightProgress.setProgress(progress)
        val activity = ViewActivityUtils.getViewAttachedActivity(layer.layerMainContainer)
        activity?.window?.let { window ->
            window.attributes?.let {
                val value = progress.toFloat()
                it.screenBrightness = value / 100f
                // The attributes object is assigned back to the window so the new screenBrightness
                // takes effect.
                window.attributes = it
                // Below 100 the icon tracks the bar linearly and any end animation is cancelled.
                // At 100 the animator starts only once, even while more moves arrive.
                if (progress != 100) {
                    brightHundredAnimator.cancel()
                    brightHundredStarted = false
                    brightIcon.progress = (0.67f * value) / 100f
                } else {
                    if (!brightHundredAnimator.isRunning && !brightHundredStarted) {
                        brightHundredAnimator.start()
                    }
                    brightHundredStarted = true
                }
            }
        }
    }

    /**
     * Runs on both ACTION_UP and ACTION_CANCEL. Reporting happens only when an inquirer is
     * present, and it includes the current position and the play percent.
     */
    private fun handleBrightTouchUp(event: MotionEvent) {
        touchStartX = -1f
        totalDeltaX = 0f
        startProgress = 0

        layer.videoStateInquirer?.let {
            // The play percent is forced to 100 once playback has completed. The last flag is true
            // when no PlayerTitleView inquirer reports interactive mode on.
            VideoEventReporter.reportAdjustBrightness(
                layer.playEntity, it.getCurrentPosition().toLong(), "point_panel",
                if (it.isVideoPlayCompleted()) 100 else PercentUtils.toPercent(
                    it.getCurrentPosition().toLong(),
                    it.getDuration().toLong()
                ),
                layer.getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
            )
        }
    }

    private fun handleVolumeTouchDown(event: MotionEvent) {
        touchStartX = event.x
        startProgress = volumeProgress.progress
        totalDeltaX = 0f
    }

    /**
     * Example: bar 400 px wide, +120 px gives round(120 / 400 × 0.5 × 100) = 15; from a start of
     * 40 that is 55. With a maximum of 15, the volume is round(15 × 55 / 100) = round(8.25) = 8.
     * Without an inquirer the maximum defaults to 15.
     */
    private fun handleVolumeTouchMove(deltaX: Float) {
        totalDeltaX += deltaX
        // The volume bar follows the finger at half the speed of the brightness bar
        val progress = MathUtils.limit(Math.round(totalDeltaX / brightProgress.width * 0.5f * 100) + startProgress, 0, 100)
        volumeProgress.progress = progress
        val videoStateInquirer = layer.videoStateInquirer
        val maxVolume = videoStateInquirer?.getMaxVolume() ?: 15f
        val volume = Math.round(maxVolume * progress.toFloat() / 100f)
        // Ask the host to apply the new volume
        layer.host?.a(BaseLayerCommand(213, volume))
        // Three zones: 0 plays the zero animator, 100 plays the hundred animator, and anything in
        // between cancels both and maps linearly from 0.25 to 0.75.
        if (progress != 0) {
            if (progress != 100) {
                volumeZeroAnimator.cancel()
                volumeHundredAnimator.cancel()
                volumeZeroStarted = false
                volumeHundredStarted = false
                volumeIcon.progress = (0.25f + (0.5f * progress.toFloat()) / 100f)
            } else {
                volumeZeroAnimator.cancel()
                volumeZeroStarted = false
                if (!volumeHundredAnimator.isRunning && !volumeHundredStarted) {
                    volumeHundredAnimator.start()
                }
                volumeHundredStarted = true
            }
        } else {
            volumeHundredAnimator.cancel()
            volumeHundredStarted = false
            if (!volumeZeroAnimator.isRunning && !volumeZeroStarted) {
                volumeZeroAnimator.start()
            }
            volumeZeroStarted = true
        }
    }

    /**
     * Same reset and reporting as for brightness, but through the volume report.
     */
    private fun handleVolumeTouchUp(event: MotionEvent) {
        touchStartX = -1f
        totalDeltaX = 0f
        startProgress = 0

        layer.videoStateInquirer?.let {
            VideoEventReporter.reportAdjustVolume(
                layer.playEntity, it.getCurrentPosition().toLong(), "point_panel",
                if (it.isVideoPlayCompleted()) 100 else PercentUtils.toPercent(
                    it.getCurrentPosition().toLong(),
                    it.getDuration().toLong()
                ),
                layer.getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
            )
        }
    }

    /**
     * Reads the panel's list on every call, so counts and bindings reflect the latest
     * updateDataAndUI.
     */
    inner class FunctionAdapter : RecyclerView.Adapter<FunctionViewHolder>() {

        override fun getItemCount(): Int {
            return getFunctionsData().size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
            // Both callbacks map type 1 to an animated dismiss and type 2 to a dismiss without
            // animation; other types are ignored.
            return FunctionViewHolder(parent, { type: Int ->
                when (type) {
                    1 -> dismiss()
                    2 -> dismissWithoutAnimation()
                    else -> {}
                }
            }, { type: Int ->
                when (type) {
                    1 -> dismiss()
                    2 -> dismissWithoutAnimation()
                    else -> {}
                }
            })
        }

        override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
            // Skips positions past the end of the list, since the list can be cleared and rebuilt
            // while a bind is still pending.
            if (getFunctionsData().size <= position) {
                return
            }
            val model = getFunctionsData()[position]
            holder.bindData(model)
        }
    }

    override fun prepareShow() {
        // Nothing to prepare; the data is bound in updateDataAndUI.
    }

    override fun getLayoutId(): Int {
        return R.layout.id
    }

}
