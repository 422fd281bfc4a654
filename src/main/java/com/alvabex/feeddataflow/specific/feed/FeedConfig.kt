/*
 * Holds the default wiring for feed requests: a listener that logs when each interceptor is
 * entered and left, and a builder for the core interceptor list that FeedFlow appends after the
 * request's own interceptors.
 */
package com.alvabex.feeddataflow.specific.feed

import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.specific.chain.EventListener
import com.alvabex.feeddataflow.specific.interceptor.core.FeedParseInterceptor
import com.alvabex.feeddataflow.specific.interceptor.core.FeedRequestInterceptor
import com.alvabex.feeddataflow.specific.interceptor.core.FeedRetryInterceptor
import com.alvabex.feeddataflow.specific.interceptor.core.NetworkStatInterceptor
import com.alvabex.feeddataflow.specific.interceptor.custome.RpcLogInterceptor
import com.ss.android.agilelogger.ALog

object FeedConfig {
    /**
     * Logs only the interceptor under the tag FeedConfig; the before hook ignores the request and
     * the after hook ignores the response.
     */
    internal val defaultEventListener = object : EventListener<FeedRequest, FeedResponse<Any>> {
        override fun onInterceptAfter(
            interceptor: Interceptor2<FeedRequest, FeedResponse<Any>>,
            response: FeedResponse<Any>
        ) {
            ALog.i("FeedConfig", "onInterceptAfter $interceptor")
        }

        override fun onInterceptBefore(
            interceptor: Interceptor2<FeedRequest, FeedResponse<Any>>,
            request: FeedRequest
        ) {
            ALog.i("FeedConfig", "onInterceptBefore $interceptor")
        }
    }

    /**
     * The order sets the nesting. FeedParseInterceptor is outermost and sees the final result, and
     * FeedRequestInterceptor is innermost and ends the chain. The request's network interceptors
     * sit between NetworkStatInterceptor and RpcLogInterceptor.
     */
    internal fun <T> buildDefaultInterceptors(request: FeedRequest): ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>> {
        val interceptors = ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>>()
        interceptors.add(FeedParseInterceptor<T>())
        interceptors.add(FeedRetryInterceptor())
        interceptors.add(NetworkStatInterceptor())
        // The cast only checks for ArrayList at run time. Element types are erased, so mismatched
        // elements fail later, where they are used.
        interceptors.addAll(request.networkInterceptors as ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>>)
        interceptors.add(RpcLogInterceptor())
        interceptors.add(FeedRequestInterceptor())
        return interceptors
    }
}
