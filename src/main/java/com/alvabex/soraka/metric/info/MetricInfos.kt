package com.alvabex.soraka.metric.info

import com.bytedance.retrofit2.client.Header

/**
 * A monitored request as it starts: the API's module, descriptions and core flag from its
 * SorakaMonitor annotation. tag is the log tag handlers write under.
 */
open class MetricRequestInfo {
    var moduleName: String? = null
    var descriptions: Array<String>? = null
    var coreApi: Boolean? = null
    var startTime: Long = System.currentTimeMillis()
        private set

    val tag: String
        get() = "Soraka_" + (moduleName ?: "")

    protected fun copyFrom(other: MetricRequestInfo?) {
        if (other != null) {
            moduleName = other.moduleName
            descriptions = other.descriptions
            coreApi = other.coreApi
            startTime = other.startTime
        }
    }
}

/**
 * A monitored request that got a response: whether it was successful and its headers.
 */
class MetricResponseInfo(request: MetricRequestInfo?) : MetricRequestInfo() {
    var success: Boolean? = null
    val headers: MutableList<Header> = mutableListOf()

    /** Headers are listed for a successful response. */
    val showHeaders: Boolean?
        get() = success

    init {
        copyFrom(request)
    }

    fun headers(): MutableList<Header> = headers
}

/**
 * A monitored request that failed: the error and the HTTP code when there was a response.
 */
class MetricErrorInfo(request: MetricRequestInfo?) : MetricRequestInfo() {
    var throwable: Throwable? = null
    var code: Int = -1

    init {
        copyFrom(request)
    }
}

typealias StartInfo = MetricRequestInfo
typealias SuccessInfo = MetricResponseInfo
typealias ErrorInfo = MetricErrorInfo
