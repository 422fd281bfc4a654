/*
 * Listens to startup task graph execution and, when the graph ends, reports each task's time plus
 * the total as one analytics event; the start and per-task callbacks do nothing.
 */
package com.alvabex.startup.task

import com.bytedance.startup.OnExecuteListener
import com.bytedance.startup.ProcessUtils
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.StartupTrace
import org.json.JSONObject

class TaskGraphEndLogger : OnExecuteListener{
    override fun onGraphStart() {
    }

    override fun onTaskGraphEnd(cpuTime: Long, taskTime: MutableMap<String, Long>?) {
        // Reports only for a non-null map, in the main process and in metrics bucket 1; otherwise
        // the timings are dropped.
        if(taskTime!=null && ProcessUtils.isMainProcess() && StartupTrace.metrics.bucket ==1 ){
            val json =JSONObject(taskTime);
            json.put("total_time",cpuTime.toInt());
            AppLogCompat.onEventV3("taskgraph_application",json);
        }

    }

    override fun onTaskStart(taskName: String?, threadName: String?) {
    }

    override fun onTaskFinish(taskName: String?, threadName: String?, costTime: Long) {
    }
}
