/*
 * Builds analytics payloads for danmaku interactions and posts them under fixed event names
 * through DanmakuUtils.onEvent. Public methods start from buildEventParams, which assembles shared
 * fields from the play parameters and the user, time and progress providers, then add
 * event-specific keys. trySendDanmakuShowEvent is the stateful path: it fires first_danmaku once
 * per reporter, sends an extra star event for XGDanmakuData, and feeds each shown id into an
 * ImpressionTracker that batches them.
 */
package com.alvabex.danmaku.utils

import android.text.TextUtils
import com.alvabex.common.meteor.control.DanmakuEvent
import com.alvabex.danmaku.action.DanmakuPlayParams
import com.alvabex.danmaku.data.DanmakuItem
import com.alvabex.danmaku.data2.XGDanmakuData
import com.alvabex.danmaku.utils.DanmakuUtils.canShowIdentity
import com.alvabex.danmaku.utils.DanmakuUtils.onEvent
import org.json.JSONObject

class DanmakuEventReporter {

    /**
     * The tracker is given buildEventParams as its provider, so a batched impression event carries
     * the shared fields as they are when the batch is sent, not when each danmaku was shown.
     */
    private var impressionTracker: ImpressionTracker = ImpressionTracker { buildEventParams() }

    /**
     * These providers return empty values unless replaced: every event path calls
     * buildEventParams, which reads them.
     */
    private var userIdProvider: () -> Long? = { null }
    private var videoTimeProvider: () -> String = { "" }
    private var videoPctProvider: () -> String = { "" }
    /**
     * A null danmakuInfo is tolerated throughout: each field falls back to an empty string, null,
     * or the non-list and non-fullscreen defaults.
     */
    private var danmakuInfo:DanmakuPlayParams? = null
    /**
     * Latches after the first show event, so first_danmaku is sent at most once per reporter
     * instance.
     */
    private var firstDanmakuSent = false


    /**
     * Reached only for XGDanmakuData; the raw author_id and group_id from logPb replace the string
     * values set by buildEventParams, and because opt returns null for a missing key, put then
     * removes that key.
     */
    private fun trySendAuthorDanmakuShowEvent(event: DanmakuEvent) {
        val eventParams = buildEventParams()
        val logPb = danmakuInfo?.logPb
        if (logPb != null) {
            eventParams.put("author_id", logPb.opt("author_id"))
            eventParams.put("group_id", logPb.opt("group_id"))
        }
        eventParams.put(
            "danmaku_id",
            (event.data as? XGDanmakuData)?.id ?: 0L
        )
        // A null userId makes put drop the danmaku_user_id key instead of storing a value.
        eventParams.put("danmaku_user_id", (event.data as? XGDanmakuData)?.userId)
        onEvent("star_danmaku_show", eventParams)
    }

    fun buildEventParams(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(
            "category_name",
            danmakuInfo?.category ?: ""
        )
        // A null user id is written as the text "null", since toString on a null Long? returns
        // that.
        jsonObject.put("user_id", userIdProvider().toString())
        jsonObject.put("video_time", videoTimeProvider())
        jsonObject.put("video_pct", videoPctProvider())
        jsonObject.put(
            "position",
            if (danmakuInfo?.isListPlay == true) "list" else "detail"
        )
        jsonObject.put(
            "fullscreen",
            if (danmakuInfo?.isFullscreen == true) "fullscreen" else "nofullscreen"
        )
        jsonObject.put("log_pb", danmakuInfo?.logPb)
        jsonObject.put(
            "danmaku_count",
            danmakuInfo?.videoDanmakuCount?.toString() ?: ""
        )
        // Prefers the explicit authorId; otherwise reads author_id from logPb as a string, where
        // optString yields an empty string if the key is missing.
        jsonObject.put(
            "author_id",
            danmakuInfo?.authorId?.toString()
                ?: danmakuInfo?.logPb?.optString("author_id") ?: ""
        )
        jsonObject.put("group_id", danmakuInfo?.logPb?.optString("group_id") ?: "")
        // An explicit section wins; otherwise fullscreen maps to fullplayer, and everything else,
        // including a null danmakuInfo, maps to player.
        if (danmakuInfo?.section != null) {
            jsonObject.put("section", danmakuInfo?.section)
        } else {
            jsonObject.put(
                "section",
                if (danmakuInfo?.isFullscreen == true) "fullplayer" else "player"
            )
        }
        return jsonObject
    }

    fun danmakuDialogShowEvent(showRecommendWordNum: Int){
        val eventParams = buildEventParams()
        eventParams.put("show_recommend_word_num", showRecommendWordNum)
        onEvent("danmaku_pub_pannel_show", eventParams)
    }

    fun sendDiggEvent(id:Long){
        val eventParams = buildEventParams()
        eventParams.put("danmaku_id", id.toString())
        onEvent("danmaku_digg", eventParams)
    }

