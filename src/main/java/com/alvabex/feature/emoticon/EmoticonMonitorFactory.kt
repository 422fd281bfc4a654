package com.alvabex.feature.emoticon

import com.alvabex.soraka.metric.IMonitorHandler
import com.alvabex.soraka.metric.MonitorFactory

/**
 * Hands the sticker requests marked for module "emoticon" to MetricLogger.
 */
class EmoticonMonitorFactory : MonitorFactory {
    override fun getModuleName(): String = "emoticon"

    override fun getMetricHandler(): IMonitorHandler = MetricLogger()
}
