package com.alvabex.feeddataflow.protocol.model

/**
 * Timings and connection facts of one feed request, filled along the chain and reported by the
 * quality collector.
 */
class RequestMetrics {
    var cdnCache = false
    var edge = 0
    var origin = 0
    var inner = 0
    var serverTiming = 0
    var rtt = 0
    var dnsTime = -1L
    var connectTime = -1L
    var sslTime = -1L
    var socketReused = false
    var sendTime = -1L
    var receiveTime = -1L
    var ttfbTime = -1L
    var oneTotalTime = -1L
    var sentByteCount = 0L
    var receivedByteCount = 0L
    var requestDuration = 0L
    var currentConnectionType = 0
    var paramsBuildTime = 0L
    var parseDataTime = 0L
    var saveDbTime = 0L
    var responseHandleTimeMills = 0L
    var recentAppCostTime = 0L
    var queryState = false
    var imprId: String? = null
    var firstInstall = false
    var requestType: String? = null
    var firstRequest = false
}
