/*
 * Submits runnables to an executor. When the shared TTExecutors pool is null, the runnable is
 * dropped without running.
 */
package com.alvabex.base.extension

import com.bytedance.common.utility.concurrent.TTExecutors
import java.util.concurrent.Executor

fun Runnable.execute() {
	TTExecutors.getNormalExecutor()?.execute(this)
}

fun Runnable.execute(executor: Executor) {
	executor.execute(this)
}

fun Runnable.executeOnIO() {
	TTExecutors.getIOThreadPool()?.execute(this)
}
