/*
 * Picks a thread count and priority for a dispatcher by name, preferring a per-device-class JSON
 * config stored in preferences and falling back to built-in defaults. The device priority and both
 * configs are lazy, so each is computed once per process and later preference changes are not
 * seen.
 */
package com.alvabex.base.opt

import android.content.Context
import android.os.Process
import com.ralvovio.Pluto
import org.json.JSONObject

object DispatcherConfigProvider {
    private val threadPriority by lazy {
        // This default is kept if device classification throws.
        var priority = Process.THREAD_PRIORITY_BACKGROUND
        try {
            priority = when (DeviceClassification.getDeviceClassify()) {
                DeviceClassify.DEVICE_HIGH -> DeviceClassify.DEVICE_HIGH.threadPriority
                DeviceClassify.DEVICE_MIDDLE -> DeviceClassify.DEVICE_MIDDLE.threadPriority
                DeviceClassify.DEVICE_LOW -> DeviceClassify.DEVICE_LOW.threadPriority
                DeviceClassify.DEVICE_ANDROID_SELF -> DeviceClassify.DEVICE_ANDROID_SELF.threadPriority
            }
        } catch (e: Exception) {
            // 出现异常，则按照默认优先级去处理，防止因为异常导致任务无法调度
        }

        priority
    }

    private val applicationConfig by lazy { ApplicationConfigInitializer() }
    private val feedDrawnConfig by lazy { FeedDrawnConfigInitializer() }

    fun getDispatcherConfig(dispatcherName: String): DispatcherConfig {
        // Any name other than these two gets the feed_drawn config.
        return when (dispatcherName) {
            "feed_drawn" -> feedDrawnConfig
            "app_created" -> applicationConfig
            else -> feedDrawnConfig
        }
    }

    private fun getLocalConfig(dispatcherName: String): DispatcherConfig? {
        // The stored value is JSON keyed by device class name; for example,
        // {"DEVICE_HIGH":{"numOfThread":3,"threadPriority":10}} on a high-class device yields
        // DispatcherConfig(3, 10).
        val configJson = Pluto.openPreferences(AppContextHolder.getContext(), "task_dispatcher_config", Context.MODE_PRIVATE)
            .getString(dispatcherName, "")
        return try {
            val json = JSONObject(configJson)
            val quality = json.getJSONObject(DeviceClassification.getDeviceClassify().name)
            val numOfThread = quality.getInt("numOfThread")
            val threadPriority = quality.getInt("threadPriority")
            DispatcherConfig(numOfThread, threadPriority)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The app_created dispatcher: the local config, else two threads at the device's priority.
     */
    private fun ApplicationConfigInitializer(): DispatcherConfig {
        return getLocalConfig("app_created") ?: DispatcherConfig(2, threadPriority)
    }

    /**
     * The feed_drawn dispatcher (and those that share its config): the local config, else one
     * thread at the device's priority.
     */
    private fun FeedDrawnConfigInitializer(): DispatcherConfig {
        return getLocalConfig("feed_drawn") ?: DispatcherConfig(1, threadPriority)
    }
}
