/*
 * Reports short-video preload lifecycle events for analytics, keeping a per-video Status so each
 * stage is logged only after a valid preceding stage. Every report method first checks the preload
 * switch, a non-empty id and the event switch, then consults an LRU cache of statuses. A start is
 * logged only from New, Canceled or Failed and moves the id to Added; success, failure and cancel
 * are logged only from Added. A cache hit is logged from any status except RenderStarted and moves
 * the id there. All five methods log under one event name, told apart by the action field.
 */
package com.alvabex.landscape.video.specific.preload

import androidx.collection.LruCache
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.feature.video.analytics.VideoLogger
import com.alvabex.utility.JsonUtil
import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import org.json.JSONObject

object ShortVideoPreloadEventManager {
    enum class Status {
        New,
        Added,
        Preloaded,
        Failed,
        Canceled,
        RenderStarted,
    }

    // 为 true 时不上报任何预加载事件: follows the short_video_preload_event switch, off by default
    private val disabled get() = !AppSettings.inst().mVideoPreloadConfig.shortVideoPreloadEvent.enable()

    /**
     * Holds the last status of up to 512 video ids; an evicted id reads as New again, so a later
     * start is logged anew while a success, failure or cancel for it is dropped.
     */
    private val statusCache = LruCache<String, Status>(512)

    /**
     * Unknown ids default to New, which the report methods use to drop results for tasks never
     * started.
     */
    private fun getPreloadStatus(videoId: String): Status {
        statusCache.get(videoId)?.let { return it }
        return Status.New
    }

    fun reportStartPreloadEvent(
        scene: ShortVideoPreloadScene,
        preloadCategory: String?,
        groupId: Long?,
        videoId: String,
        setSize: Long,
        setSecond: Float,
        resolution: String
    ) {
        // Any failed guard returns before the cache is touched, so skipped events leave the status
        // unchanged.
        if (!PreloadSettings.isShortVideoPreloadEnable() || videoId.isEmpty() || disabled) {
            return
        }

        // Preloaded and RenderStarted block any new start for the id while it stays cached;
        // Canceled and Failed let a retry be reported.
        when (getPreloadStatus(videoId)) {
            Status.New, Status.Canceled, Status.Failed -> {
                statusCache.put(videoId, Status.Added)
            }
            Status.Added, Status.Preloaded, Status.RenderStarted -> return
        }

        // A null groupId is written as the string "null" through toString.
        val body = JsonUtil.appendJsonObject(
            JSONObject(),
            "action", "add_task",
            "scene", scene.scene,
            "group_id", groupId.toString(),
            "video_id", videoId,
            "preload_category", preloadCategory,
            "resolution", resolution,
            "set_size", setSize.toString(),
            "set_second", setSecond.toString(),
        )
        VideoLogger.logEventV3("short_video_preload_event", body)
    }

    fun reportPreloadSuccessEvent(
        scene: ShortVideoPreloadScene,
        preloadCategory: String?,
        groupId: Long?,
        videoId: String,
        preloadSize: Long,
        bySecond: Int,
        resolution: String
    ) {
        if (!PreloadSettings.isShortVideoPreloadEnable() || videoId.isEmpty() || disabled) {
            return
        }

        when (getPreloadStatus(videoId)) {
            Status.New -> return
            Status.Added -> {
                statusCache.put(videoId, Status.Preloaded)
            }
            else -> return
        }

        // 仅对已添加的预加载任务上报一次
        val body = JsonUtil.appendJsonObject(
            JSONObject(),
            "action", "preload_success",
            "scene", scene.scene,
            "preload_size", preloadSize.toString(),
            "group_id", groupId.toString(),
            "by_second", bySecond.toString(),
            "video_id", videoId,
            "preload_category", preloadCategory
        )
        VideoLogger.logEventV3("short_video_preload_event", body)
    }

    fun reportPreloadFailTaskEvent(
        scene: ShortVideoPreloadScene,
        preloadCategory: String?,
        groupId: Long?,
        videoId: String,
        failCode: Int
    ) {
        if (!PreloadSettings.isShortVideoPreloadEnable() || videoId.isEmpty() || disabled) {
            return
        }

        // Failure is recorded only for an Added task, so a failure after success or cancel is not
        // reported, and the id can then be started again.
        when (getPreloadStatus(videoId)) {
            Status.New -> return
            Status.Added -> {
                statusCache.put(videoId, Status.Failed)
            }
            else -> {
                return
            }
        }

        val body = JsonUtil.appendJsonObject(
            JSONObject(),
            "action", "preload_fail",
            "scene", scene.scene,
            "group_id", groupId.toString(),
            "video_id", videoId,
            "preload_category", preloadCategory,
            "fail_code", failCode.toString(),
        )
        VideoLogger.logEventV3("short_video_preload_event", body)
    }

    fun reportHitCacheTaskEvent(
        scene: ShortVideoPreloadScene?,
        preloadCategory: String?,
        groupId: Long?,
        videoId: String,
        hitCacheSize: Long,
        resolution: String?
    ) {
        if (!PreloadSettings.isShortVideoPreloadEnable() || videoId.isEmpty() || disabled) {
            return
        }

        // Unlike the other methods this logs even for New or Preloaded ids, covering playback of a
        // video with no reported preload; later starts for the id are then ignored.
        when (getPreloadStatus(videoId)) {
            Status.RenderStarted -> return
            else -> {
                statusCache.put(videoId, Status.RenderStarted)
            }
        }

        // hit_cache is "true" only when hitCacheSize is above zero, so a zero size is still
        // logged, as a miss.
        val body = JsonUtil.appendJsonObject(
            JSONObject(),
            "action", "hit_cache",
            "hit_cache", (hitCacheSize > 0).toString(),
            "scene", scene?.scene,
            "group_id", groupId.toString(),
            "video_id", videoId,
            "preload_category", preloadCategory,
            "resolution", resolution,
            "hit_cache_size", hitCacheSize.toString(),
        )
        VideoLogger.logEventV3("short_video_preload_event", body)
    }

    fun reportCancelTaskEvent(
        scene: ShortVideoPreloadScene,
        preloadCategory: String?,
        groupId: Long?,
        videoId: String,
        cancelCause: String?
    ) {
        if (!PreloadSettings.isShortVideoPreloadEnable() || videoId.isEmpty() || disabled) {
            return
        }

        // Cancel follows the same Added-only rule as failure and likewise reopens the id for a new
        // start.
        when (getPreloadStatus(videoId)) {
            Status.New -> return
            Status.Added -> {
                statusCache.put(videoId, Status.Canceled)
            }
            else -> {
                return
            }
        }

        val body = JsonUtil.appendJsonObject(
            JSONObject(),
            "action", "preload_cancel",
            "scene", scene.scene,
            "group_id", groupId.toString(),
            "video_id", videoId,
            "preload_category", preloadCategory,
            "cancel_cause", cancelCause
        )
        VideoLogger.logEventV3("short_video_preload_event", body)
    }
}
