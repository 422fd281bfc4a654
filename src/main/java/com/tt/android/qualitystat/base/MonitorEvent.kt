package com.tt.android.qualitystat.base

import org.json.JSONObject

/**
 * One report: its name, category, metric and extra; a forced one ignores the report switch.
 */
data class MonitorEvent(
    val name: String,
    val category: JSONObject?,
    val metric: JSONObject?,
    val extra: JSONObject?,
    val forced: Boolean = false
)
