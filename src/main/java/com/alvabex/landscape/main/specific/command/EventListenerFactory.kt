package com.alvabex.landscape.main.specific.command

import android.content.Context
import com.alvabex.landscape.main.protocol.JsonEventListener
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Builds the event listener that handles the servers' commands for AppData: each command is
 * recorded in the event log under its key.
 */
object EventListenerFactory {
    @JvmStatic
    fun create(context: Context): Any = object : JsonEventListener {
        override fun onEventRecorded(curTimeMillis: Long, key: String, event: JSONObject?) {
            AppLogNewUtils.onEventV3(key, event)
        }
    }
}
