package com.tt.android.qualitystat.report

import org.json.JSONObject

/**
 * Told of each error before it is reported.
 */
interface ErrorInterceptor : IQualityStatInterceptor {
    fun onError(mainScene: String, scene: String, operationType: String, errorType: String, extra: JSONObject?)
}