    fun sendPublishDanmakuEvent(danmakuId: Long, danmakuType:Int, colorId: Int, isSuccess:Boolean, isRecommendWord:Boolean,
    withEmoticon:Int) {
        val eventParams = buildEventParams()
        eventParams.put("danmaku_id", danmakuId.toString())
        // Types accepted by canShowIdentity are reported as their number, and any other type as
        // the string "0", so the JSON type of danmaku_type varies.
        val danmakuTypeTemp: Any = if (canShowIdentity(danmakuType)) {
            danmakuType
        } else {
            "0"
        }
        eventParams.put("danmaku_type", danmakuTypeTemp)
        val logPb = danmakuInfo?.logPb
        if (logPb != null) {
            eventParams.put("author_id", logPb.opt("author_id"))
            eventParams.put("group_id", logPb.opt("group_id"))
            eventParams.put("enter_from", logPb.opt("enter_from"))
            eventParams.put("group_source", logPb.opt("group_source"))
            // color_id is added only when logPb exists, so with no logPb the event carries no
            // color.
            eventParams.put("color_id", colorId)
        }

        if (!TextUtils.isEmpty(danmakuInfo?.category)) {
            eventParams.put("category_name", danmakuInfo?.category ?: "")
        }
        eventParams.put("with_emoticon", withEmoticon)
        eventParams.put("is_recommend_word", if(isRecommendWord) 1 else 0)
        // One method covers both outcomes; isSuccess picks the done or fail event name.
        val event = if(isSuccess) "danmaku_pub_done" else "danmaku_pub_fail"
        onEvent(event, eventParams)
    }

    fun sendReportSuccessEvent(danmakuId: Long, context: String?) {
        val eventParams = buildEventParams()
        eventParams.put("danmaku_id", danmakuId.toString())
        if (context != null) {
            eventParams.put("context", context)
        }
        onEvent("danmaku_report", eventParams)
    }

    fun trySendDanmakuShowEvent(event: DanmakuEvent) {
        // only show events (1000) are reported
        if(event.what != 1000){
            return
        }
        if (!firstDanmakuSent) {
            firstDanmakuSent = true
            onEvent("first_danmaku", buildEventParams())
        }
        if (event.data is XGDanmakuData) {
            trySendAuthorDanmakuShowEvent(event)
        }

        // Missing user or group ids become 0, and a group id of 0 makes the tracker keep ids
        // without sending; data that is not a DanmakuItem is recorded as id 0.
        val userId = userIdProvider() ?: 0L
        val groupId = danmakuInfo?.groupId ?: 0L
        impressionTracker.onImpression(
            userId,
            groupId,
            (event.data as? DanmakuItem)?.danmakuId ?: 0L
        )
    }

    fun onDiggShowEvent(id:Long?) {
        val eventParams = buildEventParams()
        eventParams.put("danmaku_id", id?.toString()?: "")
        onEvent("danmaku_click", eventParams)
    }

    fun danmakuHotWordClickEvent(hotWord:String){
        val eventParams = buildEventParams()
        eventParams.put("recommend_word", hotWord)
        onEvent("danmaku_recommend_word_select", eventParams)
    }

    fun danmakuEmojiSelectEvent(position:String, emoticonId:Int, tabName:String){
        val eventParams = buildEventParams()
        eventParams.put("emoticon_id", emoticonId.toString())
        eventParams.put("emoticon_section", position)
        eventParams.put("emoticon_tab", tabName)
        onEvent("danmaku_emoticon_select", eventParams)
    }

    fun danmakuDialogSwitchKeyboardEvent(isKeyboard:Boolean, click:String) {
        val eventParams = buildEventParams()
        // Outside keyboard mode, click is sent as danmaku_tab; in keyboard mode only emoticon and
        // pub_setting produce an event, and any other value sends nothing.
        if (!isKeyboard) {
            eventParams.put("danmaku_tab", click)
            onEvent("danmaku_keyboard_click", eventParams)
        } else {
            if (click == "emoticon") {
                onEvent("danmaku_emoticon_click", eventParams)
            } else if (click == "pub_setting") {
                onEvent("danmaku_pub_setting_click", eventParams)
            }
        }
    }

    fun sendDoPublishDanmakuEvent(){
        onEvent("danmaku_pub_confirm", buildEventParams())
    }

    /**
     * Color and position choices share one event name and are told apart by setting_feature.
     */
    fun danmakuColorSelectEvent(color:Int){
        val eventParams = buildEventParams()
        eventParams.put("setting_feature", "color")
        eventParams.put("setting_value", color)
        onEvent("danmaku_pub_setting_select_done", eventParams)
    }

    fun danmakuPositionSelectEvent(positionStr:String) {
        val eventParams = buildEventParams()
        eventParams.put("setting_feature", "position")
        eventParams.put("setting_value", positionStr)
        onEvent("danmaku_pub_setting_select_done", eventParams)
    }

    fun onDanmakuEditEvent() {
        onEvent("danmaku_edit", buildEventParams())
    }
}
