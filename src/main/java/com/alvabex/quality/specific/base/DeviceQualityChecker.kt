package com.alvabex.quality.specific.base

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the device is good enough for the full experience: at least 4 cores and 3 GB of memory,
 * and not a low-RAM device.
 */
object DeviceQualityChecker {
    const val MIN_CORES = 4
    const val MIN_MEMORY_BYTES = 3L * 1024 * 1024 * 1024

    @JvmStatic
    fun totalMemory(context: Context): Long {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem
    }

    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.isLowRamDevice
    }

    @JvmStatic
    fun isQualified(context: Context): Boolean {
        return Runtime.getRuntime().availableProcessors() >= MIN_CORES &&
            totalMemory(context) >= MIN_MEMORY_BYTES &&
            !isLowRamDevice(context)
    }
}
