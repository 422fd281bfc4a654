package com.alvabex.base.opt.network

import android.net.Uri
import com.alvabex.base.opt.TaskLogger
import com.alvabex.base.opt.TraceReporter
import org.json.JSONObject

/**
 * Counts the requests the app makes while it starts (by host and path) and reports them once
 * through [TraceReporter] as "startup_network_monitor".
 */
object StartupNetworkMonitor {

    interface Switch {
        fun isEnabled(): Boolean
    }

    private val requestCounts = LinkedHashMap<String, Int>()

    @JvmStatic
    fun runIfEnabled(switch: Switch, block: () -> Unit) {
        runSafely {
            if (switch.isEnabled()) {
                block()
            }
        }
    }

    /**
     * Runs the block; what it throws is logged, not passed on, so monitoring never breaks start.
     */
    @JvmStatic
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            TaskLogger.log("[StartupNetworkMonitor] $e")
        }
    }

    @JvmStatic
    fun record(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        runSafely {
            val uri = Uri.parse(url)
            val key = (uri.host ?: "") + (uri.path ?: "")
            synchronized(requestCounts) {
                requestCounts[key] = (requestCounts[key] ?: 0) + 1
            }
        }
    }

    /**
     * Reports the counts recorded so far and starts again from none; nothing is sent when no
     * request was recorded.
     */
    @JvmStatic
    fun upload() {
        runSafely {
            val counts = synchronized(requestCounts) {
                val copy = LinkedHashMap(requestCounts)
                requestCounts.clear()
                copy
            }
            if (counts.isNotEmpty()) {
                TraceReporter.trace(
                    "startup_network_monitor",
                    mapOf("request_count" to counts.values.sum(), "requests" to JSONObject(counts as Map<*, *>))
                )
            }
        }
    }
}
