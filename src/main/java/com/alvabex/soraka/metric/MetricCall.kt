package com.alvabex.soraka.metric

import com.alvabex.soraka.metric.info.ErrorInfo
import com.alvabex.soraka.metric.info.StartInfo
import com.alvabex.soraka.metric.info.SuccessInfo
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Request

/**
 * A call whose start, response and failure are reported to MetricManager, described by the API
 * method's SorakaMonitor annotation (none: nothing is reported).
 */
class MetricCall<T>(private val call: Call<T>, private val monitor: SorakaMonitor?) : Call<T> {
    private fun start(): StartInfo? {
        val monitor = monitor ?: return null
        return StartInfo().apply {
            moduleName = monitor.moduleName
            descriptions = monitor.descriptions
            coreApi = monitor.coreApi
            MetricManager.instance.report(this)
        }
    }

    private fun success(start: StartInfo?, response: SsResponse<T>?) {
        if (start == null) return
        MetricManager.instance.report(SuccessInfo(start).apply {
            success = response?.isSuccessful
            response?.headers()?.let { headers.addAll(it) }
        })
    }

    private fun failure(start: StartInfo?, t: Throwable) {
        if (start == null) return
        MetricManager.instance.report(ErrorInfo(start).apply { throwable = t })
    }

    override fun execute(): SsResponse<T> {
        val start = start()
        try {
            return call.execute().also { success(start, it) }
        } catch (e: Exception) {
            failure(start, e)
            throw e
        }
    }

    override fun enqueue(callback: Callback<T>) {
        val start = start()
        call.enqueue(object : Callback<T> {
            override fun onResponse(c: Call<T>, response: SsResponse<T>) {
                success(start, response)
                callback.onResponse(this@MetricCall, response)
            }

            override fun onFailure(c: Call<T>, t: Throwable) {
                failure(start, t)
                callback.onFailure(this@MetricCall, t)
            }
        })
    }

    override fun isExecuted(): Boolean = call.isExecuted

    override fun cancel() = call.cancel()

    override fun isCanceled(): Boolean = call.isCanceled

    override fun clone(): Call<T> = MetricCall(call.clone(), monitor)

    override fun request(): Request = call.request()
}
