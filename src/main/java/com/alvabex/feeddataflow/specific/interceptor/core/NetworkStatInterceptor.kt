/*
 * Wraps the rest of the chain and reports one StreamStatItem per request, whether the call returns
 * or throws. When a raw response is present, the response signature is checked against the sign
 * header, the item is marked hijacked if the check fails, and the sign details are copied into the
 * item and back into requestContext.headers. The finally block then fills in network and HTTPS
 * fields and reports again, so a response that reached checkSign reports the same item twice.
 */
package com.alvabex.feeddataflow.specific.interceptor.core

import android.os.SystemClock
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttnet.config.AppConfig
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.network.RequestSignValidator
import com.alvabex.base.utils.DebugUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.feeddataflow.protocol.model.Request
import com.alvabex.feeddataflow.protocol.model.StreamStatItem
import org.json.JSONObject

/**
 * 数据上报，加密校验
 */
class NetworkStatInterceptor<T> : Interceptor2<Request, FeedResponseModel<T>> {
    /**
     * 1. 统计网络状态
     * 2. 上报日志
     */
    override fun intercept(chain: Chain<Request, FeedResponseModel<T>>): FeedResponseModel<T> {
        val request = chain.request
        val startTime = SystemClock.elapsedRealtime()
        // Stays -1 when neither a raw response nor an HttpResponseException gives a code.
        var statusCode = -1
        val statItem: StreamStatItem = StreamStatItem()
        try {
            val response = chain.proceed(request)
            val rawResponse = response.rawResponse
            if (rawResponse != null) {
                statusCode = rawResponse.code()
                checkSign(statItem, request, chain, rawResponse)
            }
            // finally runs after the return value is computed, so the stats are added before the
            // response reaches the caller.
            return response
        } catch (e: Throwable) {
            // Only HttpResponseException carries a status code; any other throwable is reported
            // with -1 and rethrown unchanged.
            if (e is HttpResponseException) {
                statusCode = e.statusCode
            }
            throw e
        } finally {
            addStatItem(startTime, statusCode, chain, statItem)
        }
    }

    private fun addStatItem(
        startTime: Long,
        statusCode: Int,
        chain: Chain<Request, FeedResponseModel<T>>,
        statItem: StreamStatItem
    ) {
        val requestContext = chain.context.requestContext
        statItem.is2G = NetworkUtilsCompat.is2G()
        statItem.httpsToHttp = AppConfig.getHttpsToHttp()
        statItem.httpsRetryHttp = AppConfig.getHttpsRetryHttp()
        statItem.httpsShowHijack = AppConfig.getHttpsShowHijack()
        if (!requestContext.using_https) {
            // Adds one fallback when the request did not use HTTPS.
            statItem.httpsFallbackCount++
        }
        statItem.costTime = SystemClock.elapsedRealtime() - startTime
        statItem.statusCode = statusCode
        statItem.isStrict = chain.context.isStrict
        statItem.httpsFailTimes = requestContext.https_fail_times
        statItem.using_https = requestContext.using_https
        statItem.logId =
            if (requestContext.headers != null) requestContext.headers.optString("X-TT-LOGID") else ""
        chain.context.statReporter.report(statItem)
    }

    private fun checkSign(
        statItem: StreamStatItem,
        request: Request,
        chain: Chain<Request, FeedResponseModel<T>>,
        body: SsResponse<String>
    ) {
        val requestContext = chain.context.requestContext
        val statReporter = chain.context.statReporter
        val originalSsBody = body.body()
        // Creates the headers object if absent, so the puts at the end have a target that later
        // readers of requestContext.headers, including the logId lookup, can see.
        if (requestContext.headers == null) {
            requestContext.headers = JSONObject()
        }
        var rawSign = requestContext.headers.optString("X-SS-SIGN")
        // A missing X-SS-SIGN header is checked as an empty sign.
        if (StringUtils.isEmpty(rawSign)) {
            rawSign = ""
        }
        // hijacked is true when checkSSSign rejects the url, header sign, body and context
        // together.
        statItem.hijacked =
            !RequestSignValidator.checkSSSign(request.url, rawSign, originalSsBody, requestContext)
        if (SettingDebugUtils.isTestChannel()) {
            // On test channels a debug switch, true by default, can clear hijacked; because it is
            // combined with "and", it can never set hijacked when the check passed.
            statItem.hijacked =
                statItem.hijacked and DebugUtils.getInstance().getBoolean("feed_hijack_enable", true)
        }
        statItem.rawSign = rawSign
        statItem.ssSign = requestContext.ss_sign
        statItem.localSign = requestContext.local_sign
        statItem.bodyIsJson = requestContext.body_is_json
        statItem.decodeTime = requestContext.decode_time
        // First report of this item, sent before addStatItem fills the network fields and reports
        // it again from finally.
        statReporter.report(statItem)
        // Puts the sign details into headers so they travel with requestContext after this call.
        requestContext.headers.put("raw_sign", rawSign)
        requestContext.headers.put("ss_sign", requestContext.ss_sign)
        requestContext.headers.put("local_sign", requestContext.local_sign)
        requestContext.headers.put("body_is_json", requestContext.body_is_json)
        requestContext.headers.put("is_strict", chain.context.isStrict)
    }
}
