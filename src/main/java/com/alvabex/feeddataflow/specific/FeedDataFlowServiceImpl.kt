package com.alvabex.feeddataflow.specific

import com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.protocol.report.FeedCollector
import com.alvabex.feeddataflow.specific.feed.FeedFlow
import com.alvabex.feeddataflow.specific.interceptor.custome.DeviceIdWaitInterceptor
import com.alvabex.feeddataflow.specific.interceptor.custome.ErrorReportingInterceptor
import com.alvabex.feeddataflow.specific.interceptor.custome.PreloadImageInterceptor
import com.alvabex.feeddataflow.specific.quality.FeedQualityCollector
import kotlinx.coroutines.flow.Flow

/**
 * Hands out the optional interceptors and the quality collector, and runs a feed request through
 * FeedFlow.
 */
class FeedDataFlowServiceImpl : IFeedDataFlowService {
    override fun <T> getDidPreCheckInterceptor(
        enabled: Boolean,
        strict: Boolean,
        scene: String
    ): Interceptor2<FeedRequest, FeedResponse<T>> = DeviceIdWaitInterceptor(enabled, strict, scene)

    override fun <T> getExceptionReportInterceptor(enabled: Boolean): Interceptor2<FeedRequest, FeedResponse<T>> =
        ErrorReportingInterceptor(enabled)

    override fun <T> getImagePreloadInterceptor(
        enabled: Boolean,
        preloadAll: Boolean
    ): Interceptor2<FeedRequest, FeedResponse<T>> = PreloadImageInterceptor(enabled, preloadAll)

    override fun getQualityReport(enabled: Boolean, reportDetail: Boolean): FeedCollector =
        FeedQualityCollector(enabled, reportDetail)

    override fun <T> startAsFlow(feedRequest: FeedRequest): Flow<FeedResponse<T>> =
        FeedFlow<T>(feedRequest).startAsFlow()
}
