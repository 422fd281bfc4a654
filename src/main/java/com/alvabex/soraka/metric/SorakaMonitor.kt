package com.alvabex.soraka.metric

/**
 * Marks an API method whose requests are reported to the module's metric handler.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SorakaMonitor(
    val coreApi: Boolean = false,
    val descriptions: Array<String> = [],
    val moduleName: String = ""
)
