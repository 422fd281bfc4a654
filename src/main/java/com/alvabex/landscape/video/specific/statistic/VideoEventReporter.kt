/*
 * Builds video playback analytics events and sends them off the caller's thread. The events cover
 * play, pause, continue, segment and full "over" events, clarity, volume, brightness, speed,
 * progress, zoom gesture, fullscreen, fit-screen, loop, dislike and panel clicks. Each public
 * report method wraps its arguments in a small Runnable and posts it to a Handler bound to one
 * lazily started HandlerThread, so events are built one at a time in posting order. The Runnable
 * calls the matching private doReport worker. The worker copies the item's log_pb JSON, either
 * from the entity's EpisodeDetail (LV workers) or from the article's mLogPassBack (MV workers). It
 * flattens selected keys into a params object, attaches the log_pb copy and passes both to
 * AppLogCompat.onEventV3. Play, continue and over workers share state across calls (previous group
 * id and source, whether the last over event reached 100 percent, a count of consecutive finished
 * MV videos), so posting order shapes later payloads.
 */
package com.alvabex.landscape.video.specific.statistic

import android.text.TextUtils
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.utility.JsonUtil
import com.alvabex.landscape.video.specific.clarity.ClarityManager
import com.alvabex.landscape.video.specific.clarity.ClaritySelector
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail

import org.json.JSONObject
import android.os.Handler
import android.os.HandlerThread
import com.alvabex.feature.video.player.layer.progress.ThumbProgressInfo
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

/**
 * Singleton holding the cross-event state and the worker thread. Every doReport worker is private
 * and is reached only from a Runnable posted to asyncHandler, so the mutable fields below are read
 * and written on that single worker thread and need no locking. reportFinishPageShow is the one
 * public method that runs on the caller's thread, and it touches none of these fields.
 */
object VideoEventReporter {
    /**
     * Group id of the item in the most recent play or continue event. The next play event sends it
     * as last_gid inside log_pb. It starts at 0, so the first play after process start reports
     * last_gid 0.
     */
    private var lastPlayGroupId: Long = 0
    /**
     * Group id of the item in the most recent full over event. Segment and full over events send
     * it as last_gid. Only the two full over workers update it; segment events read it but never
     * change it.
     */
    private var lastOverGroupId: Long = 0
    /**
     * Source paired with lastPlayGroupId. The LV play and continue workers take it from log_pb
     * group_source via optInt (default 0); the MV workers take it from article.mGroupSource.
     */
    private var lastPlaySource: Int = 0
    /**
     * Source paired with lastOverGroupId. The over workers set it from log_pb group_source through
     * toInt, which throws NumberFormatException if the value is present but not an integer string.
     */
    private var lastOverSource: Int = 0
    /**
     * True when the last full over event (LV or MV) had percent exactly 100. Later auto play and
     * auto over events report auto_type "finish" when it is true and "drag" when it is false. For
     * example, an over at percent 100 followed by an auto play sends "finish", while an over at 99
     * gives "drag".
     */
    private var isFinished: Boolean = false
    /**
     * Number of consecutive MV over events that reached 100 percent. It is sent as finish_count
     * only while isFinished is true and resets to 0 on the first MV over below 100. LV over events
     * never change it.
     */
    private var finishCount: Int = 0

    /**
     * Worker thread created on first use of asyncHandler. lazy uses its default synchronized mode,
     * so concurrent first calls still create exactly one thread.
     */
    private val asyncThread by lazy(AsyncThreadInit)
    /**
     * Handler bound to the worker thread's looper. Its first access starts the thread, and every
     * report method posts through it, so tasks run in FIFO order per posting thread.
     */
    private val asyncHandler by lazy(AsyncHandlerInit)
    /**
     * Queues a play event for the episode-based (LV) path and returns at once. As with every
     * report method here, the arguments are captured in the task now and read later on the worker
     * thread, so mutable objects passed in may have changed by then.
     */
    @JvmStatic
    fun reportVideoPlayLV(entity: PlayEntity?, hasSubtitle: Boolean, isAuto: Boolean) {
        asyncHandler.post(DualFlagEventStatTask(entity, hasSubtitle, isAuto))
    }

    /**
     * Queues a play event for the article-based (MV) path; the task forwards the three values in
     * constructor order to doReportVideoPlayMV.
     */
    @JvmStatic
    fun reportVideoPlayMV(entity: PlayEntity?, hasSubtitle: Boolean, isAuto: Boolean) {
        asyncHandler.post(DualFlagStatTask(entity, hasSubtitle, isAuto))
    }

