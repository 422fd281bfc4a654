package com.tt.android.qualitystat.executor

import com.tt.android.qualitystat.base.StatLogger
import java.util.concurrent.Executors

/**
 * The SDK's one worker thread: all its bookkeeping runs there, in order.
 */
object TaskExecutor {
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "quality-stat").apply { isDaemon = true }
    }

    fun execute(task: () -> Unit) {
        executor.execute {
            try {
                task()
            } catch (t: Throwable) {
                StatLogger.error("task failed: $t")
            }
        }
    }
}
