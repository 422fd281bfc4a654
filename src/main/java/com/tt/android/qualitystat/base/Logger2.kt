package com.tt.android.qualitystat.base

/**
 * The reporters' log front: a shared instance (logger) and the same calls on the class, with an
 * optional tag, all going to StatLogger.
 */
class Logger2 private constructor() {
    fun debug(msg: String) = StatLogger.debug(msg)

    fun info(msg: String) = StatLogger.info(msg)

    fun warn(msg: String) = StatLogger.warn(msg)

    companion object {
        val logger = Logger2()

        fun debug(msg: String) = StatLogger.debug(msg)

        fun debug(tag: String, msg: String) = StatLogger.debug("$tag: $msg")

        fun info(msg: String) = StatLogger.info(msg)

        fun warn(msg: String) = StatLogger.warn(msg)
    }
}
