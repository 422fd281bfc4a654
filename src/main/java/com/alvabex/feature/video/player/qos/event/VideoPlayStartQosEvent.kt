/*
 * Supplies the play-start QoS event name through qosEvent and builds its JSON payload through
 * buildEventParam, both overriding BaseQosEvent. The payload gathers flavor, video_type and the
 * video, video_info, play_info and device_info sections from the play entity, state inquirer and
 * bundle. It then passes the object to structuredMultiLevelJSON under "common". Both members first
 * read the shared static __fixer_ly06__ and return its non-null result instead of their own.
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
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONObject

/**
 * Payload for the play-start QoS event. Fields are grouped under getFlavor()/video_type, video,
 * video_info, play_info and device_info before the final wrap.
 */
class VideoPlayStartQosEvent : BaseQosEvent() {
    override val qosEvent: String
        get() {
            // Hotfix hook: a patched implementation takes over when present
            val fixer = __fixer_ly06__
            // The field is copied to a local first, so the null check and the call see the same
            // object.
            if (fixer != null) {
                val result = fixer.fix("getQosEvent", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    // A value that is not a String throws here rather than falling back to the
                    // default name.
                    return result.value as String
                }
            }
            return "qos_video_play_start_v2"
        }

    override fun buildEventParam(playEntity: PlayEntity, videoStateInquirer: VideoStateInquirer, itemMap: Map<String, QosMetric>, bundle: Bundle): JSONObject {
        // Hotfix hook: a patched implementation takes over when present
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "buildEventParam",
                "(Lcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/VideoStateInquirer;Ljava/util/Map;Landroid/os/Bundle;)Lorg/json/JSONObject;",
                this,
                arrayOf<Any?>(playEntity, videoStateInquirer, itemMap, bundle)
            )
            if (result != null) {
                return result.value as JSONObject
            }
        }
        // Bundle.getLong gives 0 when played_position is absent, so the position is then reported
        // as "0". It is sent as text, not a number, beside played_percent.
        val playStartCommonParamJson = JsonUtil.appendJsonObject(JSONObject(), "played_percent", getVideoPercent(videoStateInquirer), "played_position", bundle.getLong("played_position").toString())

        val paramJson = JSONObject()
        JsonUtil.appendJsonObject(paramJson, "flavor", getFlavor(), "video_type", getVideoType(playEntity))
        JsonUtil.appendJsonObject(paramJson, "video", playStartCommonParamJson)
        JsonUtil.appendJsonObject(paramJson, "video_info", getQosVideoInfo(playEntity, videoStateInquirer, bundle))

        val playInfoJson = getQosPlayInfo(getFrom(PlayEntityUtils.getCategoryName(playEntity), playEntity), playEntity, videoStateInquirer, bundle)
        // Fullscreen is added as 1 or 0 to the play-info object before it is attached, so it lands
        // inside the play_info section.
        playInfoJson.put("fullscreen", if (videoStateInquirer.isFullScreen) 1 else 0)
        JsonUtil.appendJsonObject(paramJson, "play_info", playInfoJson)
        JsonUtil.appendJsonObject(paramJson, "device_info", getQosDeviceInfo(bundle))

        // The object returned by structuredMultiLevelJSON, not paramJson itself, is what gets
        // logged and returned.
        val result = structuredMultiLevelJSON("common", paramJson)
        debug { result.toString() }
        return result
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
