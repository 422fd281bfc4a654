package com.tt.android.qualitystat.interceptor

import com.tt.android.qualitystat.report.IQualityStatInterceptor
import org.json.JSONObject

/**
 * Told of each duration report.
 */
interface ITimeCostInterceptor : IQualityStatInterceptor {
    fun onTimeCost(mainScene: String, scene: String, foregroundCost: Int, extra: JSONObject?)
}
