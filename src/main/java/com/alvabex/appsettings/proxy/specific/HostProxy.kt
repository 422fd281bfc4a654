/*
 * Keeps one lazily created HostProxy that exposes the host provider set through init.
 */
package com.alvabex.appsettings.proxy.specific

import com.alvabex.appsettings.proxy.protocol.IHostProxyProvider

class HostProxy {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var provider: IHostProxyProvider

    fun init(provider: IHostProxyProvider) {
        this.provider = provider
    }

    companion object {
        private val instanceLazy =  lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HostProxy() }

        fun getInstance(): HostProxy {
            return instanceLazy.value
        }
    }
}
