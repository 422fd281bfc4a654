package com.alvabex.startup.task

import com.monitor.cloudmessage.ICloudMessageListener
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * Handles the monitor server's commands for the log that ALogTask sets up: "alog" writes out what
 * is buffered so the log files can be fetched; "alog_level" changes the level to params' "level".
 */
internal class CloudListener : ICloudMessageListener {
    override fun handleMessage(type: String?, params: JSONObject?): Boolean {
        return when (type) {
            "alog" -> {
                ALog.syncFlush()
                true
            }
            "alog_level" -> {
                val level = params?.optInt("level", -1) ?: -1
                if (level < 0) return false
                ALog.changeLevel(level)
                true
            }
            else -> false
        }
    }
}
