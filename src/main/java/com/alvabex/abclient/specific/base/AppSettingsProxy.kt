/*
 * Gives process-wide access to integer settings held by an IAbClientProxyProvider: callers run
 * init once, then read or write values by key through the single instance. Values are looked up
 * with findItemByKey and handled as IntItem, and enable builds on getInt. Every method, including
 * the instance getter, first consults the companion's __fixer_ly06__ and, if it yields a non-null
 * result, returns that instead of running its own body.
 */
package com.alvabex.abclient.specific.base

import com.alvabex.abclient.protocol.IAbClientProxyProvider
import com.alvabex.storage.sp.item.IntItem
import com.veldavia.builddependencies.fixer.IFixer

class AppSettingsProxy {
    /**
     * An item holding 1 gives 1 and a missing key gives -1; an item that is not an IntItem makes
     * the cast throw ClassCastException.
     */
    fun getInt(key: String): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getInt", "(Ljava/lang/String;)I", this, arrayOf<Any>(key))
            if (fix != null) {
                return (fix.value as Int).toInt()
            }
        }
        provider.findItemByKey(key)?.let {
            return (it as IntItem).get()
        }
        return -1
    }

    fun setInt(key: String, value: Int) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("setInt", "(Ljava/lang/String;I)V", this, arrayOf<Any>(key, value))
            if (fix != null) {
                return
            }
        }
        // A missing key is ignored silently, so writes never create new items.
        provider.findItemByKey(key)?.let {
            (it as IntItem).set(value)
        }
    }
    /**
     * Assigned only in init; any read or write before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var provider: IAbClientProxyProvider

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

    fun enable(key: String): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("enable", "(Ljava/lang/String;)Z", this, arrayOf<Any>(key))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        // Only the stored value 1 counts as on: a stored 2 or a missing key (-1) both give false.
        return getInt(key) == 1
    }
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        /**
         * Built at most once, on first access and under a lock, by AppSettingsProxyInitializer.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppSettingsProxyInitializer())
        @JvmStatic
        val instance: AppSettingsProxy
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val fix = iFixer.fix("getInstance", "()Lcom/alvabex/abclient/specific/base/AppSettingsProxy;", this, arrayOf<Any>())
                    if (fix != null) {
                        return fix.value as AppSettingsProxy
                    }
                }
                return lazyInstance
            }
    }
}

/**
 * 初始化
 */
private class AppSettingsProxyInitializer : Function0<AppSettingsProxy> {
    private val __fixer_ly06__: IFixer? = null
    override fun invoke(): AppSettingsProxy {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("invoke", "()Lcom/alvabex/abclient/specific/base/AppSettingsProxy;", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as AppSettingsProxy
            }
        }
        return AppSettingsProxy()
    }
}
