/*
 * Passes one provider to HostProxy and then AppSettingsProxy, and sets a flag that hasInit reads
 * under the same object lock.
 */
package com.alvabex.abclient.specific

import com.alvabex.abclient.protocol.IAbClientProxyProvider
import com.alvabex.abclient.specific.base.AppSettingsProxy
import com.alvabex.abclient.specific.base.HostProxy

object AbClientInitializer {

    private var initialized = false

    @Synchronized
    fun provideProxy(provider: IAbClientProxyProvider) {
        HostProxy.instance.init(provider)
        AppSettingsProxy.instance.init(provider)
        // The flag is set last, so an init call that throws leaves hasInit false.
        initialized = true
    }

    @Synchronized
    fun hasInit(): Boolean {
        return initialized
    }

}
