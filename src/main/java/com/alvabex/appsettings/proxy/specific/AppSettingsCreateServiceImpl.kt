/*
 * Hands each supplied provider to its matching process-wide singleton, so later code reaching
 * AppSettingsProxy or HostProxy gets it.
 */
package com.alvabex.appsettings.proxy.specific

import com.alvabex.appsettings.proxy.protocol.IAppSettingsCreateService
import com.alvabex.appsettings.proxy.protocol.IAppSettingsProxyProvider
import com.alvabex.appsettings.proxy.protocol.IHostProxyProvider

class AppSettingsCreateServiceImpl : IAppSettingsCreateService {
    override fun provideAppSettingsProxy(provider: IAppSettingsProxyProvider) {
        // A later call replaces the stored provider instead of adding another.
        AppSettingsProxy.getInstance().init(provider)
    }

    override fun provideHostProxy(provider: IHostProxyProvider) {
        HostProxy.getInstance().init(provider)
    }
}
