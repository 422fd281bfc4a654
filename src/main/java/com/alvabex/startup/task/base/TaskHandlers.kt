/*
 * Holds Handlers created lazily on first access, one on the main looper and one on the looper of
 * TaskThreadPool's executor.
 */
package com.alvabex.startup.task.base

import android.os.Handler
import android.os.Looper

object TaskHandlers {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val threadHandler2: Handler by lazy { Handler(TaskThreadPool.getExecutor().looper) }

}
