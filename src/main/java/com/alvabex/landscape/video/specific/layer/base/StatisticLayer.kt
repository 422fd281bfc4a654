/*
 * Turns player events into analytics and watch-history reports. Plain entities take the MV path
 * and LongPlayerEntity instances take the LV path. handleVideoEvent dispatches on the event type,
 * and the helpers read percent, start percent, clarity, auto-play and fullscreen flags from the
 * videoStateInquirer and sibling layer inquirers at the moment of each report. justStarted and
 * lastReportedPosition carry state between events: branch 100 sets the flag and resets the
 * position, and branch 200 advances the position as it reports segments. A receiver callback,
 * added in branch 100 and removed in branch 115, reports system brightness and volume changes,
 * throttled through a timestamp that all instances share.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.content.Intent
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.player.PlayerLockable
import com.alvabex.landscape.video.protocol.player.PlayerOrientation
import com.alvabex.landscape.video.protocol.player.PlayerReadyCheck
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.receiver.ReceiverCallback
import com.alvabex.landscape.video.specific.receiver.VideoReceiverHelper
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.statistic.VideoHistoryReporter
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.longvideo.entity.Episode
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class StatisticLayer : BaseVideoLayer() {
    // Set when playback starts, so that the first following resume event is not reported.
    private var justStarted = false
    /**
     * Watched duration at the last segment report, and the base every segment is measured from.
     * Branch 100 resets it to 0, and only branch 200 advances it.
     */
    private var lastReportedPosition = 0L
    /**
     * Lazy, so one instance is handed to both addCallback in branch 100 and removeCallback in
     * branch 115.
     */
    private val receiverCallback by lazy {
        object : ReceiverCallback {
            override fun onBrightChange(brightness: Boolean) {
                val curTime = System.currentTimeMillis()
                // Skipped when the orientation is portrait, the player is locked, or the previous
                // callback event came at most 1000 ms ago. The timestamp is still updated on a
                // skip, so a steady stream keeps suppressing: with events at 0, 800 and 1600, only
                // the first can be reported.
                if (isBrightTouched() || curTime - lastEventTime <= 1000) {
                    lastEventTime = curTime
                    return
                }
                videoStateInquirer?.let {
                    // The percent is 100 once playback is complete, and otherwise comes from
                    // position over duration. The last flag is true unless the title view reports
                    // interactive mode on, the same rule as isFullscreen.
                    VideoEventReporter.reportAdjustBrightness(
                        playEntity,
                        it.currentPosition.toLong(),
                        "system_sensing",
                        if (it.isVideoPlayCompleted) {
                            100
                        } else {
                            PercentUtils.toPercent(
                                it.currentPosition.toLong(),
                                it.duration.toLong()
                            )
                        },
                        getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
                    )
                }
                // Also refreshed when no inquirer exists and nothing was reported.
                lastEventTime = curTime
            }

            override fun onVolumeChange(context: Context, intent: Intent) {
                // Unlike the brightness path, this early return leaves lastEventTime untouched.
                if (isVolumeTouched()) {
                    return
                }
                val curTime = System.currentTimeMillis()
                // Both callbacks share lastEventTime, so a report needs more than 1000 ms since
                // the last event of either kind. For example, a brightness event at 0 suppresses a
                // volume change at 900.
                if (curTime - lastEventTime > 1000) {
                    videoStateInquirer?.let {
                        VideoEventReporter.reportAdjustVolume(
                            playEntity,
                            it.currentPosition.toLong(),
                            "system_sensing",
                            if (it.isVideoPlayCompleted) {
                                100
                            } else {
                                PercentUtils.toPercent(
                                    it.currentPosition.toLong(),
                                    it.duration.toLong()
                                )
                            },
                            getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
                        )
                    }
                }
                // Refreshed whether or not a report was sent, so it also throttles the next
                // brightness event.
                lastEventTime = curTime
            }
        }
    }

    /**
     * Saves watch progress to history. Branches 102 and 115 pass playCompleted as true, and branch
     * 106 passes false.
     */
    private fun recordProgress(
        entity: PlayEntity,
        videoStateInquirer: VideoStateInquirer,
        playCompleted: Boolean
    ) {
        // With no network, no progress is recorded at all.
        if (!NetworkUtilsCompat.isNetworkOn()) {
            return
        }
        // A completed video records its full duration rather than the current position.
        val position = if (videoStateInquirer.isVideoPlayCompleted) {
            videoStateInquirer.duration
        } else {
            videoStateInquirer.currentPosition
        }
        // When playCompleted is false, -1 is sent instead of the last loop's watched duration.
        val watchedDuration = if (playCompleted) videoStateInquirer.watchedDurationForLastLoop else -1
        if (isLongEntity(entity)) {
            val episode = entity.getEpisode()
            // A long entity with no episode records nothing.
            if (episode != null) {
                VideoHistoryReporter.addWatchProgressLV(episode, position, watchedDuration)
            }
        } else {
            VideoHistoryReporter.addWatchProgressMV(entity, position, watchedDuration)
        }
    }

    private fun isLongEntity(entity: PlayEntity) =
        entity is LongPlayerEntity

    private fun isFullscreen(): Boolean {
        // With no title-view inquirer, or isInInteractiveModeOn() not true, the player counts as
        // fullscreen.
        val titleView = getLayerStateInquirer(PlayerTitleView::class.java)
        return titleView?.isInInteractiveModeOn() != true
    }

    /**
     * True when the orientation inquirer reports fullscreen or the ready check reports ready, and
     * a missing inquirer counts as false. A true result stops the volume report.
     */
    private fun isVolumeTouched(): Boolean {
        val orientation = getLayerStateInquirer(PlayerOrientation::class.java)
        if (orientation?.isFullScreen == true) {
            return true
        }
        val ready = getLayerStateInquirer(PlayerReadyCheck::class.java)
        return ready?.isReady == true
    }

    /**
     * True when portrait or locked, and missing inquirers count as false. A true result stops the
     * brightness report.
     */
    private fun isBrightTouched(): Boolean {
        val orientation = getLayerStateInquirer(PlayerOrientation::class.java)
        if (orientation?.isPortrait == true) {
            return true
        }
        val lockable = getLayerStateInquirer(PlayerLockable::class.java)
        return lockable?.isLocked == true
    }

    private fun isAutoPlay(): Boolean {
        // A missing or non-Boolean model param yields false.
        val result = PlayEntityUtils.getModelParam(playEntity, "video_play_auto_type") as? Boolean
        return result == true
    }

    /**
     * Returns 0 without an inquirer and 100 once playback is complete. Otherwise it returns
     * PercentUtils.toPercent of current position over duration.
     */
    private fun getPercent(): Int {
        if (videoStateInquirer == null) {
            return 0
        }
        return videoStateInquirer?.let {
            if (it.isVideoPlayCompleted) {
                100
            } else {
                PercentUtils.toPercent(
                    it.currentPosition.toLong(),
                    it.duration.toLong()
                )
            }
        } ?: 0
    }

    /**
     * Percent at which this play started, from startPlayPosition over duration, and 0 without an
     * inquirer.
     */
    private fun getFromPercent(): Int {
        if (videoStateInquirer == null) {
            return 0
        }
        return videoStateInquirer?.let {
            PercentUtils.toPercent(
                it.startPlayPosition,
                it.duration.toLong()
            )
        } ?: 0
    }

    /**
     * Name of the current quality from ResolutionManager. It is empty when there is no inquirer or
     * no matching resolution info.
     */
    private fun getClarity(): String {
        return videoStateInquirer?.let {
            ResolutionManager.getResolutionInfo(it.currentQualityDesc)?.name
        } ?: ""
    }

    /**
     * Each of these eleven types has a matching branch in handleVideoEvent.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(
            100,
            105,
            106,
            115,
            102,
            202,
            200,
            113,
            1000203,
            1000205,
            1000350
        )
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.STATISTIC_LAYER.zIndex
    }

    /**
     * A null event returns false. Every other event goes through the matching branch below, is
     * then passed to super, and super's result is returned.
     */
    @Suppress("MagicNumber")
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event != null) {
            when (event.type) {
                100 -> {
                    // Marks the next 105 event as the one to skip, and starts segment counting
                    // from 0 for this play.
                    justStarted = true
                    lastReportedPosition = 0L
                    val entity = playEntity
                    if (entity != null) {
                        if (!isLongEntity(entity)) {
                            VideoEventReporter.reportVideoPlayMV(entity, isAutoPlay(), isFullscreen())
                        } else {
                            VideoEventReporter.reportVideoPlayLV(entity, isAutoPlay(), isFullscreen())
                        }
                    }
                    // Only branch 115 removes this registration.
                    VideoReceiverHelper.addCallback(receiverCallback)
                }
                102 -> {
                    val entity = playEntity
                    if (entity != null) {
                        if (!isLongEntity(entity)) {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            val position = watchedDuration.toLong()
                            // The video-info count is 0 when the inquirer or its list is absent.
                            VideoEventReporter.reportVideoOverMV(entity, position, getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            // The segment is watched duration since the last periodic report,
                            // floored at 0. For example, position 150000 after a report at 120000
                            // gives 30000.
                            VideoEventReporter.reportVideoOverSegmentMV(playEntity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        } else {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            // Only an EpisodeDetail is passed on, and any other episode type is
                            // sent as null.
                            playEntity.getEpisode()?.let { episode ->
                                VideoHistoryReporter.reportHistoryLV((episode as? EpisodeDetail) as Episode?, watchedDuration)
                            }
                            val position = watchedDuration.toLong()
                            VideoEventReporter.reportVideoOverLV(entity, position, getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            // For long entities the final segment is skipped once playback is
                            // complete, while the MV path above sends it without that check.
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverSegmentLV(entity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        }
                        // Recorded with playCompleted true, so the last loop's watched duration is
                        // included.
                        recordProgress(entity, videoStateInquirer, true)
                    }
                }
                113 -> {
                    // Cleared so that a later 105 event is reported instead of skipped.
                    justStarted = false
                    val entity = playEntity
                    if (entity != null) {
                        if (!isLongEntity(entity)) {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            // Both reports here are sent only while playback is not complete.
                            // Unlike branches 102 and 115, this branch records no progress and
                            // leaves the receiver callback registered.
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverMV(entity, (videoStateInquirer?.watchedDuration?.toLong() ?: 0L), getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            val position = watchedDuration.toLong()
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverSegmentMV(entity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        } else {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            val position = watchedDuration.toLong()
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverLV(entity, position, getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverSegmentLV(entity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        }
                    }
                }
                115 -> {
                    justStarted = false
                    val entity = playEntity
                    if (entity != null) {
                        if (!isLongEntity(entity)) {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            // History for the MV entity is reset before the final reports.
                            VideoHistoryReporter.resetReportHistory(playEntity)
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverMV(entity, (videoStateInquirer?.watchedDuration?.toLong() ?: 0L), getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            val position = watchedDuration.toLong()
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverSegmentMV(entity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        } else {
                            val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                            playEntity.getEpisode()?.let { episode ->
                                VideoHistoryReporter.reportHistoryLV((episode as? EpisodeDetail) as Episode?, watchedDuration)
                            }
                            val position = watchedDuration.toLong()
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverLV(entity, position, getPercent(), getFromPercent(), (videoStateInquirer?.allVideoInfoList?.size ?: 0), getClarity(), isAutoPlay(), isFullscreen())
                            VideoEventReporter.takeIf { videoStateInquirer?.isVideoPlayCompleted != true }?.reportVideoOverSegmentLV(entity, position, (position - lastReportedPosition).coerceAtLeast(0L), isAutoPlay(), isFullscreen())
                        }
                        // Recorded after the reports, with playCompleted true.
                        recordProgress(entity, videoStateInquirer, true)
                    }
                    // Removes the callback added in branch 100.
                    VideoReceiverHelper.removeCallback(receiverCallback)
                }
                200 -> {
                    // Other event classes with this type are ignored.
                    if (event is ProgressChangeEvent) {
                        val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                        if (!isLongEntity(playEntity)) {
                            // MV history is updated on every progress event, while LV history is
                            // updated only in branches 102, 106 and 115.
                            VideoHistoryReporter.reportHistoryMV(playEntity, watchedDuration.toLong())
                        }
                        val position = watchedDuration.toLong()
                        // A segment is reported once watched duration passes lastReportedPosition
                        // by more than 120000 (2 * 60 * 1000). Starting from 0, positions up to
                        // 120000 send nothing, and 125000 sends a 125000 segment and moves the
                        // mark there.
                        if (position - lastReportedPosition > 2 * 60 * 1000) {
                            val segment = (position - lastReportedPosition).coerceAtLeast(0L)
                            lastReportedPosition = position
                            if (!isLongEntity(playEntity)) {
                                VideoEventReporter.reportVideoOverSegmentMV(playEntity, position, segment, isAutoPlay(), isFullscreen())
                            } else {
                                VideoEventReporter.reportVideoOverSegmentLV(playEntity, position, segment, isAutoPlay(), isFullscreen())
                            }
                        }
                    }
                }
                202 -> {
                    playEntity?.let {
                        if (!isLongEntity(it)) {
                            // Reports a play event as branch 100 does, but leaves justStarted,
                            // lastReportedPosition and the receiver callback alone.
                            VideoEventReporter.reportVideoPlayMV(it, isAutoPlay(), isFullscreen())
                        } else {
                            VideoEventReporter.reportVideoPlayLV(it, isAutoPlay(), isFullscreen())
                        }
                    }
                }
                1000203 -> {
                    // 1000203 reports false, and 1000205 reports true.
                    VideoEventReporter.reportFullscreen(playEntity, false)
                }
                1000205 -> {
                    VideoEventReporter.reportFullscreen(playEntity, true)
                }
                1000350 -> {
                    // The section is set only when the title view reports interactive mode on.
                    val section: String? = if (!isFullscreen()) "fullscreen_list" else null
                    VideoEventReporter.reportFinishPageShow(playEntity, section)
                }
                105 -> {
                    // The first 105 after branch 100 only clears the flag, and later ones report
                    // continued play.
                    if (justStarted) {
                        justStarted = false
                    } else {
                        videoStateInquirer?.let { videoStateInquirer ->
                            playEntity?.let { entity ->
                                if (!isLongEntity(entity)) {
                                    VideoEventReporter.reportVideoContinuePlayMV(entity, videoStateInquirer.watchedDuration.toLong(), getPercent(), isFullscreen())
                                } else {
                                    VideoEventReporter.reportVideoContinuePlayLV(entity, videoStateInquirer.watchedDuration.toLong(), getPercent(), isFullscreen())
                                }
                            }
                        }
                    }
                }
                106 -> {
                    // Needs both an inquirer and an entity, and without either nothing is reported
                    // or recorded.
                    videoStateInquirer?.let { inquirer ->
                        playEntity?.let { entity ->
                            if (!isLongEntity(entity)) {
                                VideoEventReporter.reportVideoPauseMV(entity, inquirer.watchedDuration.toLong(), getPercent(), isFullscreen())
                            } else {
                                // The LV path also updates episode history before the pause
                                // report.
                                val watchedDuration = videoStateInquirer?.watchedDuration ?: 0
                                playEntity.getEpisode()?.let { episode ->
                                    VideoHistoryReporter.reportHistoryLV((episode as? EpisodeDetail) as Episode?, watchedDuration)
                                }
                                VideoEventReporter.reportVideoPauseLV(entity, watchedDuration.toLong(), getPercent(), isFullscreen())
                            }
                            // playCompleted is false here, so history gets -1 as the watched
                            // duration.
                            recordProgress(entity, inquirer, false)
                        }
                    }
                }
            }
            return super.handleVideoEvent(event)
        }
        return false
    }

    companion object {
        /**
         * Held in the companion, so this one throttle timestamp is shared by every StatisticLayer
         * instance and by both callbacks.
         */
        private var lastEventTime = 0L
    }
}
