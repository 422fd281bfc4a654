/*
 * Builds and sends one "search_success" analytics event from the query parameters, the optional
 * server parameters, a no-result flag and a log payload. Most fields are copied from the query's
 * common, extra and filter parameter groups. Section, type and source are resolved through
 * SearchParamHelper. The most recently watched video id is attached only when it is positive.
 */
package com.alvabex.landscape.search.specific.base

import com.bytedance.android.standard.tools.logger.Logger
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.landscape.search.specific.result.SearchServerParams
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import org.json.JSONObject

/**
 * 搜索成功事件埋点上报
 */
object SearchSuccessLogger {
    fun sendSearchSuccessEvent(
        queryParams: SearchQueryParams,
        serverParams: SearchServerParams?,
        isNoResult: Int,
        logPb: JSONObject?
    ) {
        // Any exception while building or sending is handed to Logger.throwException, and the event is not sent.
        try {
            val params = JSONObject()
            // This key is set again below from extraParams.subTabName, and that later value
            // replaces this one.
            params.put("search_subtab_name", queryParams.commonParams.pd)
            params.put("query", queryParams.commonParams.keyword)
            params.put(
                "section",
                SearchParamHelper.getSection(queryParams.commonParams.keywordType)
            )
            params.putOpt("recom_tab", queryParams.commonParams.recomTab)
            params.put("search_subtab_name", queryParams.commonParams.extraParams.subTabName)
            params.put("enter_from", queryParams.commonParams.extraParams.enterFrom)
            params.putOpt("tab_name", queryParams.commonParams.extraParams.tabName)
            params.put(
                "order_type",
                queryParams.commonParams.filterParams.orderType
            )
            params.put(
                "duration_type",
                queryParams.commonParams.filterParams.durationType
            )
            // putOpt writes only when guideKeyword is non-null, so a non-null guide keyword
            // replaces the "query" keyword set above.
            params.putOpt("query", queryParams.commonParams.filterParams.guideKeyword)
            params.putOpt("guide_query", queryParams.commonParams.filterParams.guideStr)
            // Without server params, query_id and search_id are omitted, while type and source
            // still get their defaults.
            if (serverParams != null) {
                params.put("query_id", serverParams.queryId)
                params.put("search_id", serverParams.searchId)
            }
            params.put("category_name", "search")
            params.put("type", SearchParamHelper.getTypeValue(serverParams))
            params.put("source", SearchParamHelper.getSourceValue(serverParams))
            params.put("is_no_result", isNoResult)
            params.putOpt("log_pb", logPb)
            params.put("search_position", "top_bar")
            val fromGid =
                service(IVideoProgressService::class.java).getRecentWatchVideoGid()
            // A gid of zero or less leaves from_group_id out of the event.
            if (fromGid > 0) {
                params.putOpt("from_group_id", fromGid)
            }
            AppLogCompat.onEventV3("search_success", params)
        } catch (error: Exception) {
            Logger.throwException(error)
        }
    }
}
