/*
 * Parses the JSON reply of a recommended-name request and reports the outcome to callback as a
 * success flag plus text, logging each outcome through ProfileEditLogger.
 */
package com.alvabex.profile.edit

import android.content.Context

import com.veldavia.builddependencies.fixer.IFixer

import com.ss.android.article.video.landscape.R

import org.json.JSONObject

// Hotfix hook, set by the patch framework
@Volatile
private var __fixer_ly06__: IFixer? = null

internal fun parseRecommendName(
    response: String,
    callback: (Boolean, String) -> Unit,
    context: Context
) {
    val fixer = __fixer_ly06__
    if (fixer != null) {
        // A non-null fixer result ends the call without invoking the callback.
        val __fixerResult = fixer.fix("invokeSuspend", "(Ljava/lang/Object;)Ljava/lang/Object;", null, arrayOf<Any?>(response))
        if (__fixerResult != null) {
            return
        }
    }
    // Malformed JSON makes the JSONObject constructor throw, and that exception leaves this
    // function.
    val json = JSONObject(response)
    // A reply with no message field counts as failure because of the "failed" default.
    if (json.optString("message", "failed") == "success") {
        // 成功获取数据
        val data = json.optJSONObject("data")
        val name = data?.optString("recommend_name")
        // A missing data object gives null, and a missing recommend_name gives an empty string
        // from optString; both are reported as failure with the generic string.
        if (name.isNullOrEmpty()) {
            callback(
                false,
                context.getString(R.string.yb)
            )
            ProfileEditLogger.logInteraction("get recommend name:recommend null or empty")
        } else {
            callback(true, name)
            ProfileEditLogger.logInteraction("get recommend name:success")
        }
    } else {
        // 接口错误
        val data = json.optJSONObject("data")
        // With no data object, the generic string is used. If data exists but has no description,
        // optString yields an empty string, and that empty text is passed on as is.
        val description = data?.optString("description")
            ?: context.getString(R.string.yb)
        callback(false, description)
        ProfileEditLogger.logInteraction("get recommend name:$description")
    }
}
