package com.tt.android.qualitystat.report

import org.json.JSONObject

/**
 * Where the SDK's reports go.
 */
interface ReportDelegate {
    fun report(name: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?)

    fun report(name: String, params: JSONObject?)
}
