/*
 * Drives the landscape player's bottom seek bar: it mirrors playback progress and buffering into
 * the time labels and bar, and turns seek-bar drags and gesture seeks into a seek command plus a
 * report of seek statistics. Appearance is a small state machine in seekState (IDLE, PLAY, PAUSE,
 * SEEK) changed only through setSeekState. SEEK enlarges the bar and shows a thumbnail preview
 * whose image is decoded on a lazily started HandlerThread and delivered back through handleMsg as
 * MSG_PREVIEW_SHOW or MSG_PREVIEW_RESET. A drag runs onStartTrackingTouch, then onProgressChanged
 * as often as it fires, then onStopTrackingTouch; a gesture runs onGestureSeekBegin then
 * onGestureSeekEnd. Both paths save the entry state in lastSeekState and the timing fields that
 * getProgressEvent reads when the seek ends.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.h.a.layer.SeekBarLayer
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.feature.video.player.layer.progress.ThumbProgressInfo
import com.alvabex.feature.video.player.layer.gesture.progress.ThumbManagerNew
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerMuteView
import com.alvabex.landscape.video.protocol.player.PlayerProgressView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.protocol.player.ShowPlayCallback
import com.alvabex.landscape.video.specific.blur.BlurBackground
import com.alvabex.landscape.video.specific.blur.PlayEntityHelper
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.util.TimeFormatUtils
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.lightrx.functions.Consumer
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dp
import com.alvabex.utility.setVisibilityInVisible
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.ProgressEvent
import com.ss.android.videoshop.commonbase.widget.ProgressCallback
import com.ss.android.videoshop.event.BufferUpdateEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.ttvideoengine.model.VideoThumbInfo

open class LandscapeSeekLayer : SeekBarLayer() {
    /**
     * Playback position captured when a seek begins; reported as the seek's starting point.
     */
    private var seekStartPosition: Long = 0
    /**
     * Value from BlurBackground.getPercent taken at seek start and passed through unchanged to the
     * seek report.
     */
    private var seekBaseType = 0
    /**
     * Whether the VIDEO_LOADING layer was showing when the seek began; copied into the report and
     * into ThumbProgressInfo.
     */
    private var wasLoadingShowing: Boolean = false
    /**
     * Makes the buffer-driven thumbnail preload in handleVideoEvent run at most once; only reset()
     * clears it.
     */
    private var thumbPreloaded = false
    /**
     * True from onStartTrackingTouch until the end of onStopTrackingTouch. While set, updateTime
     * ignores playback events so they do not overwrite the dragged position, and buffered progress
     * is hidden.
     */
    private var isSeekBarTouching: Boolean = false
    /**
     * Bar's left margin read from the layout in initView; every exit from the enlarged SEEK look
     * restores it.
     */
    var seekDefaultMarginLeft: Int = 0
        private set
    /**
     * seekbar的偏移量（在state change的时候计算）
     */
    var seekBigMarginLeft: Int = 0
        private set

    /**
     * 隐藏时的偏移距离
     */
    private val hiddenTranslationY = 40.dp
    /**
     * seekState saved when a seek starts; the seek-end handlers use it to choose the state and
     * controls to restore.
     */
    private var lastSeekState = 0
    /**
     * Latest percent (0 to 100) from the seek bar callback; onStopTrackingTouch seeks to it and
     * reports it truncated to Int.
     */
    private var currentProgress = 0f
    /**
     * Backs isShowing(). reset, show, initView and the PAUSE end animation change it.
     */
    private var showing = false
    val container: ConstraintLayout by bindView(R.id.my)
    val currentTime: TextView by bindView(R.id.pd)

    /**
     * 当前状态，IDLE为默认值，PLAY为播放状态，PAUSE为暂停状态，SEEK为seek进度条的状态
     */
    private var seekState = 0

    /**
     * Its text is always prefixed with " / ", both here and in the big label.
     */
    val totalTime: TextView by bindView(R.id.af2)

    /**
     * seek进度条这时候下方的当前时间
     */
    val bigCurrentTime: TextView by bindView(R.id.jz)

    /**
     * seek进度条这时候下方的总时间
     */
    val bigTotalTime: TextView by bindView(R.id.k3)

    /**
     * seek时的阴影
     */
    val bigSeekShadow: ImageView by bindView(R.id.k2)

    //缩略图
    /**
     * 当前缩略图index
     */
    var lastThumbIndex = -1
        private set
    /**
     * Forces loadThumbs even when the image index has not changed. A reset message sets it;
     * showing a bitmap clears it.
     */
    private var needsThumbReload = true
    val thumbContainer: CardView by bindView(R.id.ae1)
    val thumbImage: ImageView by bindView(R.id.ae0)
    /**
     * Handler bound to thumbThread's looper, so thumbnail bitmaps are read off the main thread;
     * both are created on the first tryUpdateThumb call.
     */
    private var thumbHandler: Handler? = null
    private var thumbThread: HandlerThread? = null
    /**
     * Stays -1 unless something else sets it; any value below THUMB_START_TIME_THRESHOLD makes
     * getProgressEvent report a start delay of -1.
     */
    private var thumbStartTime = -1L
    /**
     * Time the preview was last filled or cleared; loadThumbs does nothing within 200 ms of it.
     */
    private var lastThumbUpdateTime = 0L
    private var lastProgressTime = 0L
    private var gestureSeekEndTime = 0L
    /**
     * Wall-clock time at seek start; the seek's length in the report is gestureSeekEndTime minus
     * this.
     */
    private var gestureSeekStartTime = 0L
    /**
     * Zero until the first preview bitmap of the current seek appears; both seek-start methods
     * zero it again.
     */
    private var firstThumbShowTime = 0L
    private var lastSeekIndex = -1
    protected val thumbManager = ThumbManagerNew(25)

    companion object{
        // Message codes sent from the thumbnail thread to the layer's handler and handled in
        // handleMsg.
        private const val MSG_PREVIEW_RESET = 1001
        private const val MSG_PREVIEW_SHOW = 1000
        private const val THUMB_START_TIME_THRESHOLD = 100
        // Values of seekState and lastSeekState.
        private const val IDLE = 0
        private const val PLAY = 1
        private const val PAUSE = 2
        private const val SEEK = 3
    }

    /**
     * Hook for subclasses to change the duration used for labels and seek math; the base returns
     * it unchanged. getSeekPos, updateTime and onProgressChanged all go through it, so an override
     * shifts both display and seek targets.
     */
    open fun getVideoDuration(duration: Long): Long {
        return duration
    }

    /**
     * Gathers thumbnail statistics for the seek report. thumbMissing is true when thumbnails may
     * be downloaded but the image for lastThumbIndex is not cached. The first-show delay is
     * clamped at 0, so a seek that never showed a thumbnail (firstThumbShowTime 0) reports 0, not
     * a negative number. Example: a seek starting at 10,000 with the first thumbnail at 10,250
     * gives 250.
     */
    private fun getProgressEvent(): ThumbProgressInfo {
        val canShowThumb = canShowThumb()
        val hasShownThumb = firstThumbShowTime != 0L
        val thumbMissing = canShowThumb() &&
                !thumbManager.isThumbCached(thumbManager.getThumbUrl(getCurrentThumbInfo(), lastThumbIndex))
        // Example: thumbStartTime still -1 is below 100, so the delay is -1. A value of 9,000 with
        // the seek starting at 10,000 gives 1,000.
        val thumbStartDelay = if (thumbStartTime < THUMB_START_TIME_THRESHOLD) -1L else gestureSeekStartTime - thumbStartTime
        return ThumbProgressInfo(
            canShowThumb,
            hasShownThumb,
            thumbMissing,
            thumbManager.isDownloadFailed(),
            false,
            wasLoadingShowing,
            thumbManager.getDownloadState(getCurrentThumbInfo()),
            thumbManager.getDownloadCostTime().coerceAtLeast(0L),
            thumbStartDelay,
            (firstThumbShowTime - gestureSeekStartTime).coerceAtLeast(0L),
            gestureSeekEndTime - gestureSeekStartTime
        )
    }

    /**
     * Asks the thumb manager whether the current thumb info, which may be null, can be downloaded.
     */
    private fun canShowThumb(): Boolean {
        return thumbManager.canDownload(getCurrentThumbInfo())
    }

    /**
     * Puts the placeholder background back on the preview card and drops its image; used after a
     * reset message and whenever the SEEK look is left.
     */
    private fun resetThumbHolder() {
        thumbContainer.setCardBackgroundColor(
                XGContextCompat.getColor(
                        context,
                        R.color.l4
                )
        )
        thumbImage.setImageDrawable(null)
    }

    /**
     * Called by other layers through PlayerProgressView.reset. It puts the bar back at rest, fully
     * opaque, with time 0 and no buffered progress. It applies the IDLE look without animation and
     * allows the one-time preload again.
     */
    private fun reset() {
        val stateInquirer = getLayerStateInquirer(PlayerTitleView::class.java)
        // The bar stays hidden while interactive mode is on, and is shown otherwise.
        if (stateInquirer != null && stateInquirer.isInInteractiveModeOn()) {
            rootView.visibility = View.GONE
            showing = false
        } else {
            rootView.visibility = View.VISIBLE
            showing = true
        }
        container.translationY = 0f
        rootView.alpha = 1f

        // With no state inquirer the duration is 0; updateTime(0, 0) still passes its range check
        // and shows zero times.
        val duration = videoStateInquirer?.duration?.toLong() ?: 0L
        updateTime(0, duration)
        seekBar.setSecondaryProgress(0f)
        setSeekState(IDLE, false)
        thumbPreloaded = false
    }

    /**
     * 更新时间显示
     * @param currentPosition 当前时间ms
     * @param duration 总时长ms
     */
    fun updateTime(currentPosition: Long, duration: Long) {
        // Ignores a negative value or a position past the end. Example: position 5,000 with
        // duration 4,000 changes nothing. The big labels are not touched here.
        if (currentPosition >= 0 && duration >= 0 && currentPosition <= duration) {
            if (!isSeekBarTouching) {
                // The flag passed to formatTime is set only when the (possibly overridden)
                // duration is over 3,600,000 ms, one hour.
                val dur = getVideoDuration(duration)
                val currentString = TimeFormatUtils.formatTime(currentPosition,
                        dur > 3600 * 1000)
                val durationString = TimeFormatUtils.formatTime(dur)
                currentTime.text = currentString
                totalTime.text = " / $durationString"
                seekBar.setProgress(currentPosition, dur)
            }
        }
    }

    private fun initTime() {
        // Fills the labels and bar from the play entity before the player reports real values. The
        // initial duration is scaled by 1000 and the start position is used as given. Unlike
        // updateTime, this skips the range check, the touching check and getVideoDuration.
        val duration = PlayEntityHelper.getInitDuration(playEntity).toLong() * 1000
        val position = playEntity.startPosition
        val currentString: String =
            TimeFormatUtils.formatTime(position, duration > 3600 * 1000)
        val durationString: String =
            TimeFormatUtils.formatTime(duration, duration > 3600 * 1000)
        updateCurrenTime(currentString)
        setTotalTime(durationString)
        seekBar.setProgress(position, duration)
    }

    /**
     * Big labels are updated only while visible, which is during the animated SEEK look.
     */
    open fun updateCurrenTime(time: String) {
        currentTime.text = time
        if (bigCurrentTime.visibility == View.VISIBLE) {
            bigCurrentTime.text = time
        }
    }

    open fun setTotalTime(time: String) {
        totalTime.text = " / $time"
        if (bigTotalTime.visibility == View.VISIBLE) {
            bigTotalTime.text = " / $time"
        }
    }

    /**
     * Buffered progress shows 0 in IDLE, during a drag and during a gesture seek. The SEEK branch
     * of setSeekState also clears it, so only PLAY and PAUSE display the buffer value.
     */
    private fun setSecondaryProgress4(percent: Float) {
        if (seekState == 0 || isSeekBarTouching || isGestureProgress) {
            seekBar.setSecondaryProgress(0f)
        } else {
            seekBar.setSecondaryProgress(percent)
        }
    }

    /**
     * Seek bar callback, wired in initView. It converts the percent to ms and refreshes the
     * labels. On the first user-driven change it switches to SEEK and hides the play button and
     * controls. During a drag or gesture it updates the thumbnail. Example: progress 25 of a
     * 200,000 ms video gives position 50,000.
     */
    open fun onProgressChanged(progress: Float, fromUser: Boolean, isGesture: Boolean, thumbWidth: Float, det: Float) {
        this.currentProgress = progress
        val duration: Long = videoStateInquirer?.duration?.toLong() ?: 0L
        val dur: Long = getVideoDuration(duration)
        val currentPos: Long = getSeekPos(progress)
        // currentProgress was stored before this early return, so onStopTrackingTouch still has
        // the last percent when the duration is unknown.
        if (dur <= 0){
            return
        }

        val currentString: String = TimeFormatUtils.formatTime(currentPos, dur > 3600 * 1000)
        val durationString: String = TimeFormatUtils.formatTime(dur)
        updateCurrenTime(currentString)
        setTotalTime(durationString)

        // Only the first user callback switches state; later ones see seekState == SEEK and skip
        // this block.
        if (fromUser && seekState != SEEK) {
            lastSeekState = seekState
            setSeekState(SEEK, true)
            val playStateInquirer: VideoStateInquirer? = videoStateInquirer
            if ((playStateInquirer == null || !playStateInquirer.isPlaying)) {
                val showPlayLayer = getLayerStateInquirer(ShowPlayCallback::class.java)
                showPlayLayer?.showPlay(false, true, null)
            }
            val controlView = getLayerStateInquirer(PlayControlView::class.java)
            controlView?.showPlayControl(false, true, true, true, false, true, true)
        }

        val stateInquirer = videoStateInquirer ?: return
        if ((isSeekBarTouching && fromUser) || this.isGestureProgress) {
            // Scale 1 when the target is ahead of current playback and 2 otherwise; tryUpdateThumb
            // uses it to pick the neighbouring image group to prefetch.
            val scale = if (currentPos > stateInquirer.currentPosition) 1 else 2
            tryUpdateThumb(currentPos, scale, thumbWidth)
        }
    }

    /**
     * Maps a position to a thumbnail index and an image group. It starts the decode thread if
     * needed, may start a download depending on the manager's download state, and reloads the
     * preview only when the index changes or a reload is pending. Returns at once when the video
     * model has no thumb info.
     */
    private fun tryUpdateThumb(
        position: Long,
        scale: Int,
        progressX: Float,
    ) {
        val videoThumbInfo = getVideoThumbInfo() ?: return
        // Example: 65,000 ms becomes 65 after Long division; divided by a value of 2.0 that gives
        // 32.5, truncated to index 32.
        val posPerImage =
            (position / 1000 / videoThumbInfo.getValueDouble(8)).toInt()

        // Group of the index. Example: index 32 with a product of 25 gives step 1.
        val step = posPerImage / (videoThumbInfo.getValueInt(5) * videoThumbInfo.getValueInt(6))
        if (thumbThread == null) {
            thumbThread = HandlerThread("ThumbDialogThread")
            thumbThread?.start()
            thumbHandler = Handler(thumbThread!!.looper)
        }

        // Download state 1 fetches group 0. State 2 prefetches the group and its neighbour in the
        // seek direction. Any other state starts no download here.
        when (thumbManager.getDownloadState(videoThumbInfo)) {
            1 -> {
                downloadThumbs(videoThumbInfo, arrayListOf(0))
            }

            2 -> {
                // progressX is the callback's thumb width, or 0 when called from setSeekState, so
                // those calls always pass this test.
                if (progressX < 100) {
                    when (scale) {
                        1 -> {
                            // 往前预加载
                            downloadThumbs(videoThumbInfo, arrayListOf(step, step + 1))
                        }

                        2 -> {
                            // 往后预加载
                            downloadThumbs(videoThumbInfo, arrayListOf(step, step - 1))
                        }

                        3 -> {
                            // Scale 3 comes only from setSeekState and fetches just the current
                            // group.
                            downloadThumbs(videoThumbInfo, arrayListOf(step))
                        }
                    }
                }
            }
        }

        // Moving within the same slot (for example 64,000 and 65,000 ms, both index 32) does not
        // reload unless a reset message set needsThumbReload.
        if (lastThumbIndex != posPerImage || needsThumbReload) {
            lastThumbIndex = posPerImage
            loadThumbs()
        }
    }

    /**
     * Starts a thumbnail download for the given groups. It returns if there is no info, downloads
     * are not allowed, or the manager's last download began under 500 ms ago. The work runs on the
     * async scheduler and results are seen on the main thread. Once the manager reports
     * completion, the current image is reloaded.
     */
    protected fun downloadThumbs(videoThumbInfo: VideoThumbInfo?, steps: ArrayList<Int>) {
        if (videoThumbInfo == null || !thumbManager.canDownload(videoThumbInfo) || System.currentTimeMillis() - thumbManager.lastDownloadTimeStamp < 500) {
            return
        }
        val download = thumbManager.download(context, 30, playEntity?.videoId, videoThumbInfo, steps) ?: return
        download.subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Any> {
            override fun accept(t: Any?) {
                if (!thumbManager.isDownloadComplete) {
                    return
                }

                getCurrentThumbInfo() ?: return
                loadThumbs()
            }
        })
    }

    /**
     * Fetches the bitmap for lastThumbIndex on the thumbnail thread. Calls within 200 ms of the
     * last preview change return without doing anything. Example: last change at 1,000, call at
     * 1,150, nothing happens.
     */
    protected fun loadThumbs() {
        var tryReset = System.currentTimeMillis() - lastThumbUpdateTime > 200
        if (!tryReset) {
            return
        }
        val handler = thumbHandler ?: return
        // Drops any queued fetch so only the newest request runs; lastThumbIndex is read when the
        // runnable runs, not when it is posted.
        handler.removeCallbacksAndMessages(null)
        handler.post(object : Runnable {
            override fun run() {
                lastProgressTime = System.currentTimeMillis()
                val bitmap = thumbManager.getThumbBitmap(context, playEntity?.videoId, getCurrentThumbInfo(), lastThumbIndex)
                if (bitmap != null) {
                    if (thumbManager.isDownloading) {
                        thumbManager.isDownloading = false
                    }
                    val msg = Message.obtain()
                    msg.what = MSG_PREVIEW_SHOW
                    msg.obj = bitmap
                    // Goes to the layer's own handler so handleMsg applies the bitmap; the fetch
                    // itself ran on thumbThread.
                    this@LandscapeSeekLayer.handler.sendMessage(msg)
                } else {
                    // A miss clears the preview only if 200 ms have still passed since the last
                    // change, so a thumbnail shown meanwhile is not wiped.
                    tryReset = System.currentTimeMillis() - lastThumbUpdateTime > 200
                    if (tryReset) {
                        this@LandscapeSeekLayer.handler.sendEmptyMessage(MSG_PREVIEW_RESET)
                    }
                }
            }
        })

    }

    /**
     * Runs when a drag begins (the callback's onPageChanged). It records the starting position,
     * loading state and time for the report. It does not change seekState; the first user progress
     * callback does that.
     */
    open fun onStartTrackingTouch(source: Int) {
        isSeekBarTouching = true
        seekBaseType = BlurBackground.getPercent(videoStateInquirer)
        wasLoadingShowing = isLayerShowing(intArrayOf(LandVideoLayerType.VIDEO_LOADING.zIndex))
        seekStartPosition = videoStateInquirer?.currentPosition?.toLong() ?: 0L
        gestureSeekStartTime = System.currentTimeMillis()
        firstThumbShowTime = 0
    }

    /**
     * 按进度百分比seek
     */
    private fun seekToPercent(percent: Float) {
        // Sends the target position in ms to the host as command 209.
        val currentPos = getSeekPos(percent)
        host?.execCommand(BaseLayerCommand(209, currentPos))
    }

    /**
     * Runs when a drag ends (the callback's onIndexChanged). It reports with source "player" and
     * the percent truncated (37.8 becomes 37), then seeks to currentProgress. If the drag entered
     * SEEK, the animated PLAY look follows whatever the earlier state; a touch with no movement
     * only auto-dismisses the controls.
     */
    open fun onStopTrackingTouch(source: Int) {
        gestureSeekEndTime = System.currentTimeMillis()
        if (videoStateInquirer != null) {
            VideoEventReporter.reportAdjustProgress(
                playEntity,
                "player",
                getSeekPos(currentProgress), currentProgress.toInt(), seekStartPosition, seekBaseType, getProgressEvent(), firstThumbShowTime - gestureSeekStartTime,
                videoStateInquirer?.isFullScreen == true
            )
        }
        seekToPercent(currentProgress)
        // Controls come back with one argument differing between an earlier PLAY and IDLE; an
        // earlier PAUSE brings back no controls.
        if (seekState == SEEK) {
            setSeekState(PLAY, true)
            if (lastSeekState == PLAY) {
                val controlView = getLayerStateInquirer(PlayControlView::class.java)
                controlView?.showPlayControl(true, true, true, true, false, true, true)
            } else if (lastSeekState == IDLE) {
                val controlView = getLayerStateInquirer(PlayControlView::class.java)
                controlView?.showPlayControl(true, true, true, true, true, true, true)
            }
        } else {
            val controlView = getLayerStateInquirer(PlayControlView::class.java)
            controlView?.autoDismissPlayControl(true)
        }
        // Cleared last, so updateTime stays frozen and isSeeking() stays true through the report
        // and the state change above.
        isSeekBarTouching = false
    }

    /**
     * Percent to ms against the possibly overridden duration; 0 when there is no duration.
     * Example: 12.5 of 80,000 gives 10,000.
     */
    private fun getSeekPos(propgress: Float): Long {
        val duration = videoStateInquirer?.duration?.toLong() ?: 0L
        var dur = getVideoDuration(duration)
        if (dur <= 0) {
            dur = 0
        }
        return if (dur > 0) (propgress * dur * 1f / 100).toLong() else 0
    }

    /**
     * First entry of the video model's thumb info list, or null when the inquirer, model or list
     * is missing or the list is empty.
     */
    private fun getVideoThumbInfo(): VideoThumbInfo? {
        val stateInquirer = videoStateInquirer ?: return null
        val videoModel = stateInquirer.videoModel ?: return null
        val thumbInfoList = videoModel.thumbInfoList ?: return null
        return thumbInfoList.getOrNull(0)
    }

    fun getCurrentThumbInfo(): VideoThumbInfo? {
        return getVideoThumbInfo()
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.BOTTOM_SEEKBAR_SV.zIndex
    }

    /**
     * Makes the bar visible at its rest offset and lets the feed tab service adjust the container.
     * It records the default margin, applies the IDLE look without animation, and routes the seek
     * bar's three callbacks to the progress, start and stop handlers.
     */
    override fun initView(context: Context) {
        super.initView(context)
        rootView.visibility = View.VISIBLE
        container.translationY = 0f
        showing = true
        service(IFeedTabService::class).adjustLandscapeLayout(container)
        val layoutParams = seekBar.layoutParams as ConstraintLayout.LayoutParams
        // Read before any setSeekState call so the saved value is the layout's margin, not one
        // left by a SEEK animation.
        seekDefaultMarginLeft = layoutParams.leftMargin
        setSeekState(IDLE, false)
        seekBar.setOnSSSeekBarChangeListenerNew(object : ProgressCallback {
            override fun onSeekProgress(progress: Float, fromUser: Boolean, isGesture: Boolean, thumbWidth: Float, det: Float) {
                this@LandscapeSeekLayer.onProgressChanged(progress, fromUser, isGesture, thumbWidth, det)
            }

            override fun onPageChanged(source: Int) {
                this@LandscapeSeekLayer.onStartTrackingTouch(source)
            }

            override fun onIndexChanged(source: Int) {
                this@LandscapeSeekLayer.onStopTrackingTouch(source)
            }

        })
    }

    /**
     * Updates time, visibility and buffered progress from player events, then always hands the
     * event to super. Event 102 fills the time with position equal to duration. Event 200 is
     * ignored while loading or seeking. Event 1051 is applied directly, though updateTime still
     * ignores it during a drag. Event 1000154 reloads initial times and the interactive-mode
     * visibility.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.type) {
            102 -> {
                val stateInquirer = videoStateInquirer
                val duration = stateInquirer?.duration?.toLong() ?: 0L
                updateTime(duration, duration)
            }
            200 -> if (event is ProgressChangeEvent) {
                if (!videoStateInquirer.isLoading && !isSeekBarTouching && !isGestureProgress) {
                    updateTime(event.position, event.duration)
                }
            }
            1051 -> if (event is ProgressEvent) {
                updateTime(event.position, event.duration)
            }
            1000154 -> {
                initTime()
                val stateInquirer = getLayerStateInquirer(PlayerTitleView::class.java)
                if (stateInquirer != null && stateInquirer.isInInteractiveModeOn()) {
                    rootView.visibility = View.GONE
                    showing = false
                } else {
                    rootView.visibility = View.VISIBLE
                    showing = true
                }
            }
            108 -> {
                if (event is BufferUpdateEvent) {
                    setSecondaryProgress4(event.percent.toFloat())
                    val currentThumbInfo = getCurrentThumbInfo()
                    if (currentThumbInfo != null) {
                        val stateInquirer = videoStateInquirer
                        // Preloads group 0 once there is more than 5000 of buffered lead, per
                        // duration times percent over 100, minus position. thumbPreloaded keeps
                        // this to once until reset clears it.
                        if (stateInquirer != null && stateInquirer.duration * event.percent / 100 - stateInquirer.currentPosition > 5 * 1000 && !thumbPreloaded) {
                            thumbPreloaded = true
                            // 预加载一下
                            downloadThumbs(currentThumbInfo, arrayListOf(0))
                        }
                    }
                }
            }
        }
        return super.handleVideoEvent(event)
    }

    /**
     * 1000052 and 1000051 have no branch in handleVideoEvent here and reach only
     * super.handleVideoEvent.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(
            200,
            102,
            108,
            1051,
            1000052,
            1000051,
            1000154
        )
    }

    /**
     * Interface other layers use to drive this one. pause() only makes the root invisible and
     * leaves seekState and showing as they are. isSeeking() is true during a drag or a gesture
     * seek.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerProgressView {
            override fun showProgress(isShow: Boolean, isAnimate: Boolean): List<Pair<String, Animator>>? {
                return show(isShow, isAnimate)
            }

            override fun reset() {
                this@LandscapeSeekLayer.reset()
            }

            override fun onGestureSeekEnd(currentPos: Long) {
                this@LandscapeSeekLayer.onGestureSeekEnd(currentPos)
            }

            override fun pause() {
                rootView.setVisibilityInVisible()
            }

            override fun onGestureSeekBegin() {
                this@LandscapeSeekLayer.onGestureSeekBegin()
            }

            override fun isSeeking(): Boolean {
                return isSeekBarProgress() || isGestureProgress
            }
        }
    }

    /**
     * Start of a gesture seek from another layer. It saves the current state and animates into
     * SEEK. Controls are hidden unless the bar was in PAUSE, and the play button is hidden when
     * not playing and the bar was not in PLAY. It then records the same start statistics as
     * onStartTrackingTouch.
     */
    open fun onGestureSeekBegin() {
        lastSeekState = seekState
        setSeekState(SEEK, true)
        if (lastSeekState == PLAY || lastSeekState == IDLE) {

            getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(false, true, true, true, false, true, true)
        }
        val playStateInquirer = videoStateInquirer
        if ((playStateInquirer == null || !playStateInquirer.isPlaying) && lastSeekState != PLAY) {
            getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(false, true, null)
        }
        seekBaseType = BlurBackground.getPercent(videoStateInquirer)
        seekStartPosition = videoStateInquirer?.currentPosition?.toLong() ?: 0L

        gestureSeekStartTime = System.currentTimeMillis()
        firstThumbShowTime = 0
        wasLoadingShowing = isLayerShowing(intArrayOf(LandVideoLayerType.VIDEO_LOADING.zIndex))
    }

    /**
     * End of a gesture seek. It reports with source "player_slide" and an integer percent, for
     * example 45,000 × 100 / 180,000 = 25. It sends no seek command; the position comes from the
     * caller. An IDLE start returns to PLAY and other states return to themselves, so a PAUSE
     * start runs the animated PAUSE exit that hides the bar.
     */
    open fun onGestureSeekEnd(currentPos: Long) {
        gestureSeekEndTime = System.currentTimeMillis()
        val stateInquirer = videoStateInquirer
        if (stateInquirer != null) {
            VideoEventReporter
                .reportAdjustProgress(
                    playEntity,
                    "player_slide",
                    currentPos,
                    if (stateInquirer.duration <= 0) 0 else (currentPos * 100 / stateInquirer.duration).toInt(),
                    seekStartPosition,
                    seekBaseType,
                    getProgressEvent(), firstThumbShowTime - gestureSeekStartTime,
                    stateInquirer.isFullScreen
                )
        }
        setSeekState(if (lastSeekState == IDLE) PLAY else lastSeekState, true)
        if (lastSeekState == PLAY) {
            getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(true, true, true, true, false, true, true)
        } else if (lastSeekState == IDLE) {
            getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(true, true, true, true, true, true, true)
        }
        val playStateInquirer = videoStateInquirer
        //如果当前暂停进行中
        if ((playStateInquirer == null || !playStateInquirer.isPlaying) && lastSeekState == PAUSE) {
            getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(true, true, null)
        }
    }

    /**
     * Runs on the layer's handler. A bitmap replaces the placeholder, clears the reload flag and,
     * once per seek, stamps firstThumbShowTime. A reset clears the preview and sets the flag so
     * the next tryUpdateThumb reloads. Both stamp lastThumbUpdateTime, which throttles loadThumbs.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) return
        when (msg.what) {
            MSG_PREVIEW_SHOW -> {
                val temp = msg.obj as? Bitmap
                if (temp != null) {
                    thumbContainer.setCardBackgroundColor(
                        XGContextCompat.getColor(
                            context,
                            R.color.fw
                        )
                    )
                    thumbImage.setImageBitmap(temp)
                    lastThumbUpdateTime = System.currentTimeMillis()
                    needsThumbReload = false

                    if (firstThumbShowTime == 0L) {
                        firstThumbShowTime = System.currentTimeMillis()
                    }
                } else {
                    // A show message without a Bitmap is passed to super untouched.
                    super.handleMsg(msg)
                }
            }

            MSG_PREVIEW_RESET -> {
                resetThumbHolder()
                lastThumbUpdateTime = System.currentTimeMillis()
                needsThumbReload = true
            }
            else -> super.handleMsg(msg)
        }
    }

    /**
     * True only when a layer answering PlayerMuteView reports isSeeking; false when there is no such
     * layer.
     */
    protected val isGestureProgress: Boolean
        get() {
            val muteView = getLayerStateInquirer(PlayerMuteView::class.java)
            return muteView?.isSeeking ?: false
        }
    /**
     * 切换进度条状态
     * @param state IDLE , PLAY, PAUSE, SEEK
     * @param anim  是否需要播放动画
     */
    private fun setSeekState(state: Int, anim: Boolean) {
        // Applies the look of the target state. With anim, it animates from the current seekState,
        // which is overwritten only at the end, so each comparison with seekState below sees the
        // old state. IDLE is a 1 dp bar with 10 sp labels. PLAY and PAUSE use a 2 dp bar with 12
        // sp labels. SEEK is the enlarged bar with big labels, shadow and thumbnail.
        when (state) {
            IDLE -> {
                seekBar.setProgressColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.l_
                        )
                )
                seekBar.setThumbRadius(1.dp)
                seekBar.setThumbColor(            //thumb color
                        XGContextCompat.getColor(
                                context,
                                R.color.fs
                        )
                )
                seekBar.setProgressHeight(1.dp)
                seekBar.setRoundRaduis(1.dp)
                currentTime.textSize = 10f
                currentTime.setTextColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.l8
                        )
                )
                totalTime.textSize = 10f
                totalTime.setTextColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.l8
                        )
                )
                currentTime.setVisibilityVisible()
                totalTime.setVisibilityVisible()
                bigCurrentTime.visibility = View.GONE
                bigTotalTime.visibility = View.GONE
                bigSeekShadow.visibility = View.GONE
            }
            PAUSE, PLAY -> {
                currentTime.textSize = 12f
                currentTime.setTextColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.i
                        )
                )
                totalTime.textSize = 12f
                totalTime.setTextColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.i
                        )
                )
                // PAUSE does not make the small labels visible; PLAY does.
                if (state == PLAY) {
                    currentTime.visibility = View.VISIBLE
                    totalTime.visibility = View.VISIBLE
                }
                // The shrink animation runs only when leaving SEEK; otherwise the bar snaps to 2
                // dp at the else branch.
                if (anim && seekState == SEEK) {
                    // Used only for PLAY. Value 100 to 0 moves leftMargin from -seekBigMarginLeft
                    // to the default and fades the small labels in. Example: default 16, big 120
                    // gives -120 at the start and -120 + 136 = 16 at the end.
                    val smallSeekAlphaAnim = ValueAnimator.ofInt(100, 0)
                    if (state == PLAY) {
                        smallSeekAlphaAnim.addUpdateListener { animation ->
                            val layoutParams = seekBar
                                    .layoutParams as ConstraintLayout.LayoutParams
                            val value = animation.animatedValue as? Int ?: 0
                            val offset =
                                    (seekBigMarginLeft + seekDefaultMarginLeft) * (100 - value) * 0.01
                            layoutParams.leftMargin = -seekBigMarginLeft + offset.toInt()
                            seekBar.layoutParams = layoutParams
                            val alphaValue = 1f - value.toFloat() / 100f
                            currentTime.alpha = alphaValue
                            totalTime.alpha = alphaValue
                        }
                        smallSeekAlphaAnim.addListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        val layoutParams = seekBar
                                                .layoutParams as ConstraintLayout.LayoutParams
                                        // Clears the goneLeftMargin that the SEEK animation left
                                        // on the bar.
                                        layoutParams.goneLeftMargin = 0
                                        seekBar.layoutParams = layoutParams
                                    }
                                }
                        )
                    }
                    // Value 100 to 0 takes bar height and thumb radius from 16 dp to 2 dp and
                    // corner radius from 4 dp to 1 dp. It fades the shadow, big labels and
                    // thumbnail to 0.
                    val bigSeekFadeAnim = ValueAnimator.ofFloat(100f, 0f)
                    bigSeekFadeAnim.addUpdateListener { animation ->
                        val value = animation.animatedValue as? Float ?: 0f
                        val progressHeight = 2f + 14f * value / 100f
                        seekBar.setProgressHeight(progressHeight.dp)
                        seekBar.setThumbRadius(progressHeight.dp)
                        seekBar.setRoundRaduis((1 + 3f * value / 100f).dp)
                        bigSeekShadow.alpha = value / 100f
                        bigCurrentTime.alpha = value / 100f
                        bigTotalTime.alpha = value / 100f
                        thumbContainer.alpha = value / 100f
                        seekBar.invalidate()
                    }
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 300
                    animatorSet.playTogether(smallSeekAlphaAnim, bigSeekFadeAnim)
                    // For PAUSE, end and cancel run the same cleanup, so the bar is hidden either
                    // way. The root becomes gone and transparent, showing is false, the margin is
                    // restored, and the big views and preview are cleared.
                    if (state == PAUSE) {
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animation: Animator) {
                                rootView.visibility = View.GONE
                                rootView.alpha = 0f
                                container.translationY = 0f
                                setShow(false)

                                val layoutParams = seekBar.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.leftMargin = seekDefaultMarginLeft
                                seekBar.layoutParams = layoutParams
                                bigSeekShadow.visibility = View.GONE
                                bigCurrentTime.visibility = View.GONE
                                bigTotalTime.visibility = View.GONE
                                thumbContainer.visibility = View.GONE
                                resetThumbHolder()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                rootView.visibility = View.GONE
                                rootView.alpha = 0f
                                container.translationY = 0f
                                setShow(false)

                                val layoutParams =
                                        seekBar.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.leftMargin = seekDefaultMarginLeft
                                seekBar.layoutParams = layoutParams
                                bigSeekShadow.visibility = View.GONE
                                bigCurrentTime.visibility = View.GONE
                                bigTotalTime.visibility = View.GONE
                                thumbContainer.visibility = View.GONE
                                resetThumbHolder()
                            }
                        })
                    } else if (state == PLAY) {
                        // For PLAY the same cleanup runs on end or cancel, but the layer stays
                        // visible.
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animation: Animator) {
                                val layoutParams =
                                        seekBar.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.leftMargin = seekDefaultMarginLeft
                                seekBar.layoutParams = layoutParams
                                bigSeekShadow.visibility = View.GONE
                                bigCurrentTime.visibility = View.GONE
                                bigTotalTime.visibility = View.GONE
                                thumbContainer.visibility = View.GONE
                                resetThumbHolder()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                val layoutParams =
                                        seekBar.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.leftMargin = seekDefaultMarginLeft
                                seekBar.layoutParams = layoutParams
                                bigSeekShadow.visibility = View.GONE
                                bigCurrentTime.visibility = View.GONE
                                bigTotalTime.visibility = View.GONE
                                thumbContainer.visibility = View.GONE
                                resetThumbHolder()
                            }
                        })
                    }
                    animatorSet.start()
                } else {
                    // No shrink animation: snap the bar straight to its 2 dp size.
                    seekBar.setThumbRadius(2.dp)
                    seekBar.setProgressHeight(2.dp)
                    seekBar.setRoundRaduis(1.dp)
                }
                seekBar.setProgressColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.l_
                        )
                )
                seekBar.setThumbColor(XGContextCompat.getColor(context, R.color.fw))
            }

            SEEK -> {
                // Widths measured by the last layout pass stay valid after this, so
                // seekBigMarginLeft below still reads the labels' shown widths.
                currentTime.visibility = View.GONE
                totalTime.visibility = View.GONE
                // Without anim the bar snaps to the enlarged size and shows the shadow and
                // thumbnail, but the big labels keep their current visibility.
                if (!anim) {
                    seekBar.setProgressHeight(14.dp)
                    seekBar.setThumbRadius(16.dp)
                    seekBar.setRoundRaduis(4.dp)
                    bigSeekShadow.visibility = View.VISIBLE
                    bigSeekShadow.alpha = 1f
                    thumbContainer.visibility = View.VISIBLE
                    tryUpdateThumb(videoStateInquirer?.currentPosition?.toLong() ?: 0L, 3, 0f)
                } else {
                    // Coming from PAUSE the layer is hidden, so it is made visible at the shown
                    // offset before anything fades in.
                    if (seekState == PAUSE) {
                        rootView.visibility = View.VISIBLE

                        rootView.alpha = 1f
                        showing = true
                        container.translationY = TRANSLATE_DISTANCE_SHOW
                    }

                    bigSeekShadow.visibility = View.VISIBLE
                    bigSeekShadow.alpha = 0f
                    bigCurrentTime.visibility = View.VISIBLE
                    bigTotalTime.visibility = View.VISIBLE
                    thumbContainer.visibility = View.VISIBLE
                    thumbContainer.alpha = 0f
                    // Fetches the preview for the current playback position, requesting only its
                    // own group (scale 3).
                    tryUpdateThumb(videoStateInquirer?.currentPosition?.toLong() ?: 0L, 3, 0f)
                    bigCurrentTime.alpha = 0f
                    bigTotalTime.alpha = 0f
                    seekBigMarginLeft = currentTime.width + totalTime.width

                    val smallSeekAlphaAnim = ValueAnimator.ofInt(0, 100)

                    // Skipped when coming from PAUSE. Value 0 to 100 lowers goneLeftMargin from
                    // default plus big margin to 0 (for example 136 to 0) and fades the small
                    // labels out. goneLeftMargin applies only while the view the bar is
                    // constrained to on that side is GONE.
                    if (seekState != PAUSE) {
                        smallSeekAlphaAnim.addUpdateListener { animation ->
                            val layoutParams = seekBar.layoutParams as ConstraintLayout.LayoutParams
                            val animatedValue = animation.animatedValue as? Int ?: 0
                            val offset = (seekDefaultMarginLeft + seekBigMarginLeft) * (100 - animatedValue) * 0.01
                            layoutParams.goneLeftMargin = offset.toInt()
                            seekBar.layoutParams = layoutParams
                            val alpha = 1f - animatedValue.toFloat() / 100f
                            currentTime.alpha = alpha
                            totalTime.alpha = alpha
                        }
                    }

                    // Value 0 to 100 grows bar height from 2 dp to 14 dp, thumb radius from 2 dp
                    // to 16 dp and corner radius from 1 dp to 4 dp. Shadow, big labels and
                    // thumbnail fade in.
                    val bigSeekSwellAnim = ValueAnimator.ofFloat(0f, 100f)
                    bigSeekSwellAnim.addUpdateListener { animation ->
                        val value = animation.animatedValue as? Float ?: 0f
                        seekBar.setProgressHeight((12f * value / 100f + 2f).dp)
                        seekBar.setThumbRadius((2f + 14f * value / 100f).dp)
                        seekBar.setRoundRaduis((1 + 3f * value / 100f).dp)
                        bigSeekShadow.alpha = value / 100f
                        bigCurrentTime.alpha = value / 100f
                        bigTotalTime.alpha = value / 100f
                        thumbContainer.alpha = value / 100f
                        seekBar.invalidate()
                    }
                    // From IDLE the container also slides from 0 to TRANSLATE_DISTANCE_SHOW
                    // alongside the swell.
                    if (seekState == IDLE) {
                        bigSeekSwellAnim.addUpdateListener { animation ->
                            val value =
                                    animation.animatedValue as? Float ?: 0f
                            container.translationY = value * TRANSLATE_DISTANCE_SHOW / 100f
                        }
                    }

                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 300
                    animatorSet.playTogether(smallSeekAlphaAnim, bigSeekSwellAnim)
                    animatorSet.start()
                }
                seekBar.setProgressColor(
                        XGContextCompat.getColor(
                                context,
                                R.color.l_
                        )
                )
                seekBar.setThumbColor(XGContextCompat.getColor(context, R.color.fw))
                // Buffered progress is hidden for the whole SEEK look.
                seekBar.setSecondaryProgress(0f)
            }
            else -> {
            }
        }
        // Set only after the branch ran. Any value, including one that matches no branch, is
        // stored.
        seekState = state
    }
    protected fun getState(): Int {
        return seekState
    }

    override fun isShowing(): Boolean {
        return showing
    }

    /**
     * Changes only the flag; no view is touched.
     */
    fun setShow(show: Boolean) {
        showing = show
    }

    /**
     * Shows or hides the bar and returns its animators unstarted, or null when nothing is animated
     * or the call is refused. A repeat request is refused unless the look is IDLE, so the first
     * show always leaves IDLE. Hiding during SEEK is refused. Afterwards the PLAY or PAUSE look is
     * applied without animation. Example: show(false, true) in PLAY returns two animators and
     * snaps to the 2 dp PAUSE look.
     */
    protected fun show(isShow: Boolean, isAnimate: Boolean): List<Pair<String, Animator>>? {
        if (isShow == this.showing && seekState != IDLE) {
            return null
        }
        if (!isShow && seekState == SEEK) {
            return null
        }
        this.showing = isShow
        if (isShow) {
            rootView.visibility = View.VISIBLE
        }
        var animators: List<Pair<String, Animator>>? = null
        if (!isAnimate) {
            rootView.visibility = if (isShow) View.VISIBLE else View.GONE
            // Hidden from IDLE rests 40 dp lower; hidden from other states rests at 0; shown sits
            // at TRANSLATE_DISTANCE_SHOW.
            container.translationY = if (isShow) TRANSLATE_DISTANCE_SHOW else if (seekState == IDLE) hiddenTranslationY else 0f
        } else {
            animators = buildShowAnimator(isShow)
        }

        setSeekState(if (isShow) PLAY else PAUSE, false)
        return animators
    }

    protected fun isSeekBarProgress(): Boolean {
        return isSeekBarTouching
    }

    /**
     * Builds, without starting, a 300 ms fade of the root from its current alpha and a 500 ms
     * elastic slide of the container from its current offset. The list is keyed by property name.
     * The root becomes visible when the slide starts (show) and gone when it ends (hide).
     */
    protected fun buildShowAnimator(isShow: Boolean): List<Pair<String, Animator>> {
        val yTo = if (isShow) TRANSLATE_DISTANCE_SHOW else if (seekState == IDLE) hiddenTranslationY else 0f
        val alphaAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, rootView.alpha, if (isShow) 1f else 0f)
        val translateAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y,
                container.translationY, yTo)
        alphaAnimator.duration = 300
        translateAnimator.duration = 500
        translateAnimator.interpolator = ElasticInterpolator(4.0f)
        translateAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                if (isShow) {
                    rootView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    rootView.visibility = View.GONE
                }
            }
        })
        val list = ArrayList<Pair<String, Animator>>()
        list.add(Pair(View.ALPHA.name, alphaAnimator))
        list.add(Pair(View.TRANSLATION_Y.name, translateAnimator))
        return list
    }

    /**
     * Negative of a dimension resource, so the shown position is above the rest position; it is
     * read from resources on every access.
     */
    val TRANSLATE_DISTANCE_SHOW: Float
        get() = -context.resources.getDimension(R.dimen.d5)

    /**
     * Returns null without a context or inflater. It gets the layout through PreloadViewHelper,
     * assigns rootView before initView so initView works on it, and returns the root paired with
     * its own layout params.
     */
    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        if (context == null || inflater == null) {
            return null
        }
        val layout = PreloadViewHelper.getPreloadView(
                inflater,
                context,
                R.layout.i3,
                layerMainContainer, false
        )
        rootView = layout
        initView(context)
        // The cast requires the inflated root to carry RelativeLayout params.
        val layoutParams = rootView.layoutParams as RelativeLayout.LayoutParams
        return mutableListOf(Pair.create(rootView, layoutParams))
    }
}
