package com.alvabex.feeddataflow.protocol.model

import com.alvabex.feeddataflow.protocol.api.FeedParserProvider
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import java.lang.reflect.Type

/**
 * One feed page request, built by RequestBuilder: where and how to ask, the query, how to parse
 * the answer and the interceptors the caller adds around the core chain (interceptors wrap the
 * whole chain; networkInterceptors sit next to the network call).
 */
class FeedRequest(
    val url: String,
    val netParams: MutableMap<String, Any>,
    val controlParams: ControlParams,
    val parserProvider: FeedParserProvider,
    val responseBeanType: Type,
    val useStrict: Boolean,
    val interceptors: ArrayList<Interceptor2<FeedRequest, *>>,
    val networkInterceptors: ArrayList<Interceptor2<FeedRequest, *>>,
) {
    class ControlParams(
        val isPost: Boolean,
        val retryCount: Long,
        val notifyRetry: Boolean,
        val retryInterval: Long,
    )
}
