/*
 * Reads typed settings and forwards events and error reports through an IQualityProxyProvider
 * supplied at startup. init must be called on the shared instance before any other method, because
 * every method dereferences the lateinit provider and would otherwise throw. Each getter casts the
 * provider's item to the expected type and falls back to -1, false or null when the key is absent.
 */
package com.alvabex.quality.specific.base

import com.alvabex.quality.protocol.IJSONBuilder
import com.alvabex.quality.protocol.IQualityProxyProvider
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.veldavia.builddependencies.dependency.ServiceManager
import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.StringSetItem

class QualityProxy {

    private lateinit var provider: IQualityProxyProvider

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance created on
         * first use.
         */
        val instance by lazy { QualityProxy() }

        /**
         * The frame-rate monitor, from its service (id 25).
         */
        val fpsMonitor: IFpsMonitor
            get() = ServiceManager.getService(IFpsMonitor::class.java)
    }

    fun init(provider: IQualityProxyProvider) {
        this.provider = provider
    }

    fun getInt(key: String): Int {
        // An item stored under the key with a different type fails the cast below with
        // ClassCastException instead of returning -1.
        val valueFactory = provider[key]
        return if (valueFactory != null) {
            (valueFactory as IntItem).get().toInt()
        } else {
            -1
        }
    }

    fun eventV3(event: String, action: IJSONBuilder.() -> Unit) {
        provider.eventV3(event, action)
    }

    fun ensureNotReachHere(throwable: Throwable) {
        provider.ensureNotReachHere(throwable)
    }

    fun isNewUserFirstLaunch(): Boolean {
        return provider.isNewUserFirstLaunch
    }

    fun isTestChannel(): Boolean {
        return provider.isTestChannel
    }

    fun getBool(key: String): Boolean {
        val valueFactory = provider[key] ?: return false
        return (valueFactory as BooleanItem).get()
    }

    /**
     * The null for a missing key is passed to callers such as UserStatServiceImpl.init, where the
     * !! turns it into an exception.
     */
    fun getStringSet(key: String): Set<String>? {
        val valueFactory = provider[key]
        return if (valueFactory != null) {
            (valueFactory as StringSetItem).get() as Set<String>?
        } else {
            null
        }
    }
}
