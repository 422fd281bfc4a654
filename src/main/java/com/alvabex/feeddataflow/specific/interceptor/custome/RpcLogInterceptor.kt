/*
 * Wraps each feed RPC in the interceptor chain with network-event telemetry: it logs a start
 * event, lets the request proceed, and logs the end event from a finally block so that event fires
 * on both success and failure. Exceptions from the chain are checked for an HTTP status and for
 * parse failures, then rethrown unchanged. Every logging helper catches its own exceptions, so a
 * telemetry problem never replaces the request's result or error.
 */
package com.alvabex.feeddataflow.specific.interceptor.custome

import android.os.SystemClock

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.quality.protocol.network.DataFlowEvent
import com.alvabex.quality.protocol.network.INetworkEventService
import com.alvabex.quality.protocol.network.Stage
import com.alvabex.quality.protocol.network.Type
import com.alvabex.soraka.exception.GsonResolveException
import com.veldavia.builddependencies.dependency.ServiceManager

class RpcLogInterceptor<T> : Interceptor<FeedRequest, FeedResponse<T>> {
    override fun intercept(chain: Chain<FeedRequest, FeedResponse<T>>): FeedResponse<T> {
        val feedRequest = chain.request()
        // Stays 200 unless the failure is an HttpResponseException. The finally block reads code
        // and message, so both must be set before the rethrow.
        var code: Int = 200
        var message: String? = null
        recordRpcStartLog()
        // Taken after the start event is logged, so the reported duration leaves out that logging.
        val start = SystemClock.elapsedRealtime()
        return try {
            chain.proceed(feedRequest)
        } catch (e: Exception) {
            // Calling toString on a nullable message gives the text "null" when the exception has
            // no message, so message is non-null after any exception.
            message = e.message.toString()
            if (e is HttpResponseException) {
                code = e.statusCode
            }
            if (e is GsonResolveException) {
                recordBusinessError(e)
            }
            // The finally block runs before the exception propagates, so the end event is still
            // logged for failed requests.
            throw e
        } finally {
            recordRpcEndLog(code, feedRequest, start, message)
        }
    }

    private fun recordRpcStartLog() {
        try {
            val dataFlowEvent =
                DataFlowEvent(Stage.QUERY, "feed", Type.FUNNEL, "rpc_start", "")
            val service =
                ServiceManager.getService(INetworkEventService::class.java)
            service.logNetWorkEvent(dataFlowEvent)
        } catch (ignored: Exception) {
        }
    }

    private fun recordRpcEndLog(
        code: Int,
        feedRequest: FeedRequest,
        start: Long,
        message: String?
    ) {
        val queryTotalTime = SystemClock.elapsedRealtime() - start
        try {
            val result = StringBuffer()
            // The range is inclusive: 200 and 300 report success and 404 reports fail. The payload
            // has the shape success|850|200|200, with the message appended when present.
            result.append(
                if (code in 200..300) "success" else "fail"
            )
            result.append("|$queryTotalTime")
            result.append("|$code")
            result.append("|$code")
            if (message != null) {
                result.append("|$message")
            }
            val dataFlowEvent = DataFlowEvent(
                Stage.TRANSFER,
                "feed",
                Type.FUNNEL,
                "rpc_complete",
                result.toString()
            )
            val service =
                ServiceManager.getService(INetworkEventService::class.java)
            service.logNetWorkEvent(dataFlowEvent)
            // The threshold is 10 000 ms. A request taking 12 000 ms also emits this event, with
            // the payload 12000|<url>.
            if (queryTotalTime >= 10 * 1000L) {
                val dataFlowEvent1 = DataFlowEvent(
                    Stage.TRANSFER,
                    "feed",
                    Type.EXCEPTION,
                    "rpc_over_10_second",
                    "$queryTotalTime|" + feedRequest.url
                )
                ServiceManager.getService(
                    INetworkEventService::class.java
                ).logNetWorkEvent(dataFlowEvent1)
            }
            // This check is stricter than the success range above. A 204 is logged as success in
            // the funnel event but still emits this error event.
            if (200 != code) {
                val rpcResponseEvent = DataFlowEvent(
                    Stage.TRANSFER,
                    "feed",
                    Type.EXCEPTION,
                    "rpc_reponse_error",
                    code.toString()
                )
                ServiceManager.getService(
                    INetworkEventService::class.java
                ).logNetWorkEvent(rpcResponseEvent)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called only for GsonResolveException. The event carries the exception's raw body as text.
     */
    private fun recordBusinessError(e: GsonResolveException) {
        try {
            val dataFlowEvent = DataFlowEvent(
                Stage.PARSE,
                "feed",
                Type.EXCEPTION,
                "rpc_data_parse_error",
                e.rawBody.toString()
            )
            ServiceManager.getService(INetworkEventService::class.java)
                .logNetWorkEvent(dataFlowEvent)
        } catch (ignored: Exception) {
        }
    }
}
