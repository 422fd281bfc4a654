package com.alvabex.appsettings.proxy.protocol

/**
 * The settings provider handed to the settings service proxy.
 */
typealias IAppSettingsProxyProvider = IAppSettingsProvider

/**
 * The host proxy handed to the settings service's host proxy.
 */
typealias IHostProxyProvider = HostProxy
