/*
 * Each method packs one or two values into a fresh JSONObject and passes an event name and an
 * integer to uploadEvent, with null as the last argument in every call.
 */
package com.alvabex.danmaku.utils

import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.data.DanmakuItem
import org.json.JSONObject

/** Uploads danmaku query and show statistics through the host's [DanmakuConfig]. */
class DanmakuStatReporter(private val statReporter: DanmakuConfig) {

    fun onDanmakuShowOrDiscard(danmaku: DanmakuData?, discardType: Int) {
        if (danmaku == null) return
        // Only layer type 2004 or a fake DanmakuItem maps to an event name; anything else gives a
        // blank name, and nothing is uploaded.
        val event = when {
            danmaku.layerType == 2004 -> {
                "danmaku_star_danmaku_show"
            }
            danmaku is DanmakuItem && danmaku.isFake -> {
                "danmaku_fake_danmaku_show"
            }
            else -> {
                ""
            }
        }
        if (event.isNotBlank()) {
            val extra = JSONObject()
            extra.put("discardType", discardType)
            statReporter.uploadEvent(event, discardType, extra, null)
        }
    }

    fun onDanmakuQueryFinish(count: Int?, isRetry: Boolean) {
        // A null count is uploaded as -1, which keeps it distinct from an empty result of 0.
        val todo = count?: -1
        val e = JSONObject()
        e.put("isRetry", isRetry)
        statReporter.uploadEvent("danmaku_list_query_result", todo, e, null)
    }

    fun onDanmakuRequestError(errorType:String) {
        val e = JSONObject()
        e.put("errorType", errorType)
        statReporter.uploadEvent("danmaku_request_error", 0, e, null)
    }
    
}
