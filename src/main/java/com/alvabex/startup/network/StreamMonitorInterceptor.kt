/*
 * Holds each outgoing request until TTNet initialization finishes, then passes the same request on
 * down the chain. In the main process, before initialization, requests to the stream path also
 * record how long they waited in the startup metrics.
 */
package com.alvabex.startup.network

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.startup.ProcessUtils
import com.alvabex.base.monitor.StartupTrace

class StreamMonitorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        // Every branch calls waitTTNetInit; the condition only decides whether the wait is timed.
        if (!NetworkInitializer.hasBeenInitialized() && ProcessUtils.isMainProcess()) {
            val request = chain.request()
            val url = request.url
            if (url.contains("/video/app/stream/v51/")) {
                val start = System.currentTimeMillis()
                NetworkInitializer.waitTTNetInit()
                val end = System.currentTimeMillis()
                val time = end - start
                // Wall-clock milliseconds spent blocked. For example, a start of 1000 and an end
                // of 1350 store 350.
                StartupTrace.metrics.streamWaitNetInitTime = time
            } else {
                NetworkInitializer.waitTTNetInit()
            }
        } else {
            NetworkInitializer.waitTTNetInit()
        }
        return chain.proceed(chain.request())
    }
}
