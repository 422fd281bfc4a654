package com.alvabex.soraka.metric

import com.alvabex.soraka.metric.info.ErrorInfo
import com.alvabex.soraka.metric.info.StartInfo
import com.alvabex.soraka.metric.info.SuccessInfo

/**
 * Receives the metrics of a module's monitored requests: start, then success or failure.
 */
interface IMonitorHandler {
    fun onStart(startInfo: StartInfo)

    fun onSuccess(successInfo: SuccessInfo)

    fun onFailure(errorInfo: ErrorInfo)
}

/** The metric handler under its other name. */
typealias MetricListener = IMonitorHandler
