package com.bytedance.catower

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {
    /**
     * Total RAM in bytes, or -1 when the system doesn't say.
     */
    @JvmStatic
    fun getTotalMemory(context: Context): Long {
        return try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            if (info.totalMem > 0) info.totalMem else -1L
        } catch (e: Exception) {
            -1L
        }
    }
}