    /**
     * Queues an LV pause event. The task forwards entity, percent, duration and isAuto in that
     * order into the worker's entity, duration, percent and isFullscreen slots.
     */
    @JvmStatic
    fun reportVideoPauseLV(entity: PlayEntity?, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedIndexEventStatTask(entity, percent, duration, isAuto))
    }

    /**
     * Queues an MV pause event, forwarding values in constructor order to doReportVideoPauseMV in
     * the same way as the LV pause method.
     */
    @JvmStatic
    fun reportVideoPauseMV(entity: PlayEntity?, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedIndexStatTask(entity, percent, duration, isAuto))
    }

    /**
     * Queues an LV segment over event. The task passes its values in constructor order to
     * doReportVideoOverSegmentLV, whose slots are segmentSumDuration, duration, isAuto and
     * isFullscreen.
     */
    @JvmStatic
    fun reportVideoOverSegmentLV(entity: PlayEntity?, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DualTimeEventStatTask(entity, percent, duration, isAuto, isCached))
    }

    /**
     * Queues an MV segment over event; the value order matches the LV segment method.
     */
    @JvmStatic
    fun reportVideoOverSegmentMV(entity: PlayEntity?, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DualTimeStatTask(entity, percent, duration, isAuto, isCached))
    }

    /**
     * Queues an LV full over event. This event sets isFinished and the last over group id and
     * source that later events read, so it must be posted before the auto play it should
     * influence.
     */
    @JvmStatic
    fun reportVideoOverLV(entity: PlayEntity?, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DetailedEventStatTask(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached))
    }

    /**
     * Queues an MV full over event. Besides the shared over state, it also advances or resets
     * finishCount.
     */
    @JvmStatic
    fun reportVideoOverMV(entity: PlayEntity?, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DetailedStatTask(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached))
    }

    /**
     * Queues an LV continue event. Like play, it updates lastPlayGroupId and lastPlaySource.
     */
    @JvmStatic
    fun reportVideoContinuePlayLV(entity: PlayEntity?, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedCategoryStatTask(entity, percent, duration, isAuto))
    }

    /**
     * Queues an MV continue event, which updates the last play group id and source only when an
     * article is found.
     */
    @JvmStatic
    fun reportVideoContinuePlayMV(entity: PlayEntity?, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedStatTask(entity, percent, duration, isAuto))
    }

    /**
     * Queues a click_point_panel event; item becomes the section field.
     */
    @JvmStatic
    fun reportMoreClick(entity: PlayEntity?, item: String) {
        asyncHandler.post(NamedStatTask(entity, item))
    }

    /**
     * Queues a video_loop_click event; type becomes the section field.
     */
    @JvmStatic
    fun reportLoopClick(entity: PlayEntity?, type: String) {
        asyncHandler.post(NamedEventStatTask(entity, type))
    }

    /**
     * Queues a video_loop_exit event; type becomes the section field.
     */
    @JvmStatic
    fun reportLoopExit(entity: PlayEntity?, type: String) {
        asyncHandler.post(NamedCategoryStatTask(entity, type))
    }

    /**
     * Queues enter_fullscreen when fullscreen is true and exit_fullscreen otherwise.
     */
    @JvmStatic
    fun reportFullscreen(entity: PlayEntity?, fullscreen: Boolean) {
        asyncHandler.post(EntityFlagStatTask(entity, fullscreen))
    }

    /**
     * Queues a fit_screen event. fitMode becomes section, and fullscreen selects fitscreen_status.
     */
    @JvmStatic
    fun reportFitScreen(entity: PlayEntity?, fitMode: String, fullscreen: Boolean) {
        asyncHandler.post(FlaggedStatTask(entity, fitMode, fullscreen))
    }

    /**
     * Queues an rt_dislike event. dislikeValue becomes section, and fullscreen selects the
     * fullscreen field.
     */
    @JvmStatic
    fun reportDislikeEvent(entity: PlayEntity?, dislikeValue: String, fullscreen: Boolean) {
        asyncHandler.post(FlaggedEventStatTask(entity, dislikeValue, fullscreen))
    }

    /**
     * Queues a clarity_switch event; the task passes the eight values in constructor order to
     * doReportClaritySwitch.
     */
    @JvmStatic
    fun reportClaritySwitch(entity: PlayEntity?, event: String, position: String, gearFrom: String, gearTo: String, duration: Long, index: Int, fullscreen: Boolean) {
        asyncHandler.post(SourcePlayStatTask(entity, event, position, gearFrom, gearTo, duration, index, fullscreen))
    }

    /**
     * Queues an adjust_volume event; values are passed in constructor order to
     * doReportAdjustVolume.
     */
    @JvmStatic
    fun reportAdjustVolume(entity: PlayEntity?, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
        asyncHandler.post(TimedPlayEventTask(entity, duration, validity, index, fullscreen))
    }

    /**
     * Queues an adjust_screen_gesture event; the integer type is mapped to a zoom_type string by
     * the worker.
     */
    @JvmStatic
    fun reportAdjustScreenGesture(entity: PlayEntity?, type: Int) {
        asyncHandler.post(EntityIndexStatTask(entity, type))
    }

    /**
     * Queues an adjust_progress event; the nine values go in constructor order to
     * doReportAdjustProgress.
     */
    @JvmStatic
    fun reportAdjustProgress(entity: PlayEntity?, validity: String, estEndTime: Long, adjustProgress: Int, totalTime: Long, duration: Int, progressInfo: ThumbProgressInfo?, minorProgress: Long, mode: Boolean) {
        asyncHandler.post(FullPlayStatTask(entity, validity, estEndTime, adjustProgress, totalTime, duration, progressInfo, minorProgress, mode))
    }

    /**
     * Queues an adjust_playspeed event; values go in constructor order to doReportAdjustPlaySpeed.
     */
    @JvmStatic
    fun reportAdjustPlaySpeed(entity: PlayEntity?, volume: String, brightness: Float, currentPlaySpeed: Int, startOrEnd: Int, mode: Boolean) {
        asyncHandler.post(RateChangeStatTask(entity, volume, brightness, currentPlaySpeed, startOrEnd, mode))
    }

    /**
     * Queues an adjust_brightness event; values go in constructor order to
     * doReportAdjustBrightness.
     */
    @JvmStatic
    fun reportAdjustBrightness(entity: PlayEntity?, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
        asyncHandler.post(TimedPlayStatTask(entity, duration, validity, index, fullscreen))
    }

    // Workers invoked by the tasks below on the event thread.
    private fun doReportVideoPlayLV(entity: PlayEntity?, isAuto: Boolean, isFullscreen: Boolean) {
        // LV play worker. Nothing is sent when the entity is null or its episode is not an
        // EpisodeDetail.
        entity ?: return
        // The cast is a safe cast, so an episode of another type ends the method quietly instead
        // of throwing.
        val episode = entity.getEpisode() as? EpisodeDetail ?: return
        // Any positive ad id (see getAdIdForEvent) marks the event as an ad; 0 or a negative id
        // gives "0".
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = if (isAuto) "video_play_auto" else "video_play"
        val params = JSONObject()

        // Starts empty so that an episode without log_pb still produces an event, with empty
        // strings for every optString field.
        var logPb = JSONObject()
        val episodeLogPb = episode.logPb
        if (episodeLogPb != null) {
            // Re-parsing the string form gives a separate JSONObject, so the put calls below do
            // not write last_gid into the episode's own log_pb.
            logPb = JSONObject(episodeLogPb.toString())
        }
        // last_gid and last_source are written into the copied log_pb, not into params, so they
        // reach the server only through the nested log_pb attached below.
        logPb.put("last_gid", lastPlayGroupId)
        logPb.put("last_source", lastPlaySource)
        val highlightId = logPb.optString("highlight_id", "")
        val groupId = logPb.optString("group_id")
        // When highlightId is empty, highlight_id is filled with group_id and is_highlight is
        // "0". Otherwise the highlight id is sent with "1". The same rule repeats in every LV
        // branch below.
        val isHighlight = !TextUtils.isEmpty(highlightId)
        JsonUtil.appendJsonObject(
            params,
            "impr_id", logPb.optString("impr_id"),
            "impr_type", logPb.optString("impr_type"),
            "group_source", logPb.optString("group_source"),
            "group_id", groupId,
            "album_id", logPb.optString("album_id"),
            "episode_id", logPb.optString("episode_id"),
            "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
            "is_highlight", if (isHighlight) "1" else "0",
            "episode_type", logPb.optString("episode_type"),
            "category_name", logPb.optString("category_name"),
            "params_for_special", logPb.optString("params_for_special"),
            "enter_from", logPb.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )

        // auto_type depends on the outcome of the last full over event, not on this item. An auto
        // play after an over at percent 100 reports "finish"; after any lower percent it reports
        // "drag".
        if (isAuto) {
            val autoType = if (isFinished) "finish" else "drag"
            JsonUtil.appendJsonObject(
                params,
                "auto_type", autoType,
                "category_type", "inner_landscape_video"
            )
        }

        // Attached after the flattened keys and after last_gid was added, so the nested log_pb
        // carries the previous-play values.
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        // Read after the event is built so this event still carried the previous id. toLong throws
        // on a non-numeric group_id; the default "0" applies only when the key is missing.
        lastPlayGroupId = logPb.optString("group_id", "0").toLong()
        lastPlaySource = logPb.optInt("group_source", 0)
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * MV play worker. Unlike the LV worker it does not stop when no article is found: it still
     * sends an event with empty fields and leaves the last play id unchanged.
     */
    private fun doReportVideoPlayMV(entity: PlayEntity?, isAuto: Boolean, isFullscreen: Boolean) {
        entity ?: return
        val article = VideoEntityHelper.getArticle(entity)
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = if (isAuto) "video_play_auto" else "video_play"
        var adParam = JSONObject()
        val params = JSONObject()
        // Both the article and its mLogPassBack must be present; otherwise adParam stays empty and
        // only last_gid, last_source and the flags are filled.
        if (article != null && article.mLogPassBack != null) {
            val logPbStr = article.mLogPassBack.toString()
            adParam = JSONObject(logPbStr)
        }
        // As in the LV worker, the previous play's id and source travel inside log_pb and are read
        // before being replaced below.
        adParam.put("last_gid", lastPlayGroupId)
        adParam.put("last_source", lastPlaySource)
        JsonUtil.appendJsonObject(
            params,
            "impr_id", adParam.optString("impr_id"),
            "impr_type", adParam.optString("impr_type"),
            "group_source", adParam.optString("group_source"),
            "is_following", adParam.optString("is_following"),
            "group_id", adParam.optString("group_id"),
            "author_id", adParam.optString("author_id"),
            "category_name", adParam.optString("category_name"),
            "enter_from", adParam.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )

        //自动播放类型：结束后自动播放、拖到后自动播放
        if (isAuto) {
            val autoType = if (isFinished) "finish" else "drag"
            JsonUtil.appendJsonObject(
                params,
                "auto_type", autoType,
                "category_type", "inner_landscape_video"
            )
        }
        // Adds profile_tab_name and parent_category_name only when log_pb has non-empty values, so
        // MV play events from other pages omit those keys entirely.
        appendUserHomeFields(adParam, params)

        JsonUtil.appendJsonObject(params, "log_pb", adParam)
        //更新last_gid，last_source
        if (article != null) {
            // Taken straight from the article fields rather than parsed from log_pb, so no number
            // parsing can fail here. When the article is null, the previous values carry over to
            // the next play.
            lastPlayGroupId = article.mGroupId
            lastPlaySource = article.mGroupSource
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * LV pause worker. It does not read or change any of the shared last-id state.
     */
    private fun doReportVideoPauseLV(entity: PlayEntity?, duration: Long, percent: Int, isFullscreen: Boolean) {
        entity ?: return
        val episode = entity.getEpisode() as? EpisodeDetail ?: return
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = "pause_video"
        val params = JSONObject()

        var logPb = JSONObject()
        val episodeLogPb = episode.logPb
        if (episodeLogPb != null) {
            logPb = JSONObject(episodeLogPb.toString())
        }
        val highlightId = logPb.optString("highlight_id", "")
        val groupId = logPb.optString("group_id")
        val isHighlight = !TextUtils.isEmpty(highlightId)
        JsonUtil.appendJsonObject(
            params,
            "impr_type", logPb.optString("impr_type"),
            "group_source", logPb.optString("group_source"),
            "group_id", logPb.optString("group_id"),
            "album_id", logPb.optString("album_id"),
            "episode_id", logPb.optString("episode_id"),
            "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
            "is_highlight", if (isHighlight) "1" else "0",
            "episode_type", logPb.optString("episode_type"),
            "impr_id", logPb.optString("impr_id"),
            "author_id", logPb.optString("author_id"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )
        // getPauseSection is called twice; an empty or null section is sent as "unknown".
        val section = if (TextUtils.isEmpty(PlayEntityUtils.getPauseSection(entity)))
            "unknown" else PlayEntityUtils.getPauseSection(entity)

        // Attached before duration, percent and section, which are added as strings.
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        JsonUtil.appendJsonObject(
            params,
            "duration", duration.toString(),
            "percent", percent.toString(),
            "section", section
        )
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * MV pause worker. With no article it still sends pause_video with empty content fields.
     */
    private fun doReportVideoPauseMV(entity: PlayEntity?, duration: Long, percent: Int, isFullscreen: Boolean) {
        entity ?: return
        val article = VideoEntityHelper.getArticle(entity)
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = "pause_video"

        var adParam = JSONObject()
        val params = JSONObject()
        if (article != null && article.mLogPassBack != null) {
            val logPbStr = article.mLogPassBack.toString()
            adParam = JSONObject(logPbStr)
        }

        JsonUtil.appendJsonObject(
            params,
            "impr_id", adParam.optString("impr_id"),
            "impr_type", adParam.optString("impr_type"),
            "group_source", adParam.optString("group_source"),
            "is_following", adParam.optString("is_following"),
            "group_id", adParam.optString("group_id"),
            "author_id", adParam.optString("author_id"),
            "category_name", adParam.optString("category_name"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )
        // Same fallback as the LV pause: an empty pause section becomes "unknown".
        val section = if (TextUtils.isEmpty(PlayEntityUtils.getPauseSection(entity)))
            "unknown" else PlayEntityUtils.getPauseSection(entity)

        JsonUtil.appendJsonObject(params, "log_pb", adParam)
        JsonUtil.appendJsonObject(
            params,
            "duration", duration.toString(),
            "percent", percent.toString(),
            "section", section
        )
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * LV segment over worker. It tags the event with the last full over's id and source but does
     * not update them, so several segments in a row all report the same last_gid.
     */
    private fun doReportVideoOverSegmentLV(entity: PlayEntity?, segmentSumDuration: Long, duration: Long, isAuto: Boolean, isFullscreen: Boolean) {
        entity ?: return
        val episode = entity.getEpisode() as? EpisodeDetail ?: return
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        // An auto segment event gets its own name, separate from the manual one.
        val eventName = if (isAuto) "video_over_auto_segment" else "video_over_segment"
        val params = JSONObject()

        var logPb = JSONObject()
        val episodeLogPb = episode.logPb
        if (episodeLogPb != null) {
            logPb = JSONObject(episodeLogPb.toString())
        }
        // These are the values from the last full over event, not from the last play.
        logPb.put("last_gid", lastOverGroupId)
        logPb.put("last_source", lastOverSource)
        val highlightId = logPb.optString("highlight_id", "")
        val groupId = logPb.optString("group_id")
        val isHighlight = !TextUtils.isEmpty(highlightId)
        JsonUtil.appendJsonObject(
            params,
            "impr_type", logPb.optString("impr_type"),
            "group_source", logPb.optString("group_source"),
            "group_id", groupId,
            "album_id", logPb.optString("album_id"),
            "episode_id", logPb.optString("episode_id"),
            "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
            "is_highlight", if (isHighlight) "1" else "0",
            "episode_type", logPb.optString("episode_type"),
            "impr_id", logPb.optString("impr_id"),
            "is_following", logPb.optString("is_following"),
            "author_id", logPb.optString("author_id"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        // The two durations are appended as decimal strings after log_pb.
        JsonUtil.appendJsonObject(
            params,
            "segment_sum_duration", segmentSumDuration.toString(),
            "duration", duration.toString()
        )
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * MV segment over worker. It behaves like the LV one but takes content fields from the
     * article, and it still sends when no article exists.
     */
    private fun doReportVideoOverSegmentMV(entity: PlayEntity?, segmentSumDuration: Long, duration: Long, isAuto: Boolean, isFullscreen: Boolean) {
        entity ?: return
        val article = VideoEntityHelper.getArticle(entity)
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = if (isAuto) "video_over_auto_segment" else "video_over_segment"

        var adParam = JSONObject()
        val params = JSONObject()
        if (article != null && article.mLogPassBack != null) {
            val logPbStr = article.mLogPassBack.toString()
            adParam = JSONObject(logPbStr)
        }
        // Reads the shared over state without changing it, as in the LV segment worker.
        adParam.put("last_gid", lastOverGroupId)
        adParam.put("last_source", lastOverSource)

        JsonUtil.appendJsonObject(
            params,
            "impr_id", adParam.optString("impr_id"),
            "impr_type", adParam.optString("impr_type"),
            "group_source", adParam.optString("group_source"),
            "is_following", adParam.optString("is_following"),
            "group_id", adParam.optString("group_id"),
            "author_id", adParam.optString("author_id"),
            "category_name", adParam.optString("category_name"),
            "enter_from", adParam.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )

        JsonUtil.appendJsonObject(params, "log_pb", adParam)
        JsonUtil.appendJsonObject(
            params,
            "segment_sum_duration", segmentSumDuration.toString(),
            "duration", duration.toString()
        )
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * LV full over worker. It records whether playback finished and which item ended, for the
     * events that follow.
     */
    private fun doReportVideoOverLV(entity: PlayEntity?, duration: Long, percent: Int, fromPercent: Int, clarityNum: Int, actualClarity: String, isAuto: Boolean, isFullscreen: Boolean) {
        entity ?: return
        val episode = entity.getEpisode() as? EpisodeDetail ?: return
        // Set before the early exits below are passed, so a later auto play sees the finish flag
        // even when this entity produced no event. With percent 100 the flag is true; with 99 or
        // 101 it is false.
        isFinished = percent == 100
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = if (isAuto) "video_over_auto" else "video_over"
        val params = JSONObject()

        var logPb = JSONObject()
        val episodeLogPb = episode.logPb
        if (episodeLogPb != null) {
            logPb = JSONObject(episodeLogPb.toString())
        }
        logPb.put("last_gid", lastOverGroupId)
        logPb.put("last_source", lastOverSource)
        val highlightId = logPb.optString("highlight_id", "")
        val groupId = logPb.optString("group_id")
        val isHighlight = !TextUtils.isEmpty(highlightId)
        // clarity_choose comes from ClaritySelector here, while the MV over worker reads
        // ClarityManager.
        JsonUtil.appendJsonObject(
            params,
            "impr_type", logPb.optString("impr_type"),
            "impr_id", logPb.optString("impr_id"),
            "group_source", logPb.optString("group_source"),
            "group_id", groupId,
            "album_id", logPb.optString("album_id"),
            "episode_id", logPb.optString("episode_id"),
            "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
            "is_highlight", if (isHighlight) "1" else "0",
            "episode_type", logPb.optString("episode_type"),
            "category_name", logPb.optString("category_name"),
            "params_for_special", logPb.optString("params_for_special"),
            "enter_from", logPb.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd,
            "duration", duration.toString(),
            "percent", percent.toString(),
            "from_percent", fromPercent.toString(),
            "clarity_num", clarityNum.toString(),
            "clarity_choose", ClaritySelector.getUserSelectClarity(),
            "clarity_actual", actualClarity
        )
        //自动播放类型：结束后自动播放、拖到后自动播放
        if (isAuto) {
            // Uses the isFinished value just assigned from this event's percent, so an auto over
            // at 100 reports "finish".
            val autoType = if (isFinished) "finish" else "drag"
            JsonUtil.appendJsonObject(
                params,
                "auto_type", autoType,
                "category_type", "inner_landscape_video"
            )
        }
        // log_pb still holds the previous over's id and source at this point, because they are
        // replaced only on the next lines.
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        //更新last_gid，last_source
        lastOverGroupId = logPb.optString("group_id", "0").toLong()
        // group_id uses toLong and group_source uses toInt. Either throws NumberFormatException on
        // a non-numeric value, and then no event is sent and the shared state is left half
        // updated.
        lastOverSource = logPb.optString("group_source", "0").toInt()
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * MV full over worker. It is the only place that maintains finishCount.
     */
    private fun doReportVideoOverMV(entity: PlayEntity?, duration: Long, percent: Int, fromPercent: Int, clarityNum: Int, actualClarity: String, isAuto: Boolean, isFullscreen: Boolean) {
        entity ?: return
        val article = VideoEntityHelper.getArticle(entity)
        // isFinished and finishCount are updated before anything else, even when the article is
        // missing.
        isFinished = percent == 100
        // Counts unbroken runs of completed MV videos. Overs at 100, 100, 100 give counts 1, 2 and
        // 3; a following over at 60 resets the count to 0; the next 100 gives 1 again.
        if (isFinished) {
            finishCount++
        } else {
            finishCount = 0
        }
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = if (isAuto) "video_over_auto" else "video_over"
        var adParam = JSONObject()
        val params = JSONObject()

        if (article != null && article.mLogPassBack != null) {
            val logPbStr = article.mLogPassBack.toString()
            adParam = JSONObject(logPbStr)
        }
        adParam.put("last_gid", lastOverGroupId)
        adParam.put("last_source", lastOverSource)

        JsonUtil.appendJsonObject(
            params,
            "impr_id", adParam.optString("impr_id"),
            "impr_type", adParam.optString("impr_type"),
            "group_source", adParam.optString("group_source"),
            "is_following", adParam.optString("is_following"),
            "group_id", adParam.optString("group_id"),
            "author_id", adParam.optString("author_id"),
            "category_name", adParam.optString("category_name"),
            "enter_from", adParam.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd,
            "percent", percent.toString(),
            "from_percent", fromPercent.toString(),
            "clarity_num", clarityNum.toString(),
            "clarity_choose", ClarityManager.getUserSelectClarity(),
            "clarity_actual", actualClarity
        )
        //自动播放类型：结束后自动播放、拖到后自动播放
        if (isAuto) {
            val autoType = if (isFinished) "finish" else "drag"
            JsonUtil.appendJsonObject(
                params,
                "auto_type", autoType,
                "category_type", "inner_landscape_video"
            )
        }
        //连续播放次数
        if (isFinished) {
            // Sent only for finished plays, so a non-finished over never carries finish_count, not
            // even the 0 set above.
            JsonUtil.appendJsonObject(params, "finish_count", finishCount.toString())
        }
        JsonUtil.appendJsonObject(params, "log_pb", adParam)
        // duration is attached after log_pb, while the LV over worker places it among the
        // flattened fields.
        JsonUtil.appendJsonObject(params, "duration", duration.toString())
        //更新last_gid，last_source
        lastOverGroupId = adParam.optString("group_id", "0").toLong()
        // As in the LV worker, a non-numeric group_id or group_source throws here before the event
        // is sent.
        lastOverSource = adParam.optString("group_source", "0").toInt()
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * LV continue worker. It sends continue_video and then records this item as the last played
     * one.
     */
    private fun doReportVideoContinuePlayLV(entity: PlayEntity?, duration: Long, percent: Int, isFullscreen: Boolean) {
        entity ?: return
        val episode = entity.getEpisode() as? EpisodeDetail ?: return
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = "continue_video"
        val params = JSONObject()

        var logPb = JSONObject()
        val episodeLogPb = episode.logPb
        if (episodeLogPb != null) {
            logPb = JSONObject(episodeLogPb.toString())
        }
        val highlightId = logPb.optString("highlight_id", "")
        val groupId = logPb.optString("group_id")
        val isHighlight = !TextUtils.isEmpty(highlightId)
        JsonUtil.appendJsonObject(
            params,
            "group_source", logPb.optString("group_source"),
            "group_id", logPb.optString("group_id"),
            "album_id", logPb.optString("album_id"),
            "episode_id", logPb.optString("episode_id"),
            "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
            "is_highlight", if (isHighlight) "1" else "0",
            "episode_type", logPb.optString("episode_type"),
            "impr_id", logPb.optString("impr_id"),
            "impr_type", logPb.optString("impr_type"),
            "group_source", logPb.optString("group_source"),
            "author_id", logPb.optString("author_id"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )

        // An empty play section is sent as "unknown"; getPlaySection is called twice.
        val section =
            if (TextUtils.isEmpty(PlayEntityUtils.getPlaySection(entity))) "unknown" else PlayEntityUtils.getPlaySection(entity)
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        JsonUtil.appendJsonObject(
            params,
            "duration", duration.toString(),
            "percent", percent.toString(),
            "section", section
        )

        // Updated after params are built but before sending; parsing rules match the LV play
        // worker.
        lastPlayGroupId = logPb.optString("group_id", "0").toLong()
        lastPlaySource = logPb.optInt("group_source", 0)
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * MV continue worker. Its event carries no last_gid, but it updates the shared last play
     * values for the next play event.
     */
    private fun doReportVideoContinuePlayMV(entity: PlayEntity?, duration: Long, percent: Int, isFullscreen: Boolean) {
        entity ?: return
        val article = VideoEntityHelper.getArticle(entity)
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        val eventName = "continue_video"

        var adParam = JSONObject()
        val params = JSONObject()
        if (article != null && article.mLogPassBack != null) {
            val logPbStr = article.mLogPassBack.toString()
            adParam = JSONObject(logPbStr)
        }
        JsonUtil.appendJsonObject(
            params,
            "impr_id", adParam.optString("impr_id"),
            "impr_type", adParam.optString("impr_type"),
            "group_source", adParam.optString("group_source"),
            "is_following", adParam.optString("is_following"),
            "group_id", adParam.optString("group_id"),
            "author_id", adParam.optString("author_id"),
            "category_name", adParam.optString("category_name"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "is_ad_event", isAd
        )

        // Same "unknown" fallback for an empty play section as the LV continue worker.
        val section =
            if (TextUtils.isEmpty(PlayEntityUtils.getPlaySection(entity))) "unknown" else PlayEntityUtils.getPlaySection(entity)
        JsonUtil.appendJsonObject(params, "log_pb", adParam)
        JsonUtil.appendJsonObject(
            params,
            "duration", duration.toString(),
            "percent", percent.toString(),
            "section", section
        )
        // Only a found article updates the last play values; otherwise the previous ones remain.
        if (article != null) {
            lastPlayGroupId = article.mGroupId
            lastPlaySource = article.mGroupSource
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Panel click worker. It accepts a null entity and then sends the event with an empty log_pb,
     * because getLogPb's null result is replaced with a new object.
     */
    private fun doReportMoreClick(entity: PlayEntity?, section: String) {
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        JsonUtil.appendJsonObject(
            params,
            "group_id", logPb.optString("group_id"),
            "author_id", logPb.optString("author_id"),
            "category_name", logPb.optString("category_name"),
            "enter_from", logPb.optString("enter_from"),
            "section", section
        )
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("click_point_panel", params)
    }

    /**
     * Loop click worker. Only group_id, category_name, section and log_pb are sent; a null log_pb
     * becomes an empty object.
     */
    private fun doReportLoopClick(entity: PlayEntity?, section: String) {
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        JsonUtil.appendJsonObject(
            params,
            "group_id", logPb.optString("group_id"),
            "category_name", logPb.optString("category_name"),
            "section", section
        )
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("video_loop_click", params)
    }

    /**
     * Loop exit worker. It has the same shape as the loop click worker with a different event
     * name.
     */
    private fun doReportLoopExit(entity: PlayEntity?, section: String) {
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        JsonUtil.appendJsonObject(
            params,
            "group_id", logPb.optString("group_id"),
            "category_name", logPb.optString("category_name"),
            "section", section
        )
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("video_loop_exit", params)
    }

    /**
     * Fullscreen worker. The entity type picks the log_pb source: article mLogPassBack for
     * non-LongPlayerEntity, episode log_pb for LongPlayerEntity.
     */
    private fun doReportFullscreen(entity: PlayEntity?, enterFullscreen: Boolean) {
        entity ?: return
        val eventName = if (enterFullscreen) "enter_fullscreen" else "exit_fullscreen"
        val params = JSONObject()
        var logPb = JSONObject()

        // Non-long entities always send, with empty fields when no article or mLogPassBack exists.
        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name")
            )
        } else {
            // A LongPlayerEntity whose episode is not an EpisodeDetail sends nothing at all.
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0",
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name")
            )
        }
        // Both branches end here, so log_pb is the article copy, the episode copy or an empty
        // object.
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Fit-screen worker. It uses PlayEntityUtils.getLogPb for both entity kinds and accepts a null
     * entity.
     */
    private fun doReportFitScreen(entity: PlayEntity?, section: String, isFitScreen: Boolean) {
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        JsonUtil.appendJsonObject(
            params,
            "group_id", logPb.optString("group_id"),
            "group_source", logPb.optString("group_source"),
            "author_id", logPb.optString("author_id"),
            "category_name", logPb.optString("category_name"),
            "enter_from", logPb.optString("enter_from"),
            "fitscreen_status", if (isFitScreen) "fitscreen" else "no_fitscreen",
            "section", section
        )
        // is_following is added only for non-long entities; a null entity also counts as non-long
        // here.
        if (entity !is LongPlayerEntity) {
            JsonUtil.appendJsonObject(params, "is_following", logPb.optString("is_following"))
        }
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("fit_screen", params)
    }

    /**
     * Dislike worker. It returns on a null entity, unlike the other getLogPb-based workers.
     */
    private fun doReportDislikeEvent(entity: PlayEntity?, section: String, isFullscreen: Boolean) {
        entity ?: return
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        // Computed like the other workers' ad flag but sent under the key is_ad_video.
        val isAd = if (getAdIdForEvent(entity) > 0) "1" else "0"
        JsonUtil.appendJsonObject(
            params,
            "group_source", logPb.optString("group_source"),
            "is_following", logPb.optString("is_following"),
            "group_id", logPb.optString("group_id"),
            "author_id", logPb.optString("author_id"),
            "category_name", logPb.optString("category_name"),
            "enter_from", logPb.optString("enter_from"),
            "fullscreen", if (isFullscreen) "fullscreen" else "nofullscreen",
            "section", section,
            "is_ad_video", isAd
        )

        // Long entities also get album, episode and highlight fields, written with params.put
        // directly.
        if (entity is LongPlayerEntity) {
            val groupId = logPb.optString("group_id")
            val highlightId = logPb.optString("highlight_id", "")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            params.put("album_id", logPb.optString("album_id"))
            params.put("episode_id", logPb.optString("episode_id"))
            // The condition is written the other way round from the other branches but has the
            // same result: the highlight id when present, otherwise group_id.
            params.put("highlight_id", if (!TextUtils.isEmpty(highlightId)) highlightId else groupId)
            params.put("is_highlight", if (isHighlight) "1" else "0")
            params.put("episode_type", logPb.optString("episode_type"))
        }
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("rt_dislike", params)
    }

    /**
     * Clarity switch worker. Both branches send the same keys, except that the long branch adds
     * highlight fields. A LongPlayerEntity without an EpisodeDetail sends nothing.
     */
    private fun doReportClaritySwitch(entity: PlayEntity?, definition: String, definitionBefore: String, type: String, section: String, videoTime: Long, percent: Int, fullscreen: Boolean) {
        entity ?: return
        val eventName = "clarity_switch"
        val params = JSONObject()
        var logPb = JSONObject()
        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString(),
                "action_type", type,
                "definition_show", definition
            )
            // The previous clarity is sent only when action_type is exactly "select"; any other
            // type omits definition_show_before.
            if (type == "select") {
                JsonUtil.appendJsonObject(params, "definition_show_before", definitionBefore)
            }
        } else {
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0",
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString(),
                "action_type", type,
                "definition_show", definition
            )
            // Same rule as the non-long branch: the previous clarity appears only for "select".
            if (type == "select") {
                JsonUtil.appendJsonObject(params, "definition_show_before", definitionBefore)
            }
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Volume worker. Here the non-long branch carries highlight_id and is_highlight and the long
     * branch does not, unlike the clarity and progress workers.
     */
    private fun doReportAdjustVolume(entity: PlayEntity?, videoTime: Long, section: String, percent: Int, fullscreen: Boolean) {
        entity ?: return
        val eventName = "adjust_volume"
        val params = JSONObject()
        var logPb = JSONObject()

        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            // Reads highlight_id from the article's log_pb; when it is empty, group_id is sent and
            // is_highlight is "0".
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0",
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString()
            )
        } else {
            // A LongPlayerEntity without an EpisodeDetail ends the method with no event.
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString()
            )
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Zoom gesture worker. It accepts a null entity and then sends with an empty log_pb.
     */
    private fun doReportAdjustScreenGesture(entity: PlayEntity?, gestureType: Int) {
        var logPb = PlayEntityUtils.getLogPb(entity)
        if (logPb == null) {
            logPb = JSONObject()
        }
        val params = JSONObject()
        // Maps the gesture code to a label; any code other than 1, 2 or 3 becomes "nozoom". For
        // example, 2 gives "zoomdown" and 7 gives "nozoom".
        val gestureTypeName = when (gestureType) {
            0 -> "nozoom"
            1 -> "zoomup"
            2 -> "zoomdown"
            3 -> "fullscreen"
            else -> "nozoom"
        }
        JsonUtil.appendJsonObject(
            params,
            "group_id", logPb.optString("group_id"),
            "group_source", logPb.optString("group_source"),
            "author_id", logPb.optString("author_id"),
            "category_name", logPb.optString("category_name"),
            "enter_from", logPb.optString("enter_from"),
            "zoom_type", gestureTypeName
        )

        // Non-long entities get is_following; long entities get the highlight pair, both read from
        // the same getLogPb result.
        if (entity !is LongPlayerEntity) {
            JsonUtil.appendJsonObject(params, "is_following", logPb.optString("is_following"))
        } else {
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0"
            )
        }
        JsonUtil.appendJsonObject(params, "log_pb", logPb)
        AppLogCompat.onEventV3("adjust_screen_gesture", params)
    }

    /**
     * Progress drag worker. It sends positions before and after the seek and, when progressInfo is
     * given, details of the seek thumbnail.
     */
    private fun doReportAdjustProgress(entity: PlayEntity?, section: String, videoTime: Long, percent: Int, fromVideoTime: Long, fromPercent: Int, progressInfo: ThumbProgressInfo?, showDuration: Long, fullscreen: Boolean) {
        entity ?: return
        val eventName = "adjust_progress"
        val params = JSONObject()
        var logPb = JSONObject()

        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "section", section,
                "video_time", videoTime.toString(),
                "from_video_time", fromVideoTime.toString(),
                "from_percent", fromPercent.toString(),
                "percent", percent.toString(),
                "show_duration", showDuration.toString(),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            // A null progressInfo leaves out all seek picture fields, so the event has only the
            // progress values.
            if (progressInfo != null) {
                JsonUtil.appendJsonObject(
                    params,
                    "is_seek_picture", if (progressInfo.canShowThumb) "1" else "0",
                    "seek_picture_version", if (progressInfo.thumbVersion > 0) "v" + progressInfo.thumbVersion else "",
                    "is_add_download_task", if (progressInfo.isDownloadedWhileSeeking) "1" else "0",
                    "is_download_success", if (progressInfo.isDownloadSuccess) "0" else "1",
                    "is_show", if (progressInfo.hasBeenShown) "1" else "0",
                    "slip_duration", progressInfo.seekTime.toString(),
                    "download_duration", progressInfo.downloadTime.toString()
                )
            }
        } else {
            // A LongPlayerEntity without an EpisodeDetail sends no progress event.
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0",
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "section", section,
                "video_time", videoTime.toString(),
                "from_video_time", fromVideoTime.toString(),
                "from_percent", fromPercent.toString(),
                "percent", percent.toString(),
                "show_duration", showDuration.toString(),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            // Same optional thumbnail block as the non-long branch, applied to episode content.
            if (progressInfo != null) {
                JsonUtil.appendJsonObject(
                    params,
                    "is_seek_picture", if (progressInfo.canShowThumb) "1" else "0",
                    "seek_picture_version", if (progressInfo.thumbVersion > 0) "v" + progressInfo.thumbVersion else "",
                    "is_add_download_task", if (progressInfo.isDownloadedWhileSeeking) "1" else "0",
                    "is_download_success", if (progressInfo.isDownloadSuccess) "0" else "1",
                    "is_show", if (progressInfo.hasBeenShown) "1" else "0",
                    "slip_duration", progressInfo.seekTime.toString(),
                    "download_duration", progressInfo.downloadTime.toString()
                )
            }
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Play speed worker. speed is a Float, so it is sent in Float.toString form; for example, 1.5f
     * becomes "1.5".
     */
    private fun doReportAdjustPlaySpeed(entity: PlayEntity?, section: String, speed: Float, touchDuration: Int, percent: Int, fullscreen: Boolean) {
        entity ?: return
        val eventName = "adjust_playspeed"
        val params = JSONObject()
        var logPb = JSONObject()

        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "section", section,
                "speed", speed.toString(),
                "touch_duration", touchDuration.toString(),
                "percent", percent.toString()
            )
        } else {
            // A LongPlayerEntity without an EpisodeDetail sends no speed event.
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            val highlightId = logPb.optString("highlight_id", "")
            val groupId = logPb.optString("group_id")
            val isHighlight = !TextUtils.isEmpty(highlightId)
            JsonUtil.appendJsonObject(
                params,
                "highlight_id", if (TextUtils.isEmpty(highlightId)) groupId else highlightId,
                "is_highlight", if (isHighlight) "1" else "0",
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "section", section,
                "speed", speed.toString(),
                "touch_duration", touchDuration.toString(),
                "percent", percent.toString()
            )
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Brightness worker. Neither branch sends highlight fields.
     */
    private fun doReportAdjustBrightness(entity: PlayEntity?, videoTime: Long, section: String, percent: Int, fullscreen: Boolean) {
        entity ?: return
        val eventName = "adjust_brightness"
        val params = JSONObject()
        var logPb = JSONObject()

        if (entity !is LongPlayerEntity) {
            val article = VideoEntityHelper.getArticle(entity)
            if (article != null && article.mLogPassBack != null) {
                val logPbStr = article.mLogPassBack.toString()
                logPb = JSONObject(logPbStr)
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "is_following", logPb.optString("is_following"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString()
            )
        } else {
            // A LongPlayerEntity without an EpisodeDetail sends no brightness event.
            val episode = entity.getEpisode() as? EpisodeDetail ?: return
            val episodeLogPb = episode.logPb
            if (episodeLogPb != null) {
                logPb = JSONObject(episodeLogPb.toString())
            }
            JsonUtil.appendJsonObject(
                params,
                "impr_id", logPb.optString("impr_id"),
                "impr_type", logPb.optString("impr_type"),
                "group_source", logPb.optString("group_source"),
                "group_id", logPb.optString("group_id"),
                "author_id", logPb.optString("author_id"),
                "category_name", logPb.optString("category_name"),
                "fullscreen", if (fullscreen) "fullscreen" else "nofullscreen"
            )
            JsonUtil.appendJsonObject(params, "log_pb", logPb)
            JsonUtil.appendJsonObject(
                params,
                "section", section,
                "video_time", videoTime.toString(),
                "percent", percent.toString()
            )
        }
        AppLogCompat.onEventV3(eventName, params)
    }

    /**
     * Runnable for LV play events; it runs on the worker thread and passes its stored values in
     * constructor order to doReportVideoPlayLV.
     */
    private class DualFlagEventStatTask(private val entity: PlayEntity?, private val hasSubtitle: Boolean, private val isAuto: Boolean) : Runnable {
        override fun run() {
            // Read into a local once, so a concurrent change to the volatile field cannot split
            // the null check from the call.
            val fixer = __fixer_ly06__
            // When a fixer is set and its fix call returns non-null, run returns without building
            // any event. Every task below follows the same pattern.
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPlayLV(entity, hasSubtitle, isAuto)
        }

        companion object {
            /**
             * Volatile, so a value assigned on another thread is seen by the worker thread on the
             * next run.
             */
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for MV play events; it calls doReportVideoPlayMV with its values in constructor
     * order.
     */
    private class DualFlagStatTask(private val entity: PlayEntity?, private val hasSubtitle: Boolean, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPlayMV(entity, hasSubtitle, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for LV pause events; its percent, duration and isAuto are passed in that order into
     * doReportVideoPauseLV.
     */
    private class TimedIndexEventStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPauseLV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for MV pause events; it forwards to doReportVideoPauseMV in constructor order.
     */
    private class TimedIndexStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPauseMV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for LV segment over events; it forwards to doReportVideoOverSegmentLV in
     * constructor order.
     */
    private class DualTimeEventStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Long, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverSegmentLV(entity, percent, duration, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for MV segment over events; it forwards to doReportVideoOverSegmentMV in
     * constructor order.
     */
    private class DualTimeStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Long, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverSegmentMV(entity, percent, duration, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for LV full over events; its run updates the shared finish and last over state
     * through doReportVideoOverLV.
     */
    private class DetailedEventStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val maxPlayed: Int, private val totalPlayed: Int, private val intent: String, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverLV(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for MV full over events; through doReportVideoOverMV it also changes finishCount.
     */
    private class DetailedStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val maxPlayed: Int, private val totalPlayed: Int, private val intent: String, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverMV(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for LV continue events; it forwards to doReportVideoContinuePlayLV in constructor
     * order.
     */
    private class TimedCategoryStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoContinuePlayLV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for MV continue events; it forwards to doReportVideoContinuePlayMV in constructor
     * order.
     */
    private class TimedStatTask(private val entity: PlayEntity?, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoContinuePlayMV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for panel clicks; item is passed as the section of click_point_panel.
     */
    private class NamedStatTask(private val entity: PlayEntity?, private val item: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportMoreClick(entity, item)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for loop exit; type is passed as the section of video_loop_exit.
     */
    private class NamedCategoryStatTask(private val entity: PlayEntity?, private val type: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportLoopExit(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for loop click; type is passed as the section of video_loop_click.
     */
    private class NamedEventStatTask(private val entity: PlayEntity?, private val type: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportLoopClick(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for fullscreen changes; the flag selects the enter or exit event name.
     */
    private class EntityFlagStatTask(private val entity: PlayEntity?, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportFullscreen(entity, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for fit-screen changes; it forwards fitMode and the flag to doReportFitScreen.
     */
    private class FlaggedStatTask(private val entity: PlayEntity?, private val fitMode: String, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportFitScreen(entity, fitMode, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for dislike events; it forwards to doReportDislikeEvent.
     */
    private class FlaggedEventStatTask(private val entity: PlayEntity?, private val dislikeValue: String, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportDislikeEvent(entity, dislikeValue, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for clarity switches; it forwards its eight values in constructor order to
     * doReportClaritySwitch.
     */
    private class SourcePlayStatTask(private val entity: PlayEntity?, private val event: String, private val position: String, private val gearFrom: String, private val gearTo: String, private val duration: Long, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportClaritySwitch(entity, event, position, gearFrom, gearTo, duration, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for volume changes; it forwards to doReportAdjustVolume in constructor order.
     */
    private class TimedPlayEventTask(private val entity: PlayEntity?, private val duration: Long, private val validity: String, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustVolume(entity, duration, validity, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for zoom gestures; it passes the integer code to doReportAdjustScreenGesture.
     */
    private class EntityIndexStatTask(private val entity: PlayEntity?, private val type: Int) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustScreenGesture(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for progress drags; it forwards its nine values, including the optional thumbnail
     * info, to doReportAdjustProgress.
     */
    private class FullPlayStatTask(private val entity: PlayEntity?, private val validity: String, private val estEndTime: Long, private val adjustProgress: Int, private val totalTime: Long, private val duration: Int, private val progressInfo: ThumbProgressInfo?, private val minorProgress: Long, private val mode: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustProgress(entity, validity, estEndTime, adjustProgress, totalTime, duration, progressInfo, minorProgress, mode)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for speed changes; it forwards to doReportAdjustPlaySpeed in constructor order.
     */
    private class RateChangeStatTask(private val entity: PlayEntity?, private val volume: String, private val brightness: Float, private val currentPlaySpeed: Int, private val startOrEnd: Int, private val mode: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustPlaySpeed(entity, volume, brightness, currentPlaySpeed, startOrEnd, mode)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runnable for brightness changes; it forwards to doReportAdjustBrightness in constructor
     * order.
     */
    private class TimedPlayStatTask(private val entity: PlayEntity?, private val duration: Long, private val validity: String, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustBrightness(entity, duration, validity, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Initializer used by the asyncThread lazy. It builds the HandlerThread but does not start it;
     * starting is left to the handler initializer.
     */
    private object AsyncThreadInit : () -> HandlerThread {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        override fun invoke(): HandlerThread {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val __fixer_ret = fixer.fix("invoke", "()Landroid/os/HandlerThread;", this, arrayOf<Any>())
                // A non-null fix result replaces the default thread; its value is cast to
                // HandlerThread and throws ClassCastException if it is of another type.
                if (__fixer_ret != null) {
                    return __fixer_ret.value as HandlerThread
                }
            }
            // The name makes the thread easy to identify in thread dumps.
            return HandlerThread("PlayerCoreEventThread")
        }
    }

    /**
     * Initializer used by the asyncHandler lazy. It is the point where the worker thread actually
     * starts.
     */
    private object AsyncHandlerInit : () -> Handler {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        override fun invoke(): Handler {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val __fixer_ret = fixer.fix("invoke", "()Landroid/os/Handler;", this, arrayOf<Any>())
                // A non-null fix result supplies the Handler, and then the thread is not started
                // here.
                if (__fixer_ret != null) {
                    return __fixer_ret.value as Handler
                }
            }
            // Must come before reading looper, because HandlerThread.getLooper returns null for a
            // thread that was never started. After start, getLooper blocks until the looper is
            // ready. Calling start a second time would throw, which the synchronized lazy
            // prevents.
            asyncThread.start()
            return Handler(asyncThread.looper)
        }
    }



    /**
     * Sends play_all_finished_page_show synchronously on the caller's thread, without the worker
     * queue or any shared state. A null entity or missing log_pb gives an empty object. A null
     * section falls back to log_pb's profile_tab_name and then to an empty string.
     */
    fun reportFinishPageShow(entity: PlayEntity?, section: String?) {
        val logPb = PlayEntityUtils.getLogPb(entity)?.let {
            it
        } ?: JSONObject()
        val params = JSONObject()
        JsonUtil.appendJsonObject(
            params,
            "category_name", logPb.optString("category_name", ""),
            "profile_tab_name", section ?: logPb.optString("profile_tab_name", "")
        )
        AppLogCompat.onEventV3("play_all_finished_page_show", params)
    }

    /**
     * Returns the soft ad's own id when the article is a soft ad with a base ad; otherwise it asks
     * PlayEntityUtils for the entity's ad id. Callers treat any value above 0 as an ad, for
     * example id 0 gives "0" and id 12 gives "1".
     */
    private fun getAdIdForEvent(entity: PlayEntity?): Long {
        val article = VideoEntityHelper.getArticle(entity)
        return if (article != null && article.isSoftAd() && article.mBaseAd != null) {
            article.mBaseAd.mId
        } else {
            PlayEntityUtils.getAdId(entity)
        }
    }

    /**
     * Copies the two profile context keys from the log_pb copy into params, skipping each one that
     * is missing or empty, so callers never send empty strings for them.
     */
    private fun appendUserHomeFields(src: JSONObject, params: JSONObject) {
        val profileTab = src.optString("profile_tab_name", "")
        if (!TextUtils.isEmpty(profileTab)) {
            JsonUtil.put(params, "profile_tab_name", profileTab)
        }
        val parentCat = src.optString("parent_category_name", "")
        if (!TextUtils.isEmpty(parentCat)) {
            JsonUtil.put(params, "parent_category_name", parentCat)
        }
    }

}
