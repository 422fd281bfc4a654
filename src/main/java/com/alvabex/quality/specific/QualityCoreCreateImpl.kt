package com.alvabex.quality.specific

import com.alvabex.quality.protocol.IJSONBuilder
import com.alvabex.quality.protocol.IQualityCoreCreateService
import com.alvabex.quality.protocol.IQualityProxy
import com.alvabex.quality.protocol.IQualityProxyProvider
import com.alvabex.quality.protocol.IUserStatService
import com.alvabex.quality.specific.base.QualityProxy
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.dependency.ServiceManager

/**
 * Hands the app's quality proxy to QualityProxy, through which the quality module reads settings
 * and logs events, then starts the user-scene statistics with those settings (QualityInitTask
 * runs this off the main thread, as UserStat's start wants).
 */
class QualityCoreCreateImpl : IQualityCoreCreateService {
    override fun provideProxy(proxy: IQualityProxy) {
        QualityProxy.instance.init(object : IQualityProxyProvider {
            override fun get(key: String): Any? = proxy.findItemByKey(key)

            override fun eventV3(event: String, action: IJSONBuilder.() -> Unit) {
                proxy.eventV3(event) { action(this) }
            }

            override fun ensureNotReachHere(throwable: Throwable) {
                proxy.ensureNotReachHere(throwable)
            }

            override val isNewUserFirstLaunch: Boolean
                get() = proxy.isNewUserFirstLaunch()

            override val isTestChannel: Boolean
                get() = proxy.isTestChannel()
        })
        GlobalContext.getApplication()?.let {
            ServiceManager.getService(IUserStatService::class.java)?.init(it)
        }
    }
}
