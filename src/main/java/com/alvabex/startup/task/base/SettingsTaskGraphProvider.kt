/*
 * Builds the settings task graph: a single VERY_LOW-priority UpdateCheckTask on one worker thread,
 * with SettingsTaskGraphListener reporting its timings.
 */
package com.alvabex.startup.task.base

import com.bytedance.startup.TaskGraph
import com.alvabex.startup.task.UpdateCheckTask

object SettingsTaskGraphProvider {

    fun generateTaskGraph(): TaskGraph {
        val builder = TaskGraph.Builder();
        builder.setWorkerThreadCount(1);
        builder.add(UpdateCheckTask(Priority.VERY_LOW.value));
        builder.setExecuteListener(SettingsTaskGraphListener());
        return builder.build();
    }
}
