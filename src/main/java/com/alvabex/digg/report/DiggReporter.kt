/*
 * Reports digg interaction metrics to UserQualityReport under the "digg" service: a request-cost
 * entry plus a success or failure result, each tagged with an action type. Callers take a start
 * time from getCurrentTime and derive the action type from the state before the tap with
 * getActionType. They then report the cost and the outcome.
 */
package com.alvabex.digg.report

import com.alvabex.base.monitor.UserQualityReport
import com.alvabex.digg.DiggState
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object DiggReporter {

    @Volatile
    private var ipFixer: IFixer? = null

    fun getCurrentTime(): Long {
        val fix = ipFixer?.fix("getCurrentTime", "()J", this, arrayOf())
        if (fix != null) return fix.value as Long
        return System.currentTimeMillis()
    }

    fun getActionType(preState: DiggState): String {
        val fix = ipFixer?.fix("getActionType", "(Lcom/alvabex/digg/DiggState;)Ljava/lang/String;", this, arrayOf(preState))
        if (fix != null) return fix.value as String
        // The action is named from the prior state: undigged gives digg, super-digged gives
        // super_undigg, and every other state gives undigg.
        return when (preState) {
            is DiggState.UndiggedState -> "digg" // 点赞
            is DiggState.SuperDiggedState -> "super_undigg" // 取消超赞
            else -> "undigg" // 取消赞
        }
    }

    fun onDiggReq(startTime: Long, actionType: String) {
        val fix = ipFixer?.fix("onDiggReq", "(JLjava/lang/String;)V", this, arrayOf(startTime, actionType))
        if (fix != null) return
        // Cost is elapsed milliseconds; a start of 1000 read again at 1350 reports 350.
        val cost = getCurrentTime() - startTime
        val extra = JSONObject().apply {
            put("action_type", actionType)
        }
        UserQualityReport.cost("digg", "interaction_digg_req", cost, extra, null)
    }

    fun onDiggSuccess(actionType: String, scene: String) {
        val fix = ipFixer?.fix("onDiggSuccess", "(Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf(actionType, scene))
        if (fix != null) return
        val extra = JSONObject().apply {
            put("action_type", actionType)
            put("scene", scene)
        }
        // Code 0 marks success and 1 marks failure; both results share one event name and the same
        // extra keys.
        UserQualityReport.result("digg", "interaction_digg_result", 0, extra, null)
    }

    fun onDiggFailed(actionType: String, scene: String) {
        val fix = ipFixer?.fix("onDiggFailed", "(Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf(actionType, scene))
        if (fix != null) return
        val extra = JSONObject().apply {
            put("action_type", actionType)
            put("scene", scene)
        }
        UserQualityReport.result("digg", "interaction_digg_result", 1, extra, null)
    }
}
