package com.alvabex.base.opt

/**
 * Sends the task framework's trace events through the reporter the app sets.
 */
object TraceReporter {

    interface Reporter {
        fun trace(key: String, map: Map<String, Any?>?)
    }

    @Volatile
    private var reporter: Reporter? = null

    @JvmStatic
    fun setReporter(reporter: Reporter) {
        this.reporter = reporter
    }

    @JvmStatic
    fun trace(key: String, map: Map<String, Any?>?) {
        reporter?.trace(key, map)
    }
}
