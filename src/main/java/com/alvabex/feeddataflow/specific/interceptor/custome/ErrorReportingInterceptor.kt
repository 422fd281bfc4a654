/*
 * Wraps the feed chain to count and report request outcomes. A successful proceed resets the
 * shared failure counter and logs a stream_req_stat event tagged local or remote with the HTTP
 * status. An exception is handed to a GlobalScope coroutine for classification and reporting,
 * while the caller at once receives a FeedException wrapping it. handleException picks an error
 * code, asks AppLog for the HTTP status and remote IP, sends a sampled net error report for
 * network codes, and finally files a user-scene error through IUserStatService.
 */
package com.alvabex.feeddataflow.specific.interceptor.custome

import com.bytedance.common.utility.DigestUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.base.monitor.UserScene
import com.alvabex.base.utils.NetworkExceptionUtils
import com.alvabex.feeddataflow.protocol.FeedException
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.protocol.model.SourceType
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.quality.protocol.IUserStatService
import com.alvabex.soraka.exception.GsonResolveException
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.log.StackTraces
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.MobClickCombiner
import com.tt.android.qualitystat.constants.IUserScene
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicInteger

class ErrorReportingInterceptor<T>(private val isRefresh: Boolean) :
    Interceptor2<FeedRequest, FeedResponse<T>> {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. Any success resets it to 0, and
         * only network-error codes increment it, which makes it a run length of network failures
         * since the last success.
         */
        private val consecutiveFailures = AtomicInteger()

        /**
         * Sampling step for net error reports: handleException treats a negative value as 3, and 0
         * turns the reports off.
         */
        private var reportInterval: Int = 3
    }

    override fun intercept(chain: Chain<FeedRequest, FeedResponse<T>>): FeedResponse<T> {
        val feedRequest = chain.request()
        val result = try {
            chain.proceed(feedRequest).also {
                consecutiveFailures.set(0)
            }
        } catch (e: Exception) {
            // Reporting runs off the calling thread so the exception can be rethrown at once; the
            // coroutine may finish after the caller has already handled the FeedException.
            GlobalScope.launch {
                handleException(feedRequest.url, e)
            }
            throw FeedException(chain.context.reportParams, e)
        }
        // Reached only on success, because the catch branch always rethrows.
        reportState(chain, result.fromType)
        return result
    }

    private fun reportError(
        code: Int,
        status: Int,
        remoteIp: String?,
        exceptionName: String?,
        exceptionMsg: String?
    ) {
        val scene: IUserScene =
            if (isRefresh) UserScene.ShortVideo.FeedRefresh else UserScene.ShortVideo.FeedLoadMore
        // error and errorStatus are always present; remoteIp, exceptionName and exceptionMsg are
        // appended only when non-null.
        val extra = JsonUtil.buildJsonObject("error", code.toString(), "errorStatus", status.toString())
        if (remoteIp != null) {
            JsonUtil.appendJsonObject(extra, "remoteIp", remoteIp)
        }
        if (exceptionName != null) {
            JsonUtil.appendJsonObject(extra, "exceptionName", exceptionName)
        }
        if (exceptionMsg != null) {
            JsonUtil.appendJsonObject(extra, "exceptionMsg", exceptionMsg)
        }
        ServiceManager.getService(IUserStatService::class.java).reportError(
            AbsApplication.getAppContext(),
            scene,
            "Display",
            code,
            exceptionName,
            extra
        )
    }

    private fun reportState(chain: Chain<FeedRequest, FeedResponse<T>>, sourceType: SourceType) {
        try {
            val result = chain.context().networkInfo().response()
            // errorCode is 1 only for a response with status 200. A missing response gives
            // errorCode 2 and httpStatus -2, and a 404 gives errorCode 2 and httpStatus 404.
            val errorCode = if (result == null || result.statusCode != 200) 2 else 1
            val httpStatus = result?.statusCode ?: -2
            val label = if (sourceType == SourceType.Local) "local" else "remote"
            MobClickCombiner.onEvent(
                AbsApplication.getAppContext(),
                "stream_req_stat",
                label,
                errorCode,
                httpStatus,
                chain.context().networkInfo().logExtra()
            )
        } catch (t: Throwable) {

        }
    }

    private fun handleException(url : String,e: Exception) {
        // -1 means not yet classified: both JSON parse failure types set 17 below, and anything
        // still at -1 gets its code from NetworkExceptionUtils.
        var code = -1
        var detail = ""
        if (e is GsonResolveException) {
            // JSON错误
            reportJsonError(url, e.rawBody.toString())
            detail = "error response: ${e.rawBody}"
            code = 17
        }
        if (e is JSONException) {
            detail = StackTraces.getStackTrace(e)
            code = 17
        }
        if (code == -1) {
            // 由已有code处理
            code = NetworkExceptionUtils.checkApiException(AbsApplication.getAppContext(), e)
        } else {
            // Only the JSON failures that set code 17 reach this branch, and they are passed to
            // EnsureManager.
            EnsureManager.ensureNotReachHere(e)
        }
        // One-slot array passed alongside the exception; checkHttpRequestException returns the
        // status, and slot 0 is read back as the remote IP, which may be null.
        val statusArray = Array(1) { null as String? }
        val status = AppLog.checkHttpRequestException(e, statusArray)
        val ip = statusArray[0]
        val stackTrace = e.toString()
        if (code == 18) {
            Logger.debug()
        }
        // 上报
        try {
            var interval: Int = reportInterval
            if (interval < 0) {
                interval = 3
            }
            // With interval 3, only every third network failure (code 13, 14 or 15) since the last
            // success calls reportNetError, at counts 3, 6, 9 and so on. Because &&
            // short-circuits, other codes never touch the counter.
            if (interval > 0 && isNetworkError(code)
                && consecutiveFailures.incrementAndGet() % interval == 0
            ) {
                AppLog.reportNetError(e, url, "api_error_report")
            }
        } catch (e1: Exception) {
        }
        // exceptionName receives e.toString(), and exceptionMsg receives the JSON detail, or the
        // full stack trace when there is no detail.
        reportError(code, status, ip, stackTrace, detail.ifEmpty { StackTraces.getStackTrace(e) })
    }

    private fun reportJsonError(encodedUrl: String, body: String) {
        val context = AbsApplication.getAppContext()
        // An empty body produces no event at all.
        if (StringUtils.isEmpty(body)) {
            return
        }
        try {
            val jsonObject = JSONObject()
            if (!StringUtils.isEmpty(encodedUrl)) {
                jsonObject.put("url", encodedUrl)
            }
            val bytes = body.toByteArray(Charset.forName("UTF-8"))
            // Only the first 16 bytes of the UTF-8 body are hex-encoded, so a 100-byte body is
            // sent as a 32-character string.
            val length = if (bytes.size > 16) 16 else bytes.size
            jsonObject.put("data", DigestUtils.toHexString(bytes, 0, length))
            MobClickCombiner.onEvent(context, "api_error", "json", 0, 0, jsonObject)
        } catch (e: Exception) {
        }
    }

    private fun isNetworkError(code: Int): Boolean {
        return code == 13 || code == 14 || code == 15
    }
}
