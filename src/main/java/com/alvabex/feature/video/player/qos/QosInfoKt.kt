/*
 * Assembles the fields of video quality-of-service reports: a Base64 play session id, a watched
 * percentage, play-cause and source labels, and device, video and play JSON sections, plus a
 * flattener that prefixes nested JSON keys. Video-type labels come from the entity's tag and sub
 * tag, and isShortVideo builds on them. That result in turn decides how getQosVideoInfo reads
 * clarity. The one volatile hook below is the only state kept here, and every function checks it
 * first.
 */
package com.alvabex.feature.video.player.qos

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.applog.TeaAgent
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONException
import org.json.JSONObject

/**
 * When set, each function in this file first passes its own name, JVM signature, a null receiver
 * and its arguments to this hook. Whenever fix returns non-null, the function returns that
 * result's value, cast to its return type, in place of running its body.
 */
@Volatile
private var __fixer_ly06__: IFixer? = null

fun getVideoPercent(inquirer: VideoStateInquirer): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getVideoPercent",
            "(Lcom/ss/android/videoshop/api/VideoStateInquirer;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(inquirer)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // A completed video reports 100 whatever the position. Otherwise the percent is given to one
    // decimal, e.g. position 4500 of duration 9000 gives 0.5 × 100 = 50.0. A duration of zero or
    // below yields 0 instead of being divided by.
    return if (inquirer.isVideoPlayCompleted) {
        "100"
    } else if (inquirer.duration > 0) {
        String.format("%.1f", inquirer.currentPosition.toFloat() / inquirer.duration * 100)
    } else {
        "0"
    }
}

fun makePlaySessionId(entity: PlayEntity?): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "makePlaySessionId",
            "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(entity)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // Joins the server device id, the current millisecond time and the first non-empty of videoId,
    // videoUrl and localUrl, in that order, then Base64-encodes the bytes with NO_WRAP so the id
    // has no line breaks. The timestamp makes repeat calls for one entity differ unless they share
    // a millisecond. With no source set, string concatenation appends the null branch as the text
    // null.
    return ("did[${TeaAgent.getServerDeviceId()}]" +
            "t[${System.currentTimeMillis()}]" +
            when {
                !TextUtils.isEmpty(entity?.videoId) -> "vid[${entity?.videoId}]"
                !TextUtils.isEmpty(entity?.videoUrl) -> "url[${entity?.videoUrl}]"
                !TextUtils.isEmpty(entity?.localUrl) -> "path[${entity?.localUrl}]"
                else -> null
            }).toByteArray().run { Base64.encodeToString(this, android.util.Base64.NO_WRAP) }
}

fun getPlayCause(cause: String?): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getPlayCause",
            "(Ljava/lang/String;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(cause)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // Only auto and finish become auto, and only slide and drag become slide; every other cause,
    // null included, is reported as click.
    return when (cause) {
        "auto", "finish" -> "auto"
        "slide", "drag" -> "slide"
        else -> "click"
    }
}

fun getFrom(categoryName: String?, entity: PlayEntity): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getFrom",
            "(Ljava/lang/String;Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(categoryName, entity)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // Autoplay categories are reported under their own name
    var from: String? = if (categoryName?.endsWith("_autoplay") == true) categoryName else when (categoryName) {
        "video_new" -> "feed"
        "pgc", "homepage" -> "pgc"
        "search" -> "search"
        "video_like" -> "like"
        "video_history" -> "history"
        "subv_user_follow" -> "follow"
        "xg_story_immersive" -> "story"
        else -> when {
            // Exact names are matched before these prefix rules, so subv_user_follow stays follow
            // while any other subv_ category becomes channel.
            categoryName?.startsWith("xg_subv_landscape") == true -> "immerse"
            categoryName?.startsWith("subv_") == true -> "channel"
            else -> null
        }
    }

    // Reached only when no category rule matched. A non-empty localUrl gives local and a play
    // outside a list gives detail; a list play with an unknown category falls to feed below. E.g.
    // a null category with a local file yields local.
    if (from == null) {
        from = when {
            !TextUtils.isEmpty(entity.localUrl) -> "local"
            !PlayEntityUtils.isListPlay(entity) -> "detail"
            else -> null
        }
    }

    return from ?: "feed"
}

