/*
 * Records emoji-manager steps as APM events. monitorStep, monitorMessage and monitorThrowable each
 * build a JSONObject and pass it to monitorEvent, which adds the step and isGeckoX and sends it
 * under "emoji_manager". Each method first offers its arguments to __fixer_ly06__ and runs its own
 * body only when that field is null or the fix call returns null.
 */
package com.alvabex.feature.emoticon.util

import com.bytedance.apm.ApmAgent
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object EmojiMonitor {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun monitorStep(step: String) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "monitorEmojiEvent",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(step)
            ) == null
        ) {
            monitorEvent(step, JSONObject())
        }
    }

    @JvmStatic
    fun monitorMessage(step: String, message: String?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "monitorEmojiEvent",
                "(Ljava/lang/String;Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(step, message)
            ) == null
        ) {
            monitorEvent(step, JSONObject().apply {
                // org.json's put removes the key when the value is null, so a null message
                // produces an event with no "msg" field.
                this.put("msg", message)
            })
        }
    }

    @JvmStatic
    fun monitorThrowable(step: String, throwable: Throwable) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "monitorEmojiEvent",
                "(Ljava/lang/String;Ljava/lang/Throwable;)V",
                this,
                arrayOf<Any?>(step, throwable)
            ) == null
        ) {
            monitorEvent(step, JSONObject().apply {
                // Only toString is sent, which gives the class and message but no stack trace.
                this.put("throwable", throwable.toString())
            })
        }
    }

    @JvmStatic
    fun monitorEvent(step: String, params: JSONObject?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "monitorEmojiEvent",
                "(Ljava/lang/String;Lorg/json/JSONObject;)V",
                this,
                arrayOf<Any?>(step, params)
            ) == null
        ) {
            // When params is null, both puts are skipped and null is sent; otherwise the caller's
            // object is changed in place.
            params?.put("step", step)
            params?.put("isGeckoX", true)
            ApmAgent.monitorStatusAndEvent("emoji_manager", 0, params, null, null)
        }
    }
}
