package com.alvabex.quality.specific.lowend.strategy

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.os.StatFs
import com.alvabex.quality.protocol.lowend.IStrategy
import com.alvabex.quality.specific.base.DeviceQualityChecker
import com.alvabex.utility.GlobalContext

/**
 * The low-end strategies: each looks at the one device fact its feature depends on. Without an
 * application context nothing is downgraded.
 */
private fun appContext(): Context? = GlobalContext.getApplication()

/** Plugins need storage: downgrade below 500 MB free. */
class StorageDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        appContext() ?: return false
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes < 500L * 1024 * 1024
    }
}

/** Resource packages need memory: downgrade when the system says memory is low or below 2 GB. */
class MemoryDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        val context = appContext() ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory || (info.totalMem in 1 until 2L * 1024 * 1024 * 1024)
    }
}

/** APM is shut down on low-RAM devices. */
class ShutdownAPMStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        val context = appContext() ?: return false
        return DeviceQualityChecker.isLowRamDevice(context)
    }
}

/** File logging costs CPU: downgrade with fewer than 4 cores. */
class CpuDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        appContext() ?: return false
        return Runtime.getRuntime().availableProcessors() < DeviceQualityChecker.MIN_CORES
    }
}

/** Rendering needs OpenGL ES 3: downgrade below it. */
class GpuDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        val context = appContext() ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.deviceConfigurationInfo.reqGlEsVersion < 0x30000
    }
}

/** Animations are downloaded: downgrade without a connection or on a metered one. */
class NetworkDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        val context = appContext() ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        return info == null || !info.isConnected || manager.isActiveNetworkMetered
    }
}

/** The web engine needs a qualified device. */
class DeviceDowngradeStrategy : IStrategy {
    override fun shouldDowngrade(): Boolean {
        val context = appContext() ?: return false
        return !DeviceQualityChecker.isQualified(context)
    }
}
