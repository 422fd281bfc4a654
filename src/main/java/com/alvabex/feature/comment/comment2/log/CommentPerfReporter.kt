/*
 * Measures timing and outcome events for a comment panel and sends them as cost or result metrics
 * through UserQualityReport, plus a "go_comment" analytics event through AppLogCompat. The object
 * keeps its state in plain fields, so every caller shares one set of timestamps and flags. For the
 * main path, onCommentVisibleToUser records when the panel became visible and
 * onCommentLoadingFinish turns the gap to load completion into the first-render cost. The same
 * cost goes into go_comment. reset re-arms the go_comment flags for the next panel, and
 * onCommentLoadingStart clears the set of image keys already reported.
 */
package com.alvabex.feature.comment.comment2.log

import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.UserQualityReport
import com.alvabex.comment.protocol.comment2.BusinessParam
import com.alvabex.framework.entity.util.JsonUtil
import org.json.JSONException
import org.json.JSONObject

object CommentPerfReporter {

    /**
     * Start points for the reply and load-more costs; the matching finish methods subtract them
     * from the current time.
     */
    private var loadMoreStartTime = 0L
    private var loadReplyStartTime = 0L
    /**
     * Holds the latest visibility value passed in, not a running history.
     */
    private var visibleToUser = false
    /**
     * Zero means no usable visible time; onCommentLoadingFinish and clearFirstVisible2UserTime set
     * it back to zero.
     */
    private var firstVisibleToUserTime = 0L
    private var loadingFinishTime = 0L
    /**
     * onCommentVisibleToUser checks this flag before sending go_comment; onCommentLoadingFinish
     * sends go_comment without checking it.
     */
    private var goCommentReported = false
    private var loadingFinished = false
    /**
     * Image and tag reports share these keys, so a key that was sent for one kind suppresses the
     * other kind until the next loading start.
     */
    private val reportedKeys = HashSet<String>()

    /**
     * A malformed logPb string is swallowed so that the event still goes out with the remaining
     * fields. enterCommentParam is merged last, after the fixed fields are added.
     */
    private fun reportGoComment(param: BusinessParam?, costMs: Long) {
        val logPbJson = JSONObject()
        try {
            JsonUtil.mergeJsonObject(
                logPbJson,
                param?.logPb?.let { JSONObject(it) }
            )
        } catch (e: JSONException) {
        }
        JsonUtil.appendJsonObject(logPbJson, "category_name", param?.category)
        JsonUtil.appendJsonObject(logPbJson, "author_name", param?.authorName)
        JsonUtil.appendJsonObject(logPbJson, "page", param?.page)
        JsonUtil.appendJsonObject(logPbJson, "comment_show_cost", costMs.toString())
        JsonUtil.mergeJsonObject(logPbJson, param?.enterCommentParam)
        AppLogCompat.onEventV3BackgroundThread("go_comment", logPbJson)
        goCommentReported = true
    }

    private fun getCommonParams(param: BusinessParam?): JSONObject {
        val params = JSONObject()
        params.put("scene", param?.page)
        return params
    }

    /**
     * The preload settings are read at report time, so each first-render sample carries the
     * settings in effect when it was sent.
     */
    private fun getFirstRenderParams(param: BusinessParam?): JSONObject {
        val params = JSONObject()
        params.put("scene", param?.page)
        params.put(
            "xg_comment_feed_preload_enable",
            AppSettings.inst().mCommentFeedPreloadEnable.get()
        )
        params.put(
            "xg_comment_feed_preload_time",
            AppSettings.inst().mCommentFeedPreloadTime.get()
        )
        params.put(
            "xg_comment_feed_preload_pct",
            AppSettings.inst().mCommentFeedPreloadPct.get()
        )
        params.put(
            "xg_comment_detail_preload_time",
            AppSettings.inst().mCommentDetailPreloadTime.get()
        )
        params.put(
            "xg_comment_first_load_count",
            AppSettings.inst().mCommentFirstLoadCount.get()
        )
        return params
    }

    /**
     * Only the two go_comment gates are cleared here; the timestamps and visibleToUser keep their
     * values.
     */
    fun reset() {
        goCommentReported = false
        loadingFinished = false
    }

    /**
     * If the panel becomes visible after loading has already finished, no load time can be
     * measured against visibility, so go_comment is sent with cost 0. Every true call overwrites
     * the visible time with the current time.
     */
    fun onCommentVisibleToUser(
        commentParam: BusinessParam?,
        toUser: Boolean
    ) {
        visibleToUser = toUser
        if (visibleToUser) {
            if (!goCommentReported && loadingFinished) {
                reportGoComment(commentParam, 0L)
            }
            firstVisibleToUserTime = getCurrentTime()
        }
    }

    fun onCommentLoadingStart() {
        reportedKeys.clear()
    }

    /**
     * For example, visible at 1000 and finished at 1350 gives a cost of 350. A missing visible
     * time, or a finish earlier than the visible time, reports 0 instead. Clearing the visible
     * time afterwards makes a later finish report 0 unless visibility is recorded again.
     */
    fun onCommentLoadingFinish(param: BusinessParam?) {
        loadingFinishTime = getCurrentTime()
        // No valid visible time recorded: report a zero cost
        if (firstVisibleToUserTime < 1 || loadingFinishTime < firstVisibleToUserTime) {
            UserQualityReport.cost(
                "comment", "comment_first_render",
                0, getFirstRenderParams(param), null
            )
            if (visibleToUser) {
                reportGoComment(param, 0L)
            }
        } else {
            UserQualityReport.cost(
                "comment", "comment_first_render",
                loadingFinishTime - firstVisibleToUserTime, getFirstRenderParams(param), null
            )
            if (visibleToUser) {
                reportGoComment(param, loadingFinishTime - firstVisibleToUserTime)
            }
        }
        loadingFinished = true
        firstVisibleToUserTime = 0
    }

