package com.alvabex.storage.sp.util

/**
 * Where the settings library writes its log lines.
 */
interface ISettingsLogger {
    fun i(tag: String, message: String)

    fun e(tag: String, message: String)
}
