package com.tt.android.qualitystat.base

import android.util.Log
import com.tt.android.qualitystat.UserStat

/**
 * The SDK's log: to the app's log delegate when it set one, else to android.util.Log (debug and
 * info only in debug mode).
 */
object StatLogger {
    const val TAG = "UserStat"

    fun debug(msg: String) = log(Log.DEBUG, msg)

    fun info(msg: String) = log(Log.INFO, msg)

    fun warn(msg: String) = log(Log.WARN, msg)

    fun error(msg: String) = log(Log.ERROR, msg)

    private fun log(level: Int, msg: String) {
        val delegate = UserStat.logDelegate
        if (delegate != null) {
            delegate.log(level, TAG, msg)
            return
        }
        if (level >= Log.WARN || UserStat.DEBUG) {
            Log.println(level, TAG, msg)
        }
    }
}
