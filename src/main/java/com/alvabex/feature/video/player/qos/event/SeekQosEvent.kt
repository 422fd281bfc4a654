/*
 * Builds the parameters of the qos_video_seek_v2 event from seek timing metrics and bundle values,
 * and keeps a per-instance count of seeks. seekStart raises the count, and buildEventParam reads
 * it into seek.num. buildEventParam also derives stage times relative to the seek_start metric and
 * gathers seek and thumbnail flags from the bundle into nested objects. Everything is wrapped with
 * structuredMultiLevelJSON under "common". Without a seek_start metric it returns an empty
 * JSONObject and builds nothing else.
 */
package com.alvabex.feature.video.player.qos.event

import android.os.Bundle
import com.alvabex.feature.video.player.qos.QosMetric
import com.alvabex.feature.video.player.qos.debug
import com.alvabex.feature.video.player.qos.getFrom
import com.alvabex.feature.video.player.qos.getQosDeviceInfo
import com.alvabex.feature.video.player.qos.getQosPlayInfo
import com.alvabex.feature.video.player.qos.getQosVideoInfo
import com.alvabex.feature.video.player.qos.getVideoType
import com.alvabex.feature.video.player.qos.structuredMultiLevelJSON
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.utility.JsonUtil
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONObject

class SeekQosEvent : BaseQosEvent() {
    companion object {
        /**
         * Stage metrics to look up in itemMap; because operations is a linked map, this list order
         * sets the order of keys in section.
         */
        private val seekEventNames = arrayListOf("seek_video", "seek_render")
    }

    /**
     * Number of seekStart calls on this instance; nothing here resets it, so num is cumulative
     * across seeks.
     */
    private var seekCount = 0

    override fun buildEventParam(playEntity: PlayEntity, videoStateInquirer: VideoStateInquirer, itemMap: Map<String, QosMetric>, bundle: Bundle): JSONObject {
        val operations = mutableMapOf<String, Long>()
        // Returns before abnormalType is called, so a missing seek_start skips that call as well.
        val startMetric = itemMap["seek_start"] ?: return JSONObject()
        seekEventNames.forEach {
            val metric = itemMap[it] ?: return@forEach
            // With seek_start 2000, seek_video 2120 and seek_render 2300, this gives seek_video
            // 120 and seek_render 300; a stage with no metric is skipped, not recorded.
            operations[it] = metric.value - startMetric.value
        }
        // Time of each seek stage, measured from the seek start
        val section = JSONObject().also {
            for ((key, value) in operations) {
                JsonUtil.appendJsonObject(it, key, value.toString())
            }
        }
        // in_buffer counts as "1" for any positive int, and a missing key counts as "0".
        // start_percent and end_percent are read as strings, so Bundle gives null when they are
        // absent.
        val seek = JsonUtil.appendJsonObject(JSONObject(), "in_buffer", if (bundle.getInt("in_buffer") > 0) "1" else "0",
            "num", "$seekCount",
            "stopped", if (bundle.getBoolean("stopped")) "1" else "0",
            "error", if (bundle.getBoolean("error")) "1" else "0",
            "start_position", bundle.getLong("start_position").toString(),
            "end_position", bundle.getLong("end_position").toString(),
            "start_percent", bundle.getString("start_percent"),
            "end_percent", bundle.getString("end_percent")
        ).also {
            // These keys are added only when the bundle contains them, so a missing value is left
            // out instead of being reported as 0 or false.
            if (bundle.containsKey("on_loading")) {
                JsonUtil.appendJsonObject(it, "on_loading", if (bundle.getBoolean("on_loading")) "1" else "0")
            }
            if (bundle.containsKey("interval")) {
                JsonUtil.appendJsonObject(it, "interval", bundle.getLong("interval").toString())
            }
            if (bundle.containsKey("slip_duration")) {
                JsonUtil.appendJsonObject(it, "slip_duration", bundle.getLong("slip_duration").toString())
            }
        }
        // thumb holds only keys present in the bundle and stays an empty object when none are.
        val thumb = JSONObject().also {
            if (bundle.containsKey("add_new_downloads")) {
                JsonUtil.appendJsonObject(it, "add_new_downloads", if (bundle.getBoolean("add_new_downloads")) "1" else "0")
            }
            if (bundle.containsKey("downloaded")) {
                JsonUtil.appendJsonObject(it, "downloaded", if (bundle.getBoolean("downloaded")) "1" else "0")
            }
            if (bundle.containsKey("shown")) {
                JsonUtil.appendJsonObject(it, "shown", if (bundle.getBoolean("shown")) "1" else "0")
            }
            if (bundle.containsKey("triggered")) {
                JsonUtil.appendJsonObject(it, "triggered", if (bundle.getBoolean("triggered")) "1" else "0")
            }
            if (bundle.containsKey("download_duration")) {
                JsonUtil.appendJsonObject(it, "download_duration", bundle.getLong("download_duration").toString())
            }
            if (bundle.containsKey("loading_duration")) {
                JsonUtil.appendJsonObject(it, "loading_duration", bundle.getLong("loading_duration").toString())
            }
            if (bundle.containsKey("version")) {
                JsonUtil.appendJsonObject(it, "version", bundle.getString("version"))
            }
        }
        abnormalType(getBundle(), itemMap)
        val json = JSONObject().also {
            JsonUtil.appendJsonObject(it, "flavor", getFlavor(), "video_type", getVideoType(playEntity))
            // Total duration runs from seek_start to seek_render, 300 in the example above.
            // seek_start is known to exist here, so the text "null" appears only when seek_render
            // is missing.
            JsonUtil.appendJsonObject(it, "duration", (itemMap["seek_start"]?.value?.let { start -> itemMap["seek_render"]?.value?.minus(start) }).toString())
            JsonUtil.appendJsonObject(it, "section", section)
            JsonUtil.appendJsonObject(it, "seek", seek)
            JsonUtil.appendJsonObject(it, "thumb", thumb)
            JsonUtil.appendJsonObject(it, "video_info", getQosVideoInfo(playEntity, videoStateInquirer, bundle))
            JsonUtil.appendJsonObject(it, "play_info", getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(playEntity), playEntity), playEntity, videoStateInquirer, bundle).apply {
                put("fullscreen", if (videoStateInquirer.isFullScreen) 1 else 0)
            })
            JsonUtil.appendJsonObject(it, "device_info", getQosDeviceInfo(bundle))
        }
        val result = structuredMultiLevelJSON("common", json)
        debug { result.toString() }
        return result
    }

    override val qosEvent: String get() {
        return "qos_video_seek_v2"
    }

    /**
     * num counts only the calls made before buildEventParam runs.
     */
    fun seekStart() {
        seekCount++
    }
}
