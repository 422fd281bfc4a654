/*
 * Builds the parameters of the qos_video_error event: a nested "video" object with played percent
 * and position, and the shared video, play and device info. It also adds the error domain, code
 * and description from the bundle to the object returned by structuredMultiLevelJSON. Unlike the
 * buffer and seek events it reads no timing metrics from itemMap. It also adds the play cause to
 * play_info.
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
import org.json.JSONObject

class ErrorQosEvent : BaseQosEvent() {
    override fun buildEventParam(playEntity: PlayEntity, videoStateInquirer: VideoStateInquirer, itemMap: Map<String, QosMetric>, bundle: Bundle): JSONObject {
        val video = JsonUtil.appendJsonObject(JSONObject(), "played_percent", getVideoPercent(videoStateInquirer), "played_position", bundle.getLong("played_position").toString())
        val json = JSONObject().also {
            JsonUtil.appendJsonObject(it, "flavor", getFlavor(), "video_type", getVideoType(playEntity))
            JsonUtil.appendJsonObject(it, "video", video)
            JsonUtil.appendJsonObject(it, "video_info", getQosVideoInfo(playEntity, videoStateInquirer, bundle))
            JsonUtil.appendJsonObject(it, "play_info", getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(playEntity), playEntity), playEntity, videoStateInquirer, bundle).apply {
                put("fullscreen", if (videoStateInquirer.isFullScreen) 1 else 0)
                // play_cause is read as a string, which Bundle returns as null when the key is
                // absent, and is passed through getPlayCause before being stored.
                put("cause", getPlayCause(bundle.getString("play_cause")))
            })
            JsonUtil.appendJsonObject(it, "device_info", getQosDeviceInfo(bundle))
        }
        val result = structuredMultiLevelJSON("common", json)
        // These three keys sit beside the structured result rather than inside json. A missing
        // error_code is reported as "0" because Bundle.getInt defaults to 0. For a missing domain
        // or error_desc, getString returns null.
        JsonUtil.appendJsonObject(result, "domain", bundle.getString("domain"), "error_code", bundle.getInt("error_code").toString(), "error_desc", bundle.getString("error_desc"))
        debug { result.toString() }
        return result
    }

    override val qosEvent: String get() {
        return "qos_video_error"
    }

    companion object
}
