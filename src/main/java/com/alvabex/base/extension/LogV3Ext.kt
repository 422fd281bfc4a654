package com.alvabex.base.extension

import com.bytedance.common.utility.Logger
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

private const val APP_LOG_DEBUG_TAG = "AppLog.v3"

fun eventV3(event: String, action: JsonObjBuilder.() -> Unit) {
    val params = objectOf(action)
    // The log string is built only when Logger.debug() is on.
    debug {
        Logger.d(APP_LOG_DEBUG_TAG, "[$event]$params")
    }
    AppLogNewUtils.onEventV3(event, params)
}

fun Boolean.toInt() = if (this) 1 else 0

/** Adds what every v3 event of this landscape app carries when the caller left it out. */
fun addCommonParams(params: JSONObject) {
    if (!params.has("fullscreen")) {
        params.put("fullscreen", "fullscreen")
    }
}
