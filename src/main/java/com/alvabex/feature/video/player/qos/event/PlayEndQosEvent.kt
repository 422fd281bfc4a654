/*
 * Builds the parameters of the qos_video_play_end_v2 event from bundle values that describe how
 * playback ended, plus the shared video, play and device info. buildEventParam nests a "video"
 * object into a JSONObject and wraps that with structuredMultiLevelJSON under "common". It returns
 * the result without adding further top-level keys, and itemMap is never read.
 */
package com.alvabex.feature.video.player.qos.event

import android.os.Bundle
import com.alvabex.feature.video.player.qos.QosMetric
import com.alvabex.feature.video.player.qos.debug
import com.alvabex.feature.video.player.qos.getFrom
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

class PlayEndQosEvent : BaseQosEvent() {
    override fun buildEventParam(playEntity: PlayEntity, videoStateInquirer: VideoStateInquirer, itemMap: Map<String, QosMetric>, bundle: Bundle): JSONObject {
        // stop_type and ready_play both come from the ready_play flag: true gives stop_type "1"
        // and ready_play "1", while false or a missing key gives "2" and "0".
        val video = JsonUtil.appendJsonObject(JSONObject(), "played_time", bundle.getLong("played_time").toString(),
            "stop_type", if (bundle.getBoolean("ready_play")) "1" else "2",
            "played_position", bundle.getLong("played_position").toString(),
            "played_percent", getVideoPercent(videoStateInquirer),
            "ready_play", if (bundle.getBoolean("ready_play")) "1" else "0"
        )
        val json = JSONObject().also {
            JsonUtil.appendJsonObject(it, "flavor", getFlavor(),
                "video_type", getVideoType(playEntity))
            JsonUtil.appendJsonObject(it, "video", video)
            JsonUtil.appendJsonObject(it, "video_info", getQosVideoInfo(playEntity, videoStateInquirer, bundle))
            JsonUtil.appendJsonObject(it, "play_info", getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(playEntity), playEntity), playEntity, videoStateInquirer, bundle).apply {
                // fullscreen is a number 1 or 0 taken from the state inquirer when the event is
                // built, not from the bundle.
                put("fullscreen", if (videoStateInquirer.isFullScreen) 1 else 0)
            })
            JsonUtil.appendJsonObject(it, "device_info", getQosDeviceInfo(bundle))
        }
        val result = structuredMultiLevelJSON("common", json)
        debug { result.toString() }
        return result
    }

    override val qosEvent: String get() {
        return "qos_video_play_end_v2"
    }

    companion object
}
