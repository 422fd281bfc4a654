/*
 * Supplies the pieces of a feed request pipeline: interceptors for a pre-check, exception
 * reporting and image preload, each taking an enabled flag, a quality-report collector, and
 * startAsFlow, which turns a FeedRequest into a Flow of typed responses.
 */
package com.alvabex.feeddataflow.protocol.api;

import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2;
import com.alvabex.feeddataflow.protocol.model.FeedRequest;
import com.alvabex.feeddataflow.protocol.model.FeedResponse;
import com.alvabex.feeddataflow.protocol.report.FeedCollector;

import kotlinx.coroutines.flow.Flow;

public interface IFeedDataFlowService {
    <T> Interceptor2<FeedRequest, FeedResponse<T>> getDidPreCheckInterceptor(boolean enabled, boolean strict, String scene);

    <T> Interceptor2<FeedRequest, FeedResponse<T>> getExceptionReportInterceptor(boolean enabled);

    <T> Interceptor2<FeedRequest, FeedResponse<T>> getImagePreloadInterceptor(boolean enabled, boolean preloadAll);

    FeedCollector getQualityReport(boolean enabled, boolean reportDetail);

    <T> Flow<FeedResponse<T>> startAsFlow(FeedRequest feedRequest);
}
