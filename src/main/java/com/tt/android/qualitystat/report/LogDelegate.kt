package com.tt.android.qualitystat.report

/**
 * Where the SDK's log lines go, with an android.util.Log level.
 */
interface LogDelegate {
    fun log(level: Int, tag: String, msg: String)
}