fun getQosDeviceInfo(bundle: Bundle): JSONObject {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getQosDeviceInfo",
            "(Landroid/os/Bundle;)Lorg/json/JSONObject;",
            null,
            arrayOf<Any?>(bundle)
        )
        if (result != null) {
            return result.value as JSONObject
        }
    }
    // Arguments alternate key and value. Bundle.getInt returns 0 for a missing key, and takeIf
    // turns 0 or a negative status into null, so only positive network statuses are passed on as
    // strings.
    return JsonUtil.appendJsonObject(
        JSONObject(),
        "brand", Build.BRAND,
        "os", Build.VERSION.RELEASE,
        "density", UIUtils.getScreenResolution(VideoConfig.instance.application),
        "click_net_status", bundle.getInt("click_net_status").takeIf { it > 0 }?.toString(),
        "play_net_status", bundle.getInt("play_net_status").takeIf { it > 0 }?.toString()
    )
}

fun getQosVideoInfo(entity: PlayEntity, inquirer: VideoStateInquirer, bundle: Bundle): JSONObject {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getQosVideoInfo",
            "(Lcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/VideoStateInquirer;Landroid/os/Bundle;)Lorg/json/JSONObject;",
            null,
            arrayOf<Any?>(entity, inquirer, bundle)
        )
        if (result != null) {
            return result.value as JSONObject
        }
    }

    val currentVideoInfo = inquirer.currentVideoInfo
    val videoEngine = inquirer.videoContext.videoEngine

    // On Auto, the resolution the player actually picked is reported instead of Auto itself.
    val resolution = if (inquirer.resolution == Resolution.Auto) inquirer.autoResolution else inquirer.resolution

    // Short videos name clarity through ResolutionManager's lookup of the current quality
    // description, while other types use the resolution's video-type string. A null from either is
    // written as empty below.
    val clarity = when {
        isShortVideo(entity) -> ResolutionManager.getResolutionInfo(inquirer.currentQualityDesc)?.name
        resolution != null -> resolution.toString(VideoRef.TYPE_VIDEO)
        else -> null
    }

    // Short videos use the inquirer's own auto-quality flag; the rest compare the raw resolution
    // with Auto, not the substituted value above.
    val autoClarity = if (isShortVideo(entity)) inquirer.isCurrentAutoQuality else inquirer.resolution == Resolution.Auto

    // 添加根节点
    val result = JSONObject()
    JsonUtil.put(result, "is_ad", if (PlayEntityUtils.isAd(entity)) 1 else 0)
    JsonUtil.put(result, "play_session_id", PlayEntityUtils.getPlaySessionId(entity))
    JsonUtil.put(result, "device_identify", PlayEntityUtils.getDeviceId(entity))
    JsonUtil.put(result, "group_id", PlayEntityUtils.getVideoEntity(entity)?.groupId ?: 0L)
    JsonUtil.put(result, "duration", inquirer.duration)
    JsonUtil.put(result, "auto_clarity", if (autoClarity) 1 else 0)
    JsonUtil.put(result, "clarity", clarity ?: "empty")
    JsonUtil.put(result, "async_play", 0)
    // Without an engine the format_type key is left out rather than written empty. In the same
    // way, codec_type and file_type need currentVideoInfo, and each becomes empty when its value
    // is null.
    if (videoEngine != null) {
        JsonUtil.put(result, "format_type", if (videoEngine.isDashSource) "dash" else "mp4")
    }
    if (currentVideoInfo != null) {
        JsonUtil.put(result, "codec_type", currentVideoInfo.getValueStr(8) ?: "empty")
        JsonUtil.put(result, "file_type", currentVideoInfo.getValueStr(6) ?: "empty")
    }
    // source_type and source_id test the same sources in the same order: video model, localUrl,
    // videoUrl, localVideoSource, then the video id. So the two keys always describe one source.
    // E.g. no model and a non-empty localUrl gives local_url with that path as id.
    JsonUtil.put(
        result,
        "source_type", when {
            entity.videoModel != null -> "video_model"
            !TextUtils.isEmpty(entity.localUrl) -> "local_url"
            !TextUtils.isEmpty(entity.videoUrl) -> "video_url"
            else -> entity.localVideoSource?.run { "local_video_source" } ?: "vid"
        }
    )
    JsonUtil.put(
        result,
        "source_id", when {
            entity.videoModel != null -> entity.videoId
            !TextUtils.isEmpty(entity.localUrl) -> entity.localUrl
            !TextUtils.isEmpty(entity.videoUrl) -> entity.videoUrl
            else -> entity.localVideoSource?.toString() ?: entity.videoId
        }
    )
    return result
}

