package com.tt.android.qualitystat.config

/**
 * When the switch state was last reported, kept with the SDK's other state.
 */
object ReportTimeStore {
    private const val KEY = "last_report_time"

    fun getLastReportTime(): Long =
        ConfigStore.getStorage()?.getLong(KEY, System.currentTimeMillis()) ?: System.currentTimeMillis()

    fun setLastReportTime(value: Long) {
        ConfigStore.getStorage()?.edit()?.putLong(KEY, value)?.apply()
    }
}
