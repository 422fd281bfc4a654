/*
 * Base for a paged feed data source tied to one category. Subclasses give the response type and
 * may override the URL, strict mode, POST, retry count, parser, extra params and interceptors.
 * requestFeedData builds one request from these, adds several service interceptors, runs it as a
 * flow and gathers every emitted response through ResponseCollector. Each response is reported,
 * handed to updateDataByResponse and then its items are appended. Flow errors go to the quality
 * report, and the call returns whatever was collected before the error.
 */
package com.alvabex.landscape.feed.specific.list

import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.extension.service
import com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService
import com.alvabex.feeddataflow.protocol.api.IFeedParserProvider
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.feeddataflow.protocol.model.RequestBuilder
import com.alvabex.feeddataflow.protocol.report.FeedCollector
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.feed.specific.utils.LandscapeLayout
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.veldavia.builddependencies.dependency.ServiceManager
import java.lang.reflect.Type
import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

abstract class FeedListRequest<T>(private val categoryName: String) : DataSource2.EmptyDataSource() {
    private var preload = false


    /**
     * Backs hasMore(). It stays false unless a subclass sets it, for example in
     * updateDataByResponse.
     */
    open var hasMore = false
    abstract fun getResponseType(): Type

    open val isPreload: Boolean
        get() = preload

    open fun getRequestUrl() = "https://api.video-app.example/video/app/stream/v51/"

    open fun getUseStrict() = true
    open fun getUsePost() = false

    open fun getRetryCount() = 2L


    open val parserProvider: IFeedParserProvider
        get() = service<IBaseListService>().getDefaultParserProvider(categoryName)

    /**
     * Each getter is read once per build, so overriding one getter changes only that builder
     * setting.
     */
    open fun createBuilder(): RequestBuilder {
        return RequestBuilder()
            .a(getResponseType())
            .a(getRequestUrl())
            .a(getUseStrict())
            .b(getUsePost())
            .a(parserProvider)
            .a(getRetryCount())
    }

    open fun getExtraParams(): HashMap<String, Any> {
        return hashMapOf()
    }

    open fun getExtraInterceptors(): ArrayList<Interceptor2<FeedRequest, FeedResponseModel<T>>> {
        return arrayListOf()
    }


    /**
     * The default page asks for 5 items in this category.
     */
    open fun createQueryParams(queryParams: FeedQueryParams): HashMap<String, Any> {
        val params = hashMapOf<String, Any>(
            "follow_channel_type" to 0,
            "category" to categoryName,
            "count" to 5,
            "play_param" to ServiceManager.getService(IArticleBaseService::class.java).playParamForRequest,
            "tt_from" to LandscapeLayout.refreshMethodToFrom(queryParams.refreshMethod)
        )
        // Refresh pages from the newest loaded item, load-more from the oldest one
        if (queryParams.refresh) {
            // getOrNull(0) gives null on an empty data set, so the first page sends 0.
            params["min_behot_time"] = getLastDataSet().getOrNull(0)?.behotTime ?: 0L
        } else {
            // On an empty set the index is -1. getOrNull then returns null instead of throwing,
            // and 0 is sent.
            params["max_behot_time"] =
                getLastDataSet().getOrNull(getLastDataSet().size - 1)?.behotTime ?: 0L
        }
        return params
    }

    open fun updateDataByResponse(model: FeedResponseModel<T>) {

    }


    override fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * Each call fills a fresh list. The quality report is created before the request so it can
     * receive both errors and collected responses.
     */
    override suspend fun requestFeedData(queryParams: FeedQueryParams): List<IFeedData> {
        val qualityReport = service<IFeedDataFlowService>().getQualityReport(
            queryParams.refresh,
            false
        )
        val list = LinkedList<IFeedData>()
        // The pre-check interceptor gets !refresh, so it is true only for load-more calls.
        val requestInfo = createBuilder()
            .a(createQueryParams(queryParams))
            .b(getExtraParams())
            .a(service<IFeedDataFlowService>().getExceptionReportInterceptor<T>(queryParams.refresh))
            .b(
                service<IFeedDataFlowService>().getDidPreCheckInterceptor<T>(
                    !queryParams.refresh, isPreload, categoryName
                )
            )
            .a(
                service<IFeedDataFlowService>().getImagePreloadInterceptor<T>(
                    queryParams.refresh,
                    isPreload
                )
            )
            .a(getExtraInterceptors())
            .a()
        // catch only handles exceptions from upstream of it. An exception thrown inside
        // ResponseCollector still propagates to the caller.
        service<IFeedDataFlowService>().startAsFlow<T>(requestInfo)
            .catch {
                qualityReport.onError(it)
            }.collect(ResponseCollector(this, qualityReport, list))
        return list
    }

    class ResponseCollector<R>(
        private val listRequest: FeedListRequest<R>,
        private val reporter: FeedCollector, private val list: LinkedList<IFeedData>
    ) : FlowCollector<FeedResponseModel<R>> {
        /**
         * Reporting comes first, then the subclass update, then appending. updateDataByResponse
         * therefore sees each response before its items join the list.
         */
        override suspend fun emit(value: FeedResponseModel<R>) {
            reporter.onCollect(value)
            listRequest.updateDataByResponse(value)
            list.addAll(value.getData())
        }

    }
}
