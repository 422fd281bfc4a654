/*
 * Builds the parameters of the clarity-change QoS event, which BaseQosEvent.report logs as
 * qos_video_clarity. It records whether the change stopped or failed as "1"/"0" flags and computes
 * the switch duration from the start and finish metrics. Shared helpers supply the video, play and
 * device info, and this class adds the clarities before and after plus a fullscreen flag.
 * Everything goes into one object, which is passed through structuredMultiLevelJSON with "common"
 * before it is returned.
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
import org.json.JSONException
import org.json.JSONObject

class ClarityQosEvent : BaseQosEvent() {

    @Throws(JSONException::class)
    override fun buildEventParam(
        entity: PlayEntity,
        inquirer: VideoStateInquirer,
        map: Map<String, QosMetric>,
        bundle: Bundle
    ): JSONObject {
        // Bundle.getBoolean defaults to false, so a missing flag is written as "0".
        val clarityJson: JSONObject = JsonUtil.appendJsonObject(
            JSONObject(),
            "change_stopped",
            if (bundle.getBoolean("change_stopped")) "1" else "0",
            "change_error",
            if (bundle.getBoolean("change_error")) "1" else "0"
        )
        // Writes abnormal_type into the member Bundle returned by getMBundle, not into the bundle
        // argument.
        abnormalType(getMBundle(), map)
        val json = JSONObject()
        JsonUtil.appendJsonObject(
            json,
            "flavor",
            getFlavor(),
            "video_type",
            getVideoType(entity)
        )
        JsonUtil.appendJsonObject(json, "clarity", clarityJson)
        // The duration is finish minus start. If either metric is missing, the value is null and
        // toString writes the string "null". For example, a start of 1000 and a finish of 1350
        // give "350".
        JsonUtil.appendJsonObject(
            json,
            "duration",
            (if (null == map["change_clarity_start"]) null else
                map["change_clarity_start"]?.let { start ->
                    map["change_clarity_finish"]?.let { finish ->
                        finish.value - start.value
                    }
                }).toString()
        )
        var videoInfo = getQosVideoInfo(entity, inquirer, bundle)
        videoInfo.put("clarity_before", bundle.getString("clarity_before"))
        videoInfo.put("clarity", bundle.getString("clarity"))
        JsonUtil.appendJsonObject(json, "video_info", videoInfo)
        // videoInfo is reused for the play info only after the video info has been appended under
        // its own key.
        videoInfo = getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(entity), entity), entity, inquirer, bundle)
        videoInfo.put("fullscreen", if (inquirer.isFullScreen) 1 else 0)
        JsonUtil.appendJsonObject(json, "play_info", videoInfo)
        JsonUtil.appendJsonObject(json, "device_info", getQosDeviceInfo(bundle))
        // The returned object is the output of structuredMultiLevelJSON, not the flat json built
        // above.
        val result = structuredMultiLevelJSON("common", json)
        debug { result.toString() }
        return result
    }

    override val qosEvent: String
        get() = "qos_video_clarity"

    companion object
}
