/*
 * Builds the parameters of the qos_video_buffer event from bundle values, the loading start and
 * end metrics, and the shared video, play and device info helpers. buildEventParam first fills a
 * nested "video" object. It then fills a JSONObject with flavor, type, duration and the info
 * blocks. That object goes to structuredMultiLevelJSON under "common", and loading_stopped is
 * appended to what comes back.
 */
package com.alvabex.feature.video.player.qos.event

import android.os.Bundle
import com.alvabex.feature.video.player.qos.QosMetric
import com.alvabex.feature.video.player.qos.debug
import com.alvabex.feature.video.player.qos.getQosDeviceInfo
import com.alvabex.feature.video.player.qos.getQosPlayInfo
import com.alvabex.feature.video.player.qos.getQosVideoInfo
import com.alvabex.feature.video.player.qos.getFrom
import com.alvabex.feature.video.player.qos.getVideoPercent
import com.alvabex.feature.video.player.qos.getVideoType
import com.alvabex.feature.video.player.qos.structuredMultiLevelJSON
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.utility.JsonUtil
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONObject

class BufferQosEvent : BaseQosEvent() {
    override fun buildEventParam(playEntity: PlayEntity, videoStateInquirer: VideoStateInquirer, itemMap: Map<String, QosMetric>, bundle: Bundle): JSONObject {
        // Bundle.getLong yields 0 for a missing key, so an absent played_time or played_position
        // is reported as "0" rather than left out.
        val video = JsonUtil.appendJsonObject(JSONObject(), "played_time", bundle.getLong("played_time").toString(),
            "played_percent", getVideoPercent(videoStateInquirer),
            "played_position", bundle.getLong("played_position").toString()
        )
        abnormalType(getBundle(), itemMap)
        val json = JSONObject().also {
            JsonUtil.appendJsonObject(it, "flavor", getFlavor(),
                "video_type", getVideoType(playEntity))
            // Loading duration is end minus start, so start 1000 and end 1450 give "450"; if
            // either metric is missing, the nullable result turns into the text "null".
            JsonUtil.appendJsonObject(it, "duration", (itemMap["loading_start"]?.value?.let { start -> itemMap["loading_end"]?.value?.minus(start) }).toString())
            JsonUtil.appendJsonObject(it, "video", video)
            JsonUtil.appendJsonObject(it, "video_info", getQosVideoInfo(playEntity, videoStateInquirer, bundle))
            JsonUtil.appendJsonObject(it, "play_info", getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(playEntity), playEntity), playEntity, videoStateInquirer, bundle).apply {
                // fullscreen is stored as the number 1 or 0, unlike the string flags elsewhere,
                // and is read from the state inquirer at build time.
                put("fullscreen", if (videoStateInquirer.isFullScreen) 1 else 0)
            })
            JsonUtil.appendJsonObject(it, "device_info", getQosDeviceInfo(bundle))
        }
        val result = structuredMultiLevelJSON("common", json)
        // Appended to the object returned by structuredMultiLevelJSON, not to json, so it stays
        // outside the "common" input.
        JsonUtil.appendJsonObject(result, "loading_stopped", if (bundle.getBoolean("loading_stopped")) "1" else "0")
        debug { result.toString() }
        return result
    }

    override val qosEvent: String get() {
        return "qos_video_buffer"
    }

    companion object
}
