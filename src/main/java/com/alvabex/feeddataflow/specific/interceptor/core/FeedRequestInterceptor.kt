/*
 * Performs the network call itself: it does not call proceed, but builds a new FeedResponseModel,
 * sends the request as POST or GET depending on controlParams.isPost, and stores the body string
 * and the raw response. Request cost goes into the context's reportParams through
 * FeedCostReporter, and the first call in the process also records the time from app start to the
 * first feed request.
 */
package com.alvabex.feeddataflow.specific.interceptor.core

import android.net.Uri
import android.os.SystemClock
import com.bytedance.retrofit2.SsResponse
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.commonlib.protocol.ICommonLibService
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.feeddataflow.protocol.model.Request
import com.alvabex.feeddataflow.specific.IFeedApi
import com.alvabex.feeddataflow.specific.quality.FeedCostReporter
import com.alvabex.soraka.SorakaClient
import com.veldavia.builddependencies.dependency.ServiceManager

/**
 * 网络请求拦截器
 */
class FeedRequestInterceptor<T> : Interceptor2<Request, FeedResponseModel<T>> {
    companion object {
        /**
         * Held in the companion, so it is shared by every instance and type argument and set to
         * false by the first intercept.
         */
        private var isFirstCall = true
    }

    override fun intercept(chain: Chain<Request, FeedResponseModel<T>>): FeedResponseModel<T> {
        val request = chain.request
        val response = FeedResponseModel<T>()
        if (isFirstCall) {
            isFirstCall = false
            // An app start at 5000 ms and a first call at 5800 ms store 800.
            StartupTrace.metrics.firstFeedRequestSendTime =
                System.currentTimeMillis() - StartupTrace.metrics.appStartTime
        }
        val start = SystemClock.elapsedRealtime()
        // execute() is synchronous, so intercept blocks the calling thread until the server
        // answers, and any exception from the call leaves intercept.
        val serverResponse = callServer(request, chain)
        // body() can be null; FeedParseInterceptor logs a null or empty body as empty data.
        response.originalData = serverResponse.body()
        response.rawResponse = serverResponse
        FeedCostReporter.extractResponseMessage(
            response.rawResponse,
            ServiceManager.getService(ICommonLibService::class.java).currentConnectionType,
            SystemClock.elapsedRealtime() - start,
            chain.context.reportParams
        )
        response.feedReportParams = chain.context.reportParams
        return response
    }

    private fun callServer(
        request: Request,
        chain: Chain<Request, FeedResponseModel<T>>
    ): SsResponse<String> {
        return if (request.controlParams.isPost) {
            post(request, chain)
        } else {
            get(request, chain)
        }
    }

    /**
     * The host is passed as the first argument to getService2; when parsing gives no host, such as
     * for "/feed", or throws, the whole url is passed instead.
     */
    private fun getHost(baseUrl: String): String = try {
        val uri = Uri.parse(baseUrl)
        uri.host ?: baseUrl
    } catch (t: Throwable) {
        baseUrl
    }

    private fun post(
        request: Request,
        chain: Chain<Request, FeedResponseModel<T>>
    ): SsResponse<String> {
        // post and get differ only in the API method; both pass the full url, netParams and the
        // requestContext that NetworkStatInterceptor later reads headers and sign fields from.
        return SorakaClient.getService2(
            getHost(request.url), IFeedApi::class.java
        ).postFeedList(
            request.url,
            request.netParams,
            chain.context.requestContext
        ).execute()
    }

    private fun get(
        request: Request,
        chain: Chain<Request, FeedResponseModel<T>>
    ): SsResponse<String> {
        return SorakaClient.getService2(
            getHost(request.url), IFeedApi::class.java
        ).getFeedList(
            request.url,
            request.netParams,
            chain.context.requestContext
        ).execute()
    }
}
