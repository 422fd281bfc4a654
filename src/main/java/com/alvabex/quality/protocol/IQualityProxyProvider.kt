package com.alvabex.quality.protocol

/**
 * The quality module's view of the app, as QualityProxy reads it: settings values by key, event
 * logging, exception reporting and launch facts.
 */
interface IQualityProxyProvider {
    operator fun get(key: String): Any?

    fun eventV3(event: String, action: IJSONBuilder.() -> Unit)

    fun ensureNotReachHere(throwable: Throwable)

    val isNewUserFirstLaunch: Boolean

    val isTestChannel: Boolean
}
