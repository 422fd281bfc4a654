/*
 * Exposes host launch and channel flags as a singleton that forwards each query to an
 * IAbClientProxyProvider. init must run before any query, because provider is lateinit and a read
 * before assignment throws UninitializedPropertyAccessException. Each method, and the instance
 * getter, first asks the companion's __fixer_ly06__ and returns its non-null result in place of
 * the normal path.
 */
package com.alvabex.abclient.specific.base

import com.alvabex.abclient.protocol.IAbClientProxyProvider
import com.veldavia.builddependencies.fixer.IFixer

class HostProxy {
    /**
     * Public and mutable, so code outside init can also replace the provider seen by all three
     * queries.
     */
    lateinit var provider: IAbClientProxyProvider
    fun init(provider: IAbClientProxyProvider) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("init", "(Lcom/alvabex/abclient/protocol/IAbClientProxyProvider;)V", this, arrayOf<Any>(provider))
            if (fix != null) {
                return
            }
        }
        this.provider = provider
    }

    fun isNewUserFirstLaunch(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isNewUserFirstLaunch", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return provider.isNewUserFirstLaunch()
    }
    fun isTestChannel(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isTestChannel", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return provider.isTestChannel()
    }
    fun isBetaVersionChannel(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isBetaVersionChannel", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return provider.isBetaVersionChannel()
    }
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        /**
         * Built lazily on the first access of instance, under a lock, so concurrent first calls
         * share one object.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HostProxyInitializer())
        @JvmStatic
        val instance: HostProxy
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fix = iFixer.fix("getInstance", "()Lcom/alvabex/abclient/specific/base/HostProxy;", this, arrayOf<Any>())
                    if (fix != null) {
                        return fix.value as HostProxy
                    }
                }
                return lazyInstance
            }
    }
}

/**
 * 初始化
 */
private class HostProxyInitializer : Function0<HostProxy> {
    /**
     * Returns a fresh HostProxy with no provider yet; lazyInstance calls this at most once.
     */
    override fun invoke(): HostProxy {
        return HostProxy()
    }
}
