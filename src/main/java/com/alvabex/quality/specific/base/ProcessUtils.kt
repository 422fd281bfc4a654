package com.alvabex.quality.specific.base

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Which process this is.
 */
object ProcessUtils {
    @Volatile
    private var processName: String? = null

    @JvmStatic
    fun getProcessName(context: Context): String? {
        processName?.let { return it }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val name = manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        processName = name
        return name
    }

    /** The main process is the one named like the package; an unknown name counts as main. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val name = getProcessName(context) ?: return true
        return name == context.packageName
    }
}
