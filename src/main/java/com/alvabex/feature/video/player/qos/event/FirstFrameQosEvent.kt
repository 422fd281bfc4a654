/*
 * Builds the parameters of the first-frame QoS event. Each stage in firstPlayEvents becomes an
 * offset from click_play, or from call_play when no click was recorded, and goes into a section
 * object. The click-to-render_start difference becomes the duration. The method adds video, play
 * and device info, cache hits, engine timings from the Bundle and player settings from the
 * inquirer, then merges in an optional extend_value JSON string. A companion flag, firstInit,
 * stays true until a build runs to its end. Getters expose the raw metric times for other callers.
 */
package com.alvabex.feature.video.player.qos.event

import android.os.Bundle
import com.alvabex.feature.video.player.qos.QosMetric
import com.alvabex.feature.video.player.qos.debug
import com.alvabex.feature.video.player.qos.getFrom
import com.alvabex.feature.video.player.qos.getPlayCause
import com.alvabex.feature.video.player.qos.getQosDeviceInfo
import com.alvabex.feature.video.player.qos.getQosPlayInfo
import com.alvabex.feature.video.player.qos.getQosVideoInfo
import com.alvabex.feature.video.player.qos.getVideoPercent
import com.alvabex.feature.video.player.qos.getVideoType
import com.alvabex.feature.video.player.qos.structuredMultiLevelJSON
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.utility.JsonUtil
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONException
import org.json.JSONObject

class FirstFrameQosEvent : BaseQosEvent() {
    /**
     * Set from outside through setMHitCacheSize and copied into the bundle as hit_cache on each
     * build.
     */
    private var hitCacheSize: Long = 0

