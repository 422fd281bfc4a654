/*
 * Logs the start, success and failure of comment-module metric requests through ALog, each under
 * the tag carried by its info object. Every callback first consults the companion's iFixer hook
 * and returns without logging whenever that hook yields a non-null result.
 */
package com.alvabex.feature.comment

import com.alvabex.soraka.metric.IMonitorHandler
import com.alvabex.soraka.metric.info.MetricErrorInfo
import com.alvabex.soraka.metric.info.MetricRequestInfo
import com.alvabex.soraka.metric.info.MetricResponseInfo
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

class CommentMetricLogger : IMonitorHandler {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun onStart(startInfo: MetricRequestInfo) {
        val fix = iFixer?.fix("onStart", "(Lcom/alvabex/soraka/metric/info/StartInfo;)V", this, arrayOf(startInfo))
        if (fix != null) {
            return
        }
        // Only the first description is logged, and a null descriptions list prints as null.
        ALog.i(startInfo.tag, "StartInfoDescription: " + startInfo.descriptions?.get(0))
    }

    override fun onSuccess(successInfo: MetricResponseInfo) {
        val fix = iFixer?.fix("onSuccess", "(Lcom/alvabex/soraka/metric/info/SuccessInfo;)V", this, arrayOf(successInfo))
        if (fix != null) {
            return
        }
        var str = ""
        // Headers are listed only when success is exactly true, so a null or false success logs an
        // empty header part; two headers, for example, become two newline-ended "name: value"
        // lines.
        if (successInfo.success == true) {
            for (header in successInfo.headers) {
                str = str + header.name.toString() + ": " + header.value.toString() + "\n"
            }
        }
        ALog.i(successInfo.tag, "SuccessInfoDescription: ${successInfo.descriptions?.get(0)}SuccessInfo: $str")
    }

    override fun onFailure(errorInfo: MetricErrorInfo) {
        val fix = iFixer?.fix("onFailure", "(Lcom/alvabex/soraka/metric/info/ErrorInfo;)V", this, arrayOf(errorInfo))
        if (fix != null) {
            return
        }
        // A missing throwable prints null in place of its message.
        ALog.i(errorInfo.tag, "ErrorInfoDescription: ${errorInfo.descriptions?.get(0)}ErrorInfo: ${errorInfo.throwable?.message}")
    }
}
