/*
 * Runs the rest of the chain first, then turns the returned body string into typed data. Gson
 * fills responseBean with the common fields, and each entry of the "data" array goes to a parser
 * chosen by its cell type, with the results appended to response.data. Parse start, empty body,
 * JSON error and completion are logged as network events, and a failure while logging is
 * swallowed. In strict mode with hijack checking on, each cell's signature is checked before
 * parsing, and the timings and rejected indexes are reported afterwards.
 */
package com.alvabex.feeddataflow.specific.interceptor.core

import android.os.SystemClock
import com.google.gson.Gson
import com.alvabex.base.network.RequestSignValidator
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.feeddataflow.protocol.model.Request
import com.alvabex.feeddataflow.specific.feed.forEachWithIndex
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.quality.protocol.network.DataFlowEvent
import com.alvabex.quality.protocol.network.INetworkEventService
import com.alvabex.quality.protocol.network.Stage
import com.alvabex.quality.protocol.network.Type
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.log.StackTraces
import com.ss.android.common.lib.MobClickCombiner
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 数据解析
 */
class FeedParseInterceptor<T> : Interceptor2<Request, FeedResponseModel<T>> {
    override fun intercept(chain: Chain<Request, FeedResponseModel<T>>): FeedResponseModel<T> {
        val request = chain.request
        // Parsing starts only after proceed returns, so this works on the response built further
        // down the chain.
        val response = chain.proceed(request)

        //1. 校验请求数据是否为空
        if (response.originalData.isNullOrEmpty()) {
            recordDataEmpty(request)
        }
        //监控解析时长
        recordParseStart()
        // elapsedRealtime is monotonic, so the duration stored in parseDataTime is not affected by
        // wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        try {
            //解析原始信息
            val responseJsonObj = try {
                JSONObject(response.originalData!!)
            } catch (e: JSONException) {
                // Logged as a JSON error and rethrown, so the outer catch also closes the parse
                // event as failed.
                recordJsonError(e)
                throw e
            }
            /*=== 解析公共字段 ===*/
            parseCommonField(request, response)
            //2. 根据parser解析具体的cell数据
            parseFeedDataList(request, chain, responseJsonObj, response)
        } catch (e: Exception) {
            // Any exception ends the parse event with "fail|" and its stack trace, then
            // propagates; parseDataTime is not set on this path.
            recordParseEnd(e)
            throw e
        }
        //记录信息
        chain.context.reportParams.parseDataTime = (SystemClock.elapsedRealtime() - startTime)
        recordParseEnd(null)
        return response
    }

    private fun recordParseStart() {
        // Every recorder catches and drops Exception, so a missing service or a logging failure
        // never stops parsing.
        try {
            ServiceManager.getService(INetworkEventService::class.java)
                .logNetWorkEvent(
                    DataFlowEvent(
                        Stage.PARSE, "feed",
                        Type.FUNNEL, "rpc_data_parse_start",
                        ""
                    )
                )
        } catch (ignore: Exception) {
        }
    }

    private fun recordDataEmpty(request: Request) {
        try {
            ServiceManager.getService(INetworkEventService::class.java)
                .logNetWorkEvent(
                    DataFlowEvent(
                        Stage.PARSE, "feed",
                        Type.EXCEPTION, "rpc_data_empty",
                        request.url
                    )
                )
        } catch (ignore: Exception) {
        }
    }

    private fun recordJsonError(e: JSONException) {
        try {
            ServiceManager.getService(INetworkEventService::class.java)
                .logNetWorkEvent(
                    DataFlowEvent(
                        Stage.PARSE, "feed",
                        Type.EXCEPTION, "rpc_data_parse_error",
                        "json parse error|" + StackTraces.getStackTrace(e)
                    )
                )
        } catch (ignore: Exception) {
        }
    }

    /**
     * Gson reads the whole body a second time, mapping it onto request.responseBeanType.
     */
    private fun parseCommonField(request: Request, response: FeedResponseModel<T>) {
        //转换公共字段
        response.responseBean = Gson().fromJson(response.originalData, request.responseBeanType)
    }

    /**
     * Cells are collected in a local list and added to response.data only after the loop, so
     * response.data is unchanged if a parser throws.
     */
    private fun parseFeedDataList(
        request: Request,
        chain: Chain<Request, FeedResponseModel<T>>,
        responseJsonObj: JSONObject,
        response: FeedResponseModel<T>
    ) {
        //数据列表
        val dataList = responseJsonObj.optJSONArray("data")
        val feedDataList = mutableListOf<IFeedData>()
        //过滤数据
        //检测数据是否被篡改
        val decodeTimes = JSONArray()
        val hijackCellIndexes = JSONArray()
        // Signature checking needs both the reporter's hijack flag and strict mode; otherwise
        // decodeTimes and hijackCellIndexes stay empty.
        val hijacked = chain.context.statReporter.config.hijackEnabled
        val useStrict = chain.context.isStrict
        val t1 = System.currentTimeMillis()
        dataList?.forEachWithIndex { index, jsonObject ->
            if (hijacked && useStrict) {
                val start = System.currentTimeMillis()
                val valid = RequestSignValidator.checkCellSign(jsonObject)
                decodeTimes.put(System.currentTimeMillis() - start)
                // A cell that fails the check is skipped and its position kept; failing cells at 0
                // and 3 give [0,3] and a count of 2 in the strict report.
                if (!valid) {
                    hijackCellIndexes.put(index)
                    return@forEachWithIndex
                }
            }
            // Null entries are dropped only after the signature step, so with checking on they
            // still go through checkCellSign.
            if (jsonObject == null) {
                return@forEachWithIndex
            }
            /*===解析Cell数据===*/
            request.parserProvider.findParseCellType(jsonObject) { rootObj, cellType ->
                val parser = request.parserProvider.getFeedParsers()[cellType]
                parser?.parse(
                    request.parserProvider.getCategory(responseJsonObj),
                    rootObj,
                    responseJsonObj
                )?.also { cellData ->
                    feedDataList.add(cellData)
                }
            }
        }
        if (useStrict) {
            // The last argument is the negation of the hijack flag.
            reportStrict(t1, decodeTimes, hijackCellIndexes, !chain.context.statReporter.config.hijackEnabled)
        }
        response.data.addAll(feedDataList)
    }

    private fun recordParseEnd(e: Throwable?) {
        try {
            ServiceManager.getService(INetworkEventService::class.java)
                .logNetWorkEvent(
                    DataFlowEvent(
                        Stage.PARSE, "feed",
                        Type.FUNNEL, "rpc_data_parse_complete",
                        if (e == null) ("success") else ("fail|" + StackTraces.getStackTrace(e))
                    )
                )
        } catch (ignore: Exception) {
        }
    }

    /**
     * parse_time runs from t1, taken just before the cell loop, so it covers only cell checking
     * and parsing; decode_times is added only if at least one check ran.
     */
    private fun reportStrict(
        start: Long,
        decodeTimes: JSONArray,
        hijackPositions: JSONArray,
        httpsReport: Boolean
    ) {
        val end = System.currentTimeMillis()
        val json = JSONObject()
        if (start > 0) {
            json.put("parse_time", end - start)
        }

        if (decodeTimes.length() > 0) {
            json.put("decode_times", decodeTimes)
        }
        // The fourth argument is 0 or 1 from httpsReport, and the fifth is the number of rejected
        // cells.
        MobClickCombiner.onEvent(
            AbsApplication.getAppContext(), "strict_http_stat", "feed",
            (if (httpsReport) 0L else 1L), hijackPositions.length().toLong(), json
        )
    }
}
