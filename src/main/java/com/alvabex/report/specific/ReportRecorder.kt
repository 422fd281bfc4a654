/*
 * Builds and sends the tip_off analytics event for three steps of a report flow: the dialog shown,
 * a reason chosen, and the report submitted. Each method reads label, groupId, position and
 * groupSource from the caller's map. It adds the current user id from the account service plus
 * fields specific to its step into a JSONObject, then passes that object to
 * AppLogCompat.onEventV3. The label field tells the steps apart: click_<label>,
 * click_<label>_select or click_<label>_done.
 */
package com.alvabex.report.specific

import android.text.TextUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.log.AppLogCompat
import com.alvabex.report.protocol.bean.ReportSubmit
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object ReportRecorder {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * 点击提交埋点
     */
    fun recordVideoOrUserReportSubmit(tipOffType: Int, info: ReportSubmit, extraParams: Map<String?, String?>) {
        if(__fixer_ly06__?.fix("recordVideoOrUserReportSubmit", "(ILcom/alvabex/report/protocol/bean/ReportSubmit;Ljava/util/Map;)V", this, arrayOf(Integer.valueOf(tipOffType), info, extraParams)) != null) {
            return
        }

        // A missing label gives null, which string concatenation below turns into the text null,
        // for example click_null_done.
        val label = extraParams.get("label")
        val extraJson = JSONObject()
        // An exception while filling, such as a failing account lookup, stops the filling at that
        // point. The event is still sent with whatever fields were already put.
        try {
            extraJson.put(
                "user_id",
                ServiceManager.getService(IAccountService::class.java).iSpipeData.userId.toString()
            )
            // A map key that is absent or null leaves the JSON name out, because JSONObject.put
            // with a null value removes that name.
            extraJson.put("group_id", extraParams.get("groupId"))
            extraJson.put("position", extraParams.get("position"))
            extraJson.put("group_source", extraParams.get("groupSource"))
            extraJson.put("category_name", label)
            extraJson.put("label", "click_" + label + "_done")
            extraJson.put("tip_off_reason", info.groupName)
            extraJson.put(
                "tip_off_second_reason",
                if (TextUtils.isEmpty(info.reportTypeName)) "null" else info.reportTypeName
            )
            // Both stay the string null, and are sent that way, when no matching input key is
            // found.
            var description: String? = "null"
            var link: String? = "null"
            // Every input key is checked. Any key containing <reportType>_input supplies the
            // description, and if several keys match, the one visited last wins.
            for (key in info.reportInputs.keys) {
                if (key.contains(info.reportType.toString() + "_input")) {
                    description = info.reportInputs[key]
                }
                // Only the exact key 2009_origin_url supplies the link.
                if (key == "2009_origin_url") {
                    link = info.reportInputs[key]
                }
            }
            extraJson.put("tip_off_description", description)
            extraJson.put("tip_off_link", link)
            extraJson.put("tip_off_type", "video")
        } catch (ex: Exception) {
            // ignore
        }
        // The event is sent after the try block, so it goes out even when filling failed partway.
        AppLogCompat.onEventV3("tip_off", extraJson)
    }

    /**
     * 点击原因的统计代码
     */
    fun recordVideoOrUserClickReason(tipOffType: Int, firstReason: String, secondReason: String, extraParams: Map<String?, String?>) {
        if(__fixer_ly06__?.fix("recordVideoOrUserClickReason", "(ILjava/lang/String;Ljava/lang/String;Ljava/util/Map;)V", this, arrayOf(Integer.valueOf(tipOffType), firstReason, secondReason, extraParams)) != null) {
            return
        }
        // Uses the same base fields as the submit event; here the reasons come straight from the
        // arguments instead of from a ReportSubmit.
        val label = extraParams.get("label")
        val extraJson = JSONObject()
        try {
            extraJson.put(
                "user_id",
                ServiceManager.getService(IAccountService::class.java).iSpipeData.userId.toString()
            )
            extraJson.put("group_id", extraParams.get("groupId"))
            extraJson.put("position", extraParams.get("position"))
            extraJson.put("group_source", extraParams.get("groupSource"))
            extraJson.put("category_name", label)
            extraJson.put("label", "click_" + label + "_select")
            extraJson.put("tip_off_reason", firstReason)
            extraJson.put(
                "tip_off_second_reason",
                if (TextUtils.isEmpty(secondReason)) "null" else secondReason
            )
            extraJson.put("tip_off_type", "video")
        } catch (ex: Exception) {
            // ignore
        }
        // The event name is shared with the other two methods; only the _select label suffix marks
        // this step.
        AppLogCompat.onEventV3("tip_off", extraJson)
    }

    /**
     * 弹窗展示的统计
     */
    fun recordVideoOrUserReportShow(tipOffType: Int, extraParams: Map<String?, String?>) {
        if(__fixer_ly06__?.fix("recordVideoOrUserReportShow", "(ILjava/util/Map;)V", this, arrayOf(Integer.valueOf(tipOffType), extraParams)) != null) {
            return
        }
        val label = extraParams.get("label")
        val extraJson = JSONObject()
        try {
            extraJson.put(
                "user_id",
                ServiceManager.getService(IAccountService::class.java).iSpipeData.userId.toString()
            )
            extraJson.put("group_id", extraParams.get("groupId"))
            extraJson.put("position", extraParams.get("position"))
            extraJson.put("group_source", extraParams.get("groupSource"))
            extraJson.put("category_name", label)
            // The show step adds no suffix, so a label of video gives click_video.
            extraJson.put("label", "click_$label")
            extraJson.put("tip_off_type", "video")
        } catch (ex: Exception) {
            // ignore
        }
        AppLogCompat.onEventV3("tip_off", extraJson)
    }
}
