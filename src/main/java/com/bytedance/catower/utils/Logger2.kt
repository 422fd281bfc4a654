package com.bytedance.catower.utils

/**
 * Catower's log; lines go to the logger set, nowhere before that.
 */
object Logger2 {

    interface Logger {
        fun log(tag: String, message: String)
    }

    @Volatile
    private var logger: Logger? = null

    @JvmStatic
    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        logger?.log(tag, message)
    }
}
