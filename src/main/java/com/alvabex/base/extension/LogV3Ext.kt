package com.alvabex.base.extension

import com.bytedance.common.utility.Logger
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

private const val APP_LOG_DEBUG_TAG = "AppLog.v3"

fun eventV3(event: String, action: JsonObjBuilder.() -> Unit) {
    val obj = objectOf(action)
    // The log string is built only when Logger.debug() is on.
    debug {
        Logger.d(APP_LOG_DEBUG_TAG, "[$event]$obj")
    }
    AppLogNewUtils.onEventV3(event, obj)
}

fun Boolean.toInt() = if (this) 1 else 0

/** Adds what every v3 event of this landscape app carries when the caller left it out. */
fun addCommonParams(obj: JSONObject) {
    if (!obj.has("fullscreen")) {
        obj.put("fullscreen", "fullscreen")
    }
}
