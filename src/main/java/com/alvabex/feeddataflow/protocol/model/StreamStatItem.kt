package com.alvabex.feeddataflow.protocol.model

import org.json.JSONObject

/**
 * Network facts of one feed request: status, cost, https fallbacks and the body sign check.
 */
class StreamStatItem {
    var is2G = false
    var httpsToHttp = 0
    var httpsRetryHttp = 0
    var httpsShowHijack = 0
    var httpsFallbackCount = 0
    var costTime = 0L
    var statusCode = -1
    var isStrict = false
    var httpsFailTimes = 0
    var using_https = true
    var logId: String? = null
    var hijacked = false
    var rawSign: String? = null
    var ssSign: String? = null
    var localSign: String? = null
    var bodyIsJson = false
    var decodeTime = 0L

    fun toJson(): JSONObject = JSONObject().apply {
        put("status_code", statusCode)
        put("cost_time", costTime)
        put("is_strict", if (isStrict) 1 else 0)
        put("using_https", if (using_https) 1 else 0)
        put("https_fallback", httpsFallbackCount)
        put("hijacked", if (hijacked) 1 else 0)
        put("log_id", logId ?: "")
    }
}
