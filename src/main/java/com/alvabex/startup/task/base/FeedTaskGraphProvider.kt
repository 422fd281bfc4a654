/*
 * Builds the feed task graph, runs it on one worker thread and attaches FeedTaskGraphListener to
 * report timings. Real tasks are grouped into priority bands, and a SleepTask sits one step below
 * each band. A separate atomic flag lets callers claim the first call exactly once.
 */
package com.alvabex.startup.task.base

import com.bytedance.startup.StartupLogger
import com.bytedance.startup.TaskGraph
import com.alvabex.startup.task.AccountLoginTask
import com.alvabex.startup.task.GeckoXUpdateDelayTask
import com.alvabex.startup.task.GeckoXUpdateTask
import com.alvabex.startup.task.HotfixConfigTask
import com.alvabex.startup.task.ImageQualityLogTask
import java.util.concurrent.atomic.AtomicBoolean

object FeedTaskGraphProvider {

    private var sFirstTime: AtomicBoolean = AtomicBoolean(true)

    fun getAndSetFirstTime(): Boolean {
        // Only the first caller, on any thread, sees true. Every later call returns false because
        // the flag has already been set to false.
        return sFirstTime.compareAndSet(true, false);
    }

    fun generateTaskGraph(): TaskGraph {
        // Among the providers shown, only this one turns on the startup library's logging.
        StartupLogger.setLoggable(true);
        val builder = TaskGraph.Builder();
        builder.setWorkerThreadCount(1);
        builder.add(ImageQualityLogTask(Priority.HIGH.value))
        // Each SleepTask takes priority band value minus 1 and a second argument of 5 * 1000 =
        // 5000. The last one takes (5 + 40) * 1000 = 45000.
        builder.add(SleepTask(Priority.HIGH.value - 1, 5 * 1000))
        builder.add(AccountLoginTask(Priority.HIGH.value))
        builder.add(GeckoXUpdateTask(Priority.HIGH.value))
        builder.add(SleepTask(Priority.MIDDLE.value - 1, 5 * 1000))
        builder.add(HotfixConfigTask(Priority.MIDDLE.value))
        builder.add(SleepTask(Priority.LOW.value - 1, 5 * 1000))
        builder.add(GeckoXUpdateDelayTask(Priority.LOW.value))
        builder.add(SleepTask(Priority.VERY_LOW.value - 1, (5 + 40) * 1000))
        builder.setExecuteListener(FeedTaskGraphListener());
        return builder.build();
    }
}
