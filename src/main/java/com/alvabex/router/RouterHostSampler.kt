/*
 * Records the time and host of the latest routed URL, but only in processes that pass sampling.
 * Sampling is decided once, when the object is first loaded, from RouterManager.routerConfig, so
 * RouterManager.init must run before first use.
 */
package com.alvabex.router

import android.net.Uri
import com.bytedance.services.apm.api.EnsureManager
import java.util.Random

object RouterHostSampler {
    private var startTimeMillis = -1L
    private var lastHost: String = ""
    private val sampled = RouterManager.routerConfig.costTimeSampleEnable && isSample()

    @JvmStatic
    fun logHost(openUrl: String?) {
        if (sampled) {
            startTimeMillis = System.currentTimeMillis()
            val uri = openUrl?.let { Uri.parse(it) }
            val host = uri?.host ?: ""
            lastHost = host
        }
    }

    @JvmStatic
    fun isSample(): Boolean {
        val sampleRate = RouterManager.routerConfig.costTimeSample
        if (sampleRate <= 0) {
            EnsureManager.ensureNotReachHere("costTimeSample is not positive, value = $sampleRate")
            return false
        }
        // With costTimeSample 100, nextInt returns 0..99, so roughly one process in 100 is
        // sampled.
        return Random().nextInt(sampleRate) == 0
    }
}
