/*
 * Writes network metric events from the soraka client to ALog under each event's tag. Each
 * callback logs the first description. Failures add the throwable's message, and successes can add
 * the headers. Like the presenter, every method first offers its call to __fixer_ly06__ and logs
 * only when no non-null result comes back.
 */
package com.alvabex.feature.emoticon

import com.alvabex.soraka.metric.MetricListener
import com.alvabex.soraka.metric.info.ErrorInfo
import com.alvabex.soraka.metric.info.StartInfo
import com.alvabex.soraka.metric.info.SuccessInfo
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

class MetricLogger internal constructor() : MetricListener {
    override fun onFailure(errorInfo: ErrorInfo) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onFailure",
                "(Lcom/alvabex/soraka/metric/info/ErrorInfo;)V",
                this,
                arrayOf<Any?>(errorInfo)
            ) == null
        ) {
            val throwable = errorInfo.throwable
            // A null throwable or null descriptions list shows up as "null" in the text rather
            // than throwing.
            ALog.i(errorInfo.tag, "ErrorInfoDescription: " + errorInfo.descriptions?.get(0) + "ErrorInfo: " + throwable?.message)
        }
    }

    override fun onStart(startInfo: StartInfo) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onStart",
                "(Lcom/alvabex/soraka/metric/info/StartInfo;)V",
                this,
                arrayOf<Any?>(startInfo)
            ) == null
        ) {
            ALog.i(startInfo.tag, "StartInfoDescription: " + startInfo.descriptions?.get(0))
        }
    }

    override fun onSuccess(info: SuccessInfo) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onSuccess",
                "(Lcom/alvabex/soraka/metric/info/SuccessInfo;)V",
                this,
                arrayOf<Any?>(info)
            ) == null
        ) {
            var headersSection = ""
            // Compared with true so that a null flag is treated as false.
            if (info.showHeaders == true) {
                for (header in info.headers) {
                    // Each header adds a "name: value" line, so two headers produce two
                    // newline-ended lines after the description.
                    headersSection += header.name.toString() + ": " + header.value.toString() + "\n"
                }
            }
            ALog.i(info.tag, "SuccessInfoDescription: " + info.descriptions?.get(0) + "SuccessInfo: " + headersSection)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
