package com.alvabex.soraka.metric

/**
 * A module's metric registration: its name (matched against SorakaMonitor.moduleName) and its
 * handler.
 */
interface MonitorFactory {
    fun getModuleName(): String

    fun getMetricHandler(): IMonitorHandler
}