    /**
     * A cost under 5 ms is dropped and the key is not recorded, so a later call with the same key
     * can still report. For example, a cost of 3 is skipped and a following cost of 8 is sent.
     */
    fun onCommentImageLoadingFinish(key: String, cost: Long) {
        if (reportedKeys.contains(key)) {
            return
        }
        if (cost >= 5) {
            reportedKeys.add(key)
            UserQualityReport.cost(
                "comment",
                "comment_image_render",
                cost,
                null,
                null
            )
        }
    }

    /**
     * This uses the same 5 ms threshold and the same key set as the image report.
     */
    fun onCommentImageTagLoadingFinish(key: String, cost: Long) {
        if (reportedKeys.contains(key)) {
            return
        }
        if (cost >= 5) {
            reportedKeys.add(key)
            UserQualityReport.cost(
                "comment",
                "comment_tag_render",
                cost,
                null,
                null
            )
        }
    }

    fun onLoadingReply() {
        loadReplyStartTime = getCurrentTime()
    }

    fun onLoadingMoreStart() {
        loadMoreStartTime = getCurrentTime()
    }

    /**
     * The cost is taken from the last onLoadingReply call, and the number of loaded replies is
     * added to the scene.
     */
    fun onLoadingReplyFinish(count: Int, param: BusinessParam?) {
        val now = getCurrentTime()
        val cost = now - loadReplyStartTime
        val jsonObject = getCommonParams(param)
        jsonObject.put("count", count)
        UserQualityReport.cost(
            "comment", "comment_reply_render", cost,
            jsonObject, null
        )
    }

    fun onLoadingMoreFinish(param: BusinessParam?) {
        val now = getCurrentTime()
        val cost = now - loadMoreStartTime
        UserQualityReport.cost(
            "comment", "comment_loadmore_render",
            cost, getCommonParams(param), null
        )
    }

    /**
     * The result is 0 on success and 1 on failure. errorCode is always sent, with a default of 0,
     * while errMsg is added only when it is not empty.
     */
    fun onCommentResult(success: Boolean, errMsg: String = "", errorCode: Int = 0) {
        UserQualityReport.result(
            "comment", "comment_send_result", if (
                success
            ) 0 else 1, JSONObject().putOpt("errorCode", errorCode)
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) }, null
        )
    }

    fun onReplyResult(success: Boolean, errMsg: String = "") {
        UserQualityReport.result(
            "comment", "comment_send_reply_result", if (
                success
            ) 0 else 1, JSONObject()
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) },
            null
        )
    }

    /**
     * scene is added only when a param is given, so calls without one report only the type and any
     * errMsg.
     */
    fun onInputBoxShowResult(
        success: Boolean, type: String, errMsg: String = "",
        param: BusinessParam? = null
    ) {
        UserQualityReport.result(
            "comment",
            "comment_dialog_show_result",
            if (success) 0 else 1,
            JSONObject().putOpt("type", type)
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) }
                .apply { if (param != null) this.putOpt("scene", param.page) },
            null
        )
    }

    fun onEmojiEntranceShowResult(
        success: Boolean,
        errMsg: String = "",
        param: BusinessParam? = null
    ) {
        UserQualityReport.result(
            "comment",
            "comment_emoji_entrance_show_result",
            if (success) 0 else 1,
            JSONObject()
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) }
                .apply { if (param != null) this.putOpt("scene", param.page) }, null
        )
    }

    fun onloadMoreShowResult(
        success: Boolean,
        errMsg: String = "",
        param: BusinessParam? = null
    ) {
        UserQualityReport.result(
            "comment",
            "comment_loadmore_result",
            if (success) 0 else 1,
            JSONObject()
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) }
                .apply { if (param != null) this.putOpt("scene", param.page) }, null
        )
    }

    @JvmStatic
    fun onParseAtPeopleShowResult(success: Boolean, errMsg: String) {
        UserQualityReport.result(
            "comment",
            "comment_parse_at_people_result",
            if (success) 0 else 1,
            JSONObject()
                .apply { if (errMsg != "") this.putOpt("errMsg", errMsg) },
            null
        )
    }

    /**
     * Only the exact string "fail" counts as a failure; any other type counts as success, and the
     * raw type is sent as showType.
     */
    fun onLoadCommentResult(type: String, param: BusinessParam?) {
        UserQualityReport.result(
            "comment", "comment_first_result", if ("fail" ==
            type
        ) 1 else 0, getCommonParams(param).putOpt("showType", type), null
        )
    }

    /**
     * After this call, the next onCommentLoadingFinish reports a zero first-render cost unless the
     * panel becomes visible again.
     */
    fun clearFirstVisible2UserTime() {
        firstVisibleToUserTime = 0
    }

    /**
     * Durations use wall-clock milliseconds, so a change to the system clock between start and
     * finish shifts the reported cost.
     */
    fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }
}
