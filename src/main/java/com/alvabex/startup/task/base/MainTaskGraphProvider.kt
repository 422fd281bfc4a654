/*
 * Builds the main task graph on one worker thread. It holds two CRITICAL tasks and a SleepTask at
 * HIGH minus 1 with argument 10 * 1000 = 10000, and MainTaskGraphListener is attached.
 */
package com.alvabex.startup.task.base

import com.bytedance.startup.TaskGraph
import com.alvabex.startup.task.CheckColdStartLoginGuideTask
import com.alvabex.startup.task.InitAntiAddictionConfigTask

object MainTaskGraphProvider {

    fun generateTaskGraph(): TaskGraph {

        val builder = TaskGraph.Builder();
        builder.setWorkerThreadCount(1);
        builder.add(InitAntiAddictionConfigTask(Priority.CRITICAL.value))
        builder.add(CheckColdStartLoginGuideTask(Priority.CRITICAL.value))
        builder.add(SleepTask(Priority.HIGH.value - 1, 10 * 1000))
        builder.setExecuteListener(MainTaskGraphListener());
        return builder.build();
    }
}
