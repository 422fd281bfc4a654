/*
 * Reports the timing and outcome of digg actions to UserQualityReport under the "interaction"
 * category. A caller reads a start time from getCurrentTime before the request and later passes it
 * to onDiggReq, which reports the elapsed milliseconds. It then calls onDiggSuccess or
 * onDiggFailed with the same action type. Each of these three methods has two overloads: an Int
 * one, whose code getActionType turns into a name, and a String one, which sends the caller's name
 * as given. A non-null result from classFixer's fix call replaces any method's own work.
 */
package com.alvabex.landscape.action.specific

import com.alvabex.base.monitor.UserQualityReport
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object DiggReporter {
    @Volatile
    private var classFixer: IFixer? = null

    /**
     * Maps an action code to the name sent as action_type: 1 gives "digg", 22 gives "undigg", 24
     * gives "super_digg" and 25 gives "super_undigg". Any other code, such as 2, falls to the else
     * branch.
     */
    private fun getActionType(actionType: Int): String {
        val fixer = classFixer
        if (fixer != null) {
            val result = fixer.fix("getActionType", "(I)Ljava/lang/String;", this, arrayOf<Any?>(actionType))
            if (result != null) {
                return result.value as String
            }
        }
        val ret: String
        ret = when (actionType) {
            1 -> "digg"
            22 -> "undigg"
            24 -> "super_digg"
            25 -> "super_undigg"
            else -> ""
        }
        return ret
    }

    /**
     * Returns wall-clock milliseconds. onDiggReq subtracts the caller's start time from this
     * value, so that start time must come from the same clock.
     */
    fun getCurrentTime(): Long {
        val fixer = classFixer
        if (fixer != null) {
            val result = fixer.fix("getCurrentTime", "()J", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Long
            }
        }
        return System.currentTimeMillis()
    }

    /**
     * 点赞请求
     */
    fun onDiggReq(startTime: Long, actionType: Int) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggReq", "(JI)V", this, arrayOf<Any?>(startTime, actionType)) == null) {
            // For example, a startTime of 1000 read 350 ms before this line gives a costTime of
            // 350. A startTime from a later moment would give a negative cost.
            val costTime = getCurrentTime() - startTime
            val categoryJson = JSONObject()
            categoryJson.put("action_type", getActionType(actionType))
            UserQualityReport.cost(
                "interaction",
                "interaction_digg_req",
                costTime,
                categoryJson,
                null
            )
        }
    }

    fun onDiggSuccess(actionType: Int) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggSuccess", "(I)V", this, arrayOf<Any?>(actionType)) == null) {
            val categoryJson = JSONObject()
            categoryJson.put("action_type", getActionType(actionType))
            // Status 0 marks success on interaction_digg_result. onDiggFailed reports the same
            // event with status 1 and also adds error_code.
            UserQualityReport.result(
                "interaction",
                "interaction_digg_result",
                0,
                categoryJson,
                null
            )
        }
    }

    fun onDiggFailed(actionType: Int, errCode: Int) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggFailed", "(II)V", this, arrayOf<Any?>(actionType, errCode)) == null) {
            val categoryJson = JSONObject()
            categoryJson.put("action_type", getActionType(actionType))
            // The error code appears only in the failure record, next to the mapped action type.
            categoryJson.put("error_code", errCode)
            UserQualityReport.result(
                "interaction",
                "interaction_digg_result",
                1,
                categoryJson,
                null
            )
        }
    }
    /**
     * In this String overload, actionType skips getActionType and is reported as given, so callers
     * must pass the final name, such as "digg".
     */
    fun onDiggReq(startTime: Long, actionType: String) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggReq", "(JLjava/lang/String;)V", this, arrayOf<Any?>(startTime, actionType)) == null) {
            val costTime = getCurrentTime() - startTime
            val categoryJson = JSONObject()
            categoryJson.put("action_type", actionType)
            UserQualityReport.cost(
                "interaction",
                "interaction_digg_req",
                costTime,
                categoryJson,
                null
            )
        }
    }

    /**
     * Sends the same success record as the Int overload, except that action_type is the caller's
     * string unchanged.
     */
    fun onDiggSuccess(actionType: String) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggSuccess", "(Ljava/lang/String;)V", this, arrayOf<Any?>(actionType)) == null) {
            val categoryJson = JSONObject()
            categoryJson.put("action_type", actionType)
            UserQualityReport.result(
                "interaction",
                "interaction_digg_result",
                0,
                categoryJson,
                null
            )
        }
    }

    /**
     * Sends the failure record with status 1 and the caller's error code, matching the Int
     * overload apart from how action_type is set.
     */
    fun onDiggFailed(actionType: String, errCode: Int) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("onDiggFailed", "(Ljava/lang/String;I)V", this, arrayOf<Any?>(actionType, errCode)) == null) {
            val categoryJson = JSONObject()
            categoryJson.put("action_type", actionType)
            categoryJson.put("error_code", errCode)
            UserQualityReport.result(
                "interaction",
                "interaction_digg_result",
                1,
                categoryJson,
                null
            )
        }
    }
}
