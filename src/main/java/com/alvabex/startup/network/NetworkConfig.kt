/*
 * Holds the network settings collected by NetworkConfigBuilder so the initializer and its listener
 * can read them. Most fields are copied from the builder once, when the constructor runs, so later
 * changes to the builder do not affect them. The five provider objects work differently: they keep
 * a reference to the builder and call its provider functions again on every getResult(), so their
 * answers can change after construction.
 */
package com.alvabex.startup.network

import bolts.Task
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.ITTNetDepend
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter
import com.bytedance.ttnet.http.HttpRequestInfo
import java.io.File
import java.util.concurrent.Executor

/**
 * The constructor is internal, so code outside this module cannot create one directly and has to
 * go through the builder.
 */
class NetworkConfig internal constructor(
        builder: NetworkConfigBuilder
) {
    val application = builder.application
    val ttNetDepend: ITTNetDepend? = builder.ttNetDepend
    val cronetDependAdapter: AbsCronetDependAdapter? = builder.cronetDepend
    val appId: Int = builder.appId
    val appName: String? = builder.appName
    val channel: String? = builder.channel
    /**
     * If the builder has no initExecutor, bolts' shared Task.BACKGROUND_EXECUTOR is used, so this
     * field is never null.
     */
    val executor: Executor = builder.initExecutor ?: Task.BACKGROUND_EXECUTOR
    val apiUrlPrefix: String? = builder.apiUrlPrefixI
    /**
     * This is the builder's list reference, not a copy.
     */
    val interceptors: List<Interceptor> = builder.interceptorsForTTNet
    val monitorProcessHook: NetworkParams.MonitorProcessHook<HttpRequestInfo>? = builder.monitorHook
    val apiProcessHook: NetworkParams.ApiProcessHook<HttpRequestInfo>? = builder.processHook
    val cacheDir: File? = builder.cacheDirectory
    val async: Boolean = builder.asyncInIo
    val diskCacheMaxSize: Long = builder.diskCacheMaxSize
    val memoryCacheMaxSize: Int = builder.memoryCacheMaxSize

    // Providers that read their values from the builder on demand
    val hostProvider: ResultCallback<String?> = object : ResultCallback<String?> {
        // Each anonymous object captures the builder, so the builder stays reachable as long as
        // this config is, and each call asks the builder again instead of using a cached value.
        override fun getResult(): String? = builder.nullableStringProvider()
    }
    val portProvider: ResultCallback<Int> = object : ResultCallback<Int> {
        override fun getResult(): Int = builder.unsetIntProvider()
    }
    val retryProvider: ResultCallback<Int> = object : ResultCallback<Int> {
        override fun getResult(): Int = builder.zeroIntProvider()
    }
    val enabledProvider: ResultCallback<Boolean> = object : ResultCallback<Boolean> {
        override fun getResult(): Boolean = builder.asyncFlagProvider()
    }
    val limitProvider: ResultCallback<Int> = object : ResultCallback<Int> {
        override fun getResult(): Int = builder.maxConnectionsProvider()
    }
}