    @Throws(JSONException::class)
    override fun buildEventParam(
        entity: PlayEntity,
        inquirer: VideoStateInquirer,
        map: Map<String, QosMetric>,
        bundle: Bundle
    ): JSONObject? {
        // first_init is written before firstInit is cleared at the end, so it reflects this build.
        bundle.putInt("first_init", if (firstInit) 1 else 0)
        bundle.putLong("hit_cache", hitCacheSize)
        val section: MutableMap<String, Long> = LinkedHashMap()
        // Sections are measured from the click, or from the play call when there was no click
        val start =
            (if (map["click_play"] != null) map["click_play"] else map["call_play"]) ?: return JSONObject()
        // Stages with no metric are skipped. The LinkedHashMap keeps the list's order. For
        // example, a click at 1000, engine_play at 1120 and render_start at 1400 give 120 and 400.
        for (key in firstPlayEvents) {
            val qosItem: QosMetric = map[key] ?: continue
            section[key] = qosItem.value - start.value
        }
        val sectionJson = JSONObject()
        for ((key, value) in section.entries) {
            JsonUtil.appendJsonObject(sectionJson, key, value.toString())
        }
        val videoJson: JSONObject = JsonUtil.appendJsonObject(
            JSONObject(),
            "start_percent",
            getVideoPercent(inquirer),
            "start_position",
            inquirer.startPlayPosition.toString()
        )
        // Unlike the section offsets, this duration has no call_play fallback. It is null, and is
        // written as "null", when click_play or render_start is missing.
        val duration: Long? =
            map["click_play"]?.value?.let { (map["render_start"]?.value?.minus(it)) }
        abnormalType(getMBundle(), map)
        val json = JSONObject()
        JsonUtil.appendJsonObject(json, "flavor", getFlavor(), "video_type", getVideoType(entity))
        JsonUtil.appendJsonObject(json, "duration", duration.toString())
        JsonUtil.appendJsonObject(json, "section", sectionJson)
        JsonUtil.appendJsonObject(json, "video", videoJson)
        var videoInfo = getQosVideoInfo(entity, inquirer, bundle)
        videoInfo.put("first_init", if (firstInit) 1 else 0)
        // A positive size gives hit_cache 1, so a size of 2048 reports hit_cache 1 and
        // hit_cache_size 2048.
        videoInfo.put("hit_cache", if (bundle.getLong("hit_cache") > 0) 1 else 0)
        videoInfo.put("hit_cache_size", bundle.getLong("hit_cache"))
        JsonUtil.appendJsonObject(json, "video_info", videoInfo)
        videoInfo = getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(entity), entity), entity, inquirer, bundle)
        videoInfo.put("cause", getPlayCause(bundle.getString("play_cause")))
        videoInfo.put("fullscreen", if (inquirer.isFullScreen) 1 else 0)
        JsonUtil.appendJsonObject(json, "play_info", videoInfo)
        JsonUtil.appendJsonObject(json, "device_info", getQosDeviceInfo(bundle))
        val result =
            structuredMultiLevelJSON("common", json)
        // The engine timings go at the top level of the structured result and default to "0" when
        // absent.
        JsonUtil.appendJsonObject(
            result,
            "engine_play_start_time",
            bundle.getLong("engine_play_start_time", 0).toString()
        )
        JsonUtil.appendJsonObject(
            result,
            "engine_render_start_time",
            bundle.getLong("engine_render_start_time", 0).toString()
        )
        JsonUtil.appendJsonObject(
            result,
            "engine_render_start_duration",
            bundle.getLong("engine_render_start_duration", 0).toString()
        )
        JsonUtil.appendJsonObject(result, "play_start_type", inquirer.playStartType.toString())
        JsonUtil.appendJsonObject(result, "use_surfaceview", if (inquirer.isUseSurfaceView) "1" else "0")
        // A JSONException from parsing or merging extend_value is swallowed, so the event is still
        // returned without it.
        val extendValue = bundle.getString("extend_value")
        if (extendValue != null) {
            try {
                val merged = JsonUtil.mergeJsonObject(result, JSONObject(extendValue))
                // On a first init, this is click_play minus the numeric first_play_duration from
                // extend_value, or null if that is not a number. For example, 5000 minus 3000
                // gives 2000. Later builds write "-1".
                merged.put(
                    "first_play_duration",
                    if (firstInit) (map["click_play"]?.value?.let { click ->
                        merged.optString("first_play_duration").toLongOrNull()?.let { click - it }
                    }) else "-1"
                )
            } catch (ignored: JSONException) {
            }
        }
        // Because the flag lives in the companion, this clears it for every instance, so later
        // builds report first_init 0.
        firstInit = false
        debug { result.toString() }
        return result
    }

    fun setMHitCacheSize(hitCacheSize: Long) {
        this.hitCacheSize = hitCacheSize
    }

    override val qosEvent: String
        get() = "qos_video_first_frame_v2"

    fun getMHitCacheSize(): Long {
        return hitCacheSize
    }

    fun getFirstFrameTime(): Long {
        // Returns 0 when either metric is missing, otherwise render time minus click time.
        val clickTime: Long =
            mItemMap["click_play"]?.value ?: return 0
        val renderTime: Long =
            mItemMap["render_start"]?.value ?: return 0
        return renderTime - clickTime
    }
    fun getClickSenderEventTime(): Long {
        // Like the getters below, this returns 0 when the metric is absent and its raw value
        // otherwise.
        return mItemMap["click_play"]?.value ?: return 0
    }
    fun getVideoCallPlayEventTime(): Long {
        return mItemMap["call_play"]?.value ?: return 0
    }
    fun getVideoEngineInitPlayTime(): Long {
        return mItemMap["engine_init_play"]?.value ?: return 0
    }
    fun get_video_fetched_video_info_time(): Long {
        return mItemMap["fetched_video_info"]?.value ?: return 0
    }
    fun get_video_engine_play_time(): Long {
        return mItemMap["engine_play"]?.value ?: return 0
    }

    companion object {
        /**
         * Shared by all instances for the life of the process.
         */
        private var firstInit = true
        /**
         * This list sets the section keys and their order. click_play is not in it, and call_play
         * shows 0 when it serves as the start.
         */
        private val firstPlayEvents = arrayListOf(
            "call_play", "engine_init_play", "engine_play", "fetched_video_info", "buffer_start", "video_pause", "video_play", "buffer_end", "render_start"
        )
    }
}
