/*
 * Keeps one lazily created AppSettingsProxy that stores whichever settings provider init last
 * received.
 */
package com.alvabex.appsettings.proxy.specific

import com.alvabex.appsettings.proxy.protocol.IAppSettingsProxyProvider

class AppSettingsProxy {

    /**
     * Null until init is called.
     */
    private var provider: IAppSettingsProxyProvider? = null

    fun init(provider: IAppSettingsProxyProvider) {
        this.provider = provider
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first callers share the same single instance.
         */
        private val instanceLazy =  lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSettingsProxy() }

        fun getInstance(): AppSettingsProxy {
            return instanceLazy.value
        }
    }
}
