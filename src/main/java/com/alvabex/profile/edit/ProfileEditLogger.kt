/*
 * Sends profile edit logs to two places. Interaction messages go to ALog under one fixed tag, and
 * quality events go to UserQualityReport under the profile category. sendProfileQualityEvent
 * prepares the JSON params before handing off to the private qualityEvent. Each method defers to a
 * non-null fixer result first.
 */
package com.alvabex.profile.edit

import com.alvabex.base.monitor.UserQualityReport
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

import org.json.JSONObject

object ProfileEditLogger {

    // Hotfix hook, set by the patch framework
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    fun logInteraction(message: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("aLog", "(Ljava/lang/String;)V",this, arrayOf<Any?>(message)) != null) {
            return
        }
        // Null messages are dropped. An Exception thrown by ALog is caught here, so a logging
        // failure does not reach the caller.
        if (message != null) {
            try {
                ALog.i("interaction_profile_edit", message)
            } catch (ignored: Exception) {
                //ignore
            }
        }
    }

    fun sendProfileQualityEvent(
        event: String, code: Int, params: JSONObject? = null,
        extraMsg: String? = null
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("sendProfileQualityEvent", "(Ljava/lang/String;ILorg/json/JSONObject;Ljava/lang/String;)V", this, arrayOf<Any?>(event, code, params, extraMsg)) != null) {
            return
        }
        // A null params is replaced by a new JSONObject so extra_msg has somewhere to go. A
        // passed-in object is written to directly, so the caller's object gains the extra_msg key.
        var currentParams = params
        if (currentParams == null) {
            currentParams = JSONObject()
        }
        if (extraMsg != null) {
            currentParams.put("extra_msg", extraMsg)
        }
        // Only three arguments are passed, so extra is always null on this path.
        qualityEvent(event, code, currentParams)
    }

    private fun qualityEvent(
        event: String,
        code: Int,
        params: JSONObject? = null,
        extra: JSONObject? = null
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("qualityEvent", "(Ljava/lang/String;ILorg/json/JSONObject;Lorg/json/JSONObject;)V", this, arrayOf<Any?>(event, code, params, extra)) != null) {
            return
        }
        UserQualityReport.result("profile", event, code, params, extra)
    }
}
