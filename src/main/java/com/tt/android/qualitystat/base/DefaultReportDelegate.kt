package com.tt.android.qualitystat.base

import com.bytedance.apm.ApmAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.tt.android.qualitystat.report.ReportDelegate
import org.json.JSONObject

/**
 * Reports to the app's monitor (ApmAgent) with category, metric and extra, and to the event log
 * when all parameters come in one object.
 */
class DefaultReportDelegate : ReportDelegate {
    override fun report(name: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        ApmAgent.monitorEvent(name, category, metric, extra)
    }

    override fun report(name: String, params: JSONObject?) {
        AppLogNewUtils.onEventV3(name, params)
    }
}
