package com.alvabex.feeddataflow.protocol

import com.alvabex.feeddataflow.protocol.model.RequestMetrics

/**
 * A failed feed request, carrying the metrics gathered until it failed.
 */
class FeedException(val reedReportParams: RequestMetrics, cause: Throwable) : Exception(cause)
