/*
 * Registers the comment module with the metric monitor system under the name "comment" and returns
 * a new CommentMetricLogger on each getMetricHandler call. If the companion's iFixer hook returns
 * a result, its value is cast and returned instead.
 */
package com.alvabex.feature.comment

import com.alvabex.soraka.metric.IMonitorHandler
import com.alvabex.soraka.metric.MonitorFactory
import com.veldavia.builddependencies.fixer.IFixer

class CommentMetricProvider : MonitorFactory {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun getModuleName(): String {
        val fix =
            iFixer?.fix("getModuleName", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (fix == null) "comment" else fix.value as String
    }

    override fun getMetricHandler(): IMonitorHandler {
        val fix =
            iFixer?.fix("getMetricHandler", "()Lcom/alvabex/soraka/metric/IMonitorHandler;", this,
                arrayOf<Any?>())
        return if (fix == null) CommentMetricLogger() else fix.value as IMonitorHandler
    }
}
