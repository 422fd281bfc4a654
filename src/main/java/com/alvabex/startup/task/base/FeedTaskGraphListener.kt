/*
 * Reports the feed task graph's timings to the event log when the graph ends. The start and
 * per-task callbacks do nothing, and reporting happens only in the main process when the startup
 * metrics bucket equals 1.
 */
package com.alvabex.startup.task.base

import com.bytedance.startup.OnExecuteListener
import com.bytedance.startup.ProcessUtils
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.StartupTrace
import org.json.JSONObject

class FeedTaskGraphListener : OnExecuteListener {
    override fun onGraphStart() {

    }

    override fun onTaskGraphEnd(totalTime: Long, timings: MutableMap<String, Long>?) {
        if (timings != null && ProcessUtils.isMainProcess() && StartupTrace.metrics.bucket == 1) {
            // Each task name in the timing map becomes a JSON field. A task named total_time would
            // be overwritten by the put below.
            val json = JSONObject(timings)
            json.put("total_time", totalTime.toInt())
            AppLogCompat.onEventV3("taskgraph_feed", json)
        }
    }

    override fun onTaskStart(name: String, threadName: String) {

    }

    override fun onTaskFinish(name: String, threadName: String, timeCost: Long) {
    }
}
