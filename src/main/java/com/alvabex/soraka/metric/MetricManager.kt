package com.alvabex.soraka.metric

import com.alvabex.soraka.metric.info.ErrorInfo
import com.alvabex.soraka.metric.info.StartInfo
import com.alvabex.soraka.metric.info.SuccessInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands request metrics to the handler of the module they belong to.
 */
class MetricManager private constructor() {
    fun report(info: StartInfo) {
        for (factory in factories) {
            if (factory.getModuleName() != info.moduleName) {
                continue
            }
            val handler = try {
                factory.getMetricHandler()
            } catch (e: Exception) {
                continue
            }
            when (info) {
                is SuccessInfo -> handler.onSuccess(info)
                is ErrorInfo -> handler.onFailure(info)
                else -> handler.onStart(info)
            }
        }
    }

    companion object {
        @JvmField
        val instance = MetricManager()
        private val factories = CopyOnWriteArrayList<MonitorFactory>()

        @JvmStatic
        fun registerMonitorFactory(factory: MonitorFactory) {
            factories.addIfAbsent(factory)
        }
    }
}
