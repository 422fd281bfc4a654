package com.alvabex.appsettings.proxy.protocol

/**
 * Service (ServiceManager id 36) through which the host hands the settings module its providers
 * at startup.
 */
interface IAppSettingsCreateService {
    fun provideAppSettingsProxy(provider: IAppSettingsProxyProvider)

    fun provideHostProxy(provider: IHostProxyProvider)
}
