package com.bytedance.catower.utils

import android.util.Log

/**
 * Writes catower's log to logcat at debug level.
 */
class DefaultLogger : Logger2.Logger {
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