fun getQosPlayInfo(from: String?, entity: PlayEntity?, inquirer: VideoStateInquirer, bundle: Bundle): JSONObject {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getQosPlayInfo",
            "(Ljava/lang/String;Lcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/VideoStateInquirer;Landroid/os/Bundle;)Lorg/json/JSONObject;",
            null,
            arrayOf<Any?>(from, entity, inquirer, bundle)
        )
        if (result != null) {
            return result.value as JSONObject
        }
    }

    // position depends only on isListPlay; from is passed through as given, and abnormal_type is
    // the bundle's string, or null when the key is absent.
    return JsonUtil.appendJsonObject(
        JSONObject(),
        "position", if (PlayEntityUtils.isListPlay(entity)) "list" else "detail",
        "from", from,
        "abnormal_type", bundle.getString("abnormal_type")
    )
}

@Throws(JSONException::class)
fun structuredMultiLevelJSON(key: String, json: JSONObject): JSONObject {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "structuredMultiLevelJSON",
            "(Ljava/lang/String;Lorg/json/JSONObject;)Lorg/json/JSONObject;",
            null,
            arrayOf<Any?>(key, json)
        )
        if (result != null) {
            return result.value as JSONObject
        }
    }
    // Plain values are stored as key_child, and each nested object is recursed with its own key as
    // the new prefix, not the full path, and then merged in. E.g. key qos over {a:1, b:{c:2}}
    // gives qos_a = 1 and b_c = 2.
    val result = JSONObject()
    json.keys().forEach {
        when (val value = json.opt(it)) {
            is JSONObject -> JsonUtil.mergeJsonObject(result, structuredMultiLevelJSON(it, value))
            null -> Unit
            else -> result.put("${key}_$it", value)
        }
    }
    return result
}

fun debug(body: () -> Unit): Boolean {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "debug",
            "(Lkotlin/jvm/functions/Function0;)Z",
            null,
            arrayOf<Any?>(body)
        )
        if (result != null) {
            return result.value as Boolean
        }
    }
    // Runs body only while Logger.debug() is on, and returns whether it ran.
    return if (Logger.debug()) {
        body()
        true
    } else {
        false
    }
}

fun getLogpbStr(entity: PlayEntity): String? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getLogpbStr",
            "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(entity)
        )
        if (result != null) {
            return result.value as String?
        }
    }
    // Null when the entity has no video entity or that entity has no logPassBack; otherwise that
    // value's string form.
    return PlayEntityUtils.getVideoEntity(entity)?.logPassBack?.toString()
}

fun getAdVideoType(vid: String?): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getAdVideoType",
            "(Ljava/lang/String;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(vid)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // Known ad slot sub tags come back unchanged; any other value, null included, collapses to ad.
    // E.g. sfeed stays sfeed while banner becomes ad.
    return when (vid) {
        "patch_long_front" -> "patch_long_front"
        "patch_long_inside" -> "patch_long_inside"
        "patch_middle_front" -> "patch_middle_front"
        "patch_middle_inside" -> "patch_middle_inside"
        "patch_middle_end" -> "patch_middle_end"
        "ifeed_landscape" -> "ifeed_landscape"
        "detail_landscape" -> "detail_landscape"
        "detail_portrait" -> "detail_portrait"
        "sfeed" -> "sfeed"
        "splash_cold_diytopview" -> "splash_cold_diytopview"
        "splash_hot_diytopview" -> "splash_hot_diytopview"
        "ifeed_diylittlevideo" -> "ifeed_diylittlevideo"
        else -> "ad"
    }
}

fun getVideoType(entity: PlayEntity?): String {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "getVideoType",
            "(Lcom/ss/android/videoshop/entity/PlayEntity;)Ljava/lang/String;",
            null,
            arrayOf<Any?>(entity)
        )
        if (result != null) {
            return result.value as String
        }
    }
    // A null entity or an unlisted tag counts as short. The ad tag defers to getAdVideoType with
    // the sub tag, and that function never returns short.
    val videoType = when (entity?.tag) {
        "longvideo", "feed_long_video" -> "long"
        "lv_front_patch_ad" -> "lv_front_patch_ad"
        "ad" -> getAdVideoType(entity?.subTag)
        else -> "short"
    }
    return videoType
}

fun isShortVideo(entity: PlayEntity?): Boolean {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        val result = fixer.fix(
            "isShortVideo",
            "(Lcom/ss/android/videoshop/entity/PlayEntity;)Z",
            null,
            arrayOf<Any?>(entity)
        )
        if (result != null) {
            return result.value as Boolean
        }
    }
    // Without a hook intercepting, this is true for a null entity and for every tag except
    // longvideo, feed_long_video, lv_front_patch_ad and ad.
    return "short" == getVideoType(entity)
}
