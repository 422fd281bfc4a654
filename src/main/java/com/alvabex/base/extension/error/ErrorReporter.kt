package com.alvabex.base.extension.error

import com.bytedance.article.common.monitor.stack.ExceptionMonitor

/**
 * Reports errors the code caught but did not expect to the exception monitor.
 */
object ErrorReporter {
    @JvmStatic
    fun report(t: Throwable) {
        ExceptionMonitor.ensureNotReachHere(t)
    }

    @JvmStatic
    fun reportThrowable(t: Throwable) = report(t)

    @JvmStatic
    fun reportError(t: Throwable) = report(t)

    @JvmStatic
    fun ensureNotReachHere(t: Throwable) = report(t)
}

fun Throwable.report() = ErrorReporter.report(this)

fun Throwable.reportError() = ErrorReporter.report(this)

fun Throwable.ensureNotReachHere() = ErrorReporter.report(this)
