/*
 * Retries a feed request through the interceptor chain and adjusts the shared request context on
 * each attempt. intercept wraps one chain.proceed call in a flow, re-runs it on failure up to the
 * request's retry count, waits between runs, and returns the last emitted response. Each run goes
 * through executeRequest, which marks strict requests and calls configRequestContext before
 * proceeding. retryAttempt and useHttps are instance fields read and changed by every attempt.
 */
package com.alvabex.feeddataflow.specific.interceptor.core

import com.bytedance.ttnet.http.RequestContext
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.Request
import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.runBlocking

class FeedRetryInterceptor<T> : Interceptor2<Request, FeedResponseModel<T>> {
    private var retryAttempt: Long = 0

    // Switched off for the last retry so that it goes over plain http
    private var useHttps: Boolean = true

    private var requestContext: RequestContext? = null

    private val feedQueryTimeoutDuration =
        AppSettings.inst().mFeedQueryTimeOutDuration.get().toInt()

    private fun createExeFlow(
        chain: Chain<Request, FeedResponseModel<T>>,
        request: Request
    ): Flow<FeedResponseModel<T>> = flow {
        emit(executeRequest(chain, request))
    }

    private fun configRequestContext(retryCount: Long) {
        // Matches only on the final retry: with retryCount 2, runs with retryAttempt 0 and 1 keep
        // https, and the run with retryAttempt 2 switches to http.
        if (retryCount > 0 && retryAttempt == retryCount) {
            useHttps = false
        }
        requestContext?.run {
            force_no_https = !useHttps
            need_header = true
        }
        if (retryCount > 0 && feedQueryTimeoutDuration > 0) {
            requestContext?.run {
                using_https = useHttps
                // The setting is multiplied by 1000, so 5 becomes 5000.
                protect_timeout = feedQueryTimeoutDuration * 1000
            }
        }
    }

    private fun executeRequest(
        chain: Chain<Request, FeedResponseModel<T>>,
        request: Request
    ): FeedResponseModel<T> {
        if (chain.context().isStrict()) {
            (request.netParams as MutableMap<String, Any>)["strict"] = 1
        }
        configRequestContext(request.controlParams.retryCount)
        return chain.proceed(request)
    }


    override fun intercept(chain: Chain<Request, FeedResponseModel<T>>): FeedResponseModel<T> {
        val request = chain.request()
        requestContext = chain.context().requestContext
        val retryCount = request.controlParams.retryCount.toLong()
        var result: FeedResponseModel<T> = FeedResponseModel()
        runBlocking {
            // If the predicate returns false or retryCount re-runs are used up, the last exception
            // escapes runBlocking.
            createExeFlow(chain, request).retry(retryCount) {
                ((retryAttempt < retryCount).also {
                    retryAttempt += 1
                    if (request.controlParams.notifyRetry) {
                        chain.context().setRetry(true)
                    }
                    delay(request.controlParams.retryInterval)
                })
            }.collect {
                result = it
            }
        }
        return result
    }

}
