/*
 * Holds per-key settings for rate-limited logging in lazily created maps. setInterval stores a
 * default or per-key interval and returns the logger for chaining, reset clears or rewinds the
 * timing state, and i forwards to log at INFO level.
 */
package com.alvabex.base.utils

import android.util.Log

/**
 * 一个频率可控的 Log 打印器
 */
class FrequencyControllableLogger(private val mLogTag: String) {
    private val mLastLogTime by lazy { HashMap<String, Long>() }
    private val mLogInterval by lazy { HashMap<String, Long>() }
    private val mIsLogged by lazy { HashMap<String, Boolean>() }
    private var defaultInterval: Long = 0
    private fun log(msg: String, level: Int, key: String?, force: Boolean) {
        // 当前不输出任何日志
    }

    fun setInterval(interval: Long, key: String? = null): FrequencyControllableLogger {
        val value = interval
        // A null key updates defaultInterval; any other key gets its own stored interval.
        if (key == null) {
            this.defaultInterval = value
        } else {
            mLogInterval[key] = value
        }
        return this
    }

    fun reset(key: String? = null) {
        if (key == null) {
            mLastLogTime.clear()
            mIsLogged.clear()
        } else {
            // A single key is rewound to 0 rather than removed, and its logged flag is only reset
            // if it already exists, so no flag entry is added for an unseen key.
            mLastLogTime[key] = 0L
            if (mIsLogged.containsKey(key)) {
                mIsLogged[key] = false
            }
        }
    }

    fun i(msg: String, key: String? = null, force: Boolean = false) {
        log(msg, Log.INFO, key, force)
    }
}
