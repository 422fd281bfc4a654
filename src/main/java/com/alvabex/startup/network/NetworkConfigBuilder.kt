/*
 * Collects network settings in a mutable builder, then turns them into a NetworkConfig through
 * build(). The companion build() creates the builder, runs a configuration block with the builder
 * as receiver, and builds the result in that order. Fields with private setters are read-only
 * outside this class, so such a block can set only the public vars: the depend adapters, the two
 * hooks and asyncInIo.
 */
package com.alvabex.startup.network

import android.app.Application
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.ITTNetDepend
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter
import com.bytedance.ttnet.http.HttpRequestInfo
import java.io.File
import java.util.concurrent.Executor

class NetworkConfigBuilder internal constructor(internal val application: Application) {

    companion object {
        /**
         * The block runs before build(), so every value it sets is in place when NetworkConfig is
         * created.
         */
        fun build(application: Application, block: NetworkConfigBuilder.() -> Unit): NetworkConfig {
            return NetworkConfigBuilder(application).apply(block).build()
        }
    }

    // TTNet 封装后的网络相关配置
    var ttNetDepend: ITTNetDepend? = null
    var cronetDepend: AbsCronetDependAdapter? = null
    var processHook: NetworkParams.ApiProcessHook<HttpRequestInfo>? = null
    var monitorHook: NetworkParams.MonitorProcessHook<HttpRequestInfo>? = null
    var asyncInIo: Boolean = true

    var appId = 0
        private set
    var appName: String? = null
        private set
    /**
     * Providers are lambdas, not stored values, so they are evaluated on each call. This one
     * yields null unless it is replaced.
     */
    internal var nullableStringProvider: () -> String? = { null }
    var channel: String? = null
        private set
    var initExecutor: Executor? = null
        private set
    var apiUrlPrefixI: String? = null
        private set
    /**
     * Starts as an empty list, so reading it never returns null.
     */
    var interceptorsForTTNet: List<Interceptor> = ArrayList()
        private set
    var cacheDirectory: File? = null
        private set
    var diskCacheMaxSize: Long = 0L
        private set
    var memoryCacheMaxSize = 0
        private set

    fun build() = NetworkConfig(this)

    /**
     * Default providers return 10, 0, -1 and false.
     */
    internal var maxConnectionsProvider: () -> Int = { 10 }
    internal var zeroIntProvider: () -> Int = { 0 }
    internal var unsetIntProvider: () -> Int = { -1 }
    internal var asyncFlagProvider: () -> Boolean = { false }
}
