/*
 * Sets up crash, ANR and hotfix handling during launch, and passes user-activation requests to
 * AppLog. initCrashAndAnrTrace is guarded by a volatile flag so its body runs once per process. It
 * wraps the previous default uncaught-exception handler, initializes Npth with a crash callback
 * and user data, and then uses reflection to store an ANR runnable in an APM class field. The
 * single ConfigListener is created here, and it calls initHotfix on each config update.
 */
package com.alvabex.landscape.main.specific.launch

import android.app.Activity
import android.os.Process

import com.bytedance.common.utility.Logger
import com.bytedance.crash.CrashType
import com.bytedance.crash.Ensure
import com.bytedance.crash.Npth
import com.bytedance.crash.NpthBus
import com.bytedance.crash.anr.ANRUtils
import com.bytedance.frameworks.HotfixInitializer
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.monitor.XiguaUserData
import com.alvabex.base.utils.MainProcessUtils
import com.alvabex.framework.NpthCommonParams
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.jupiter.ClassLoaderHelper
import com.ss.android.common.XiguaCrashHandler
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.util.ToolUtils

object AppLaunchInitializer {

    /**
     * Set to true before any setup work starts. A second call therefore returns at once, even if
     * the first call is still running or threw partway through.
     */
    @Volatile
    private var crashTraceInitialized = false
    private val configUpdateListener: AppLog.ConfigUpdateListener = ConfigListener()

    fun getConfigUpdateListener(): AppLog.ConfigUpdateListener {
        return configUpdateListener
    }

    /**
     * Null activities are skipped, as are StateQuery activities whose isActive2 is true. Only the
     * rest reach AppLog.activeUser.
     */
    fun activateUser(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (activity is StateQuery && (activity as StateQuery).isActive2) {
            if (Logger.debug()) {
                Logger.d("Launch", "AppInitHelper.activateUser: skip")
            }
            return
        }
        if (Logger.debug()) {
            Logger.d("Launch", "AppInitHelper.activateUser: pass, act = $activity")
        }
        AppLog.activeUser(activity)
    }

    fun initCrashAndAnrTrace(processName: String?, mainProcess: Boolean) {
        if (crashTraceInitialized) {
            return
        }
        if (Logger.debug()) {
            Logger.d("Launch", "AppInitHelper.initCrashAndAnrTrace, processName = $processName")
        }
        crashTraceInitialized = true
        // Captured before the handler is replaced, so the new handler forwards to whichever
        // handler was installed at this moment.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Forwarding happens only in the main process, only when a previous handler exists, and
        // only when the app is in the foreground or the foreground check fails. Every other crash
        // kills the process directly. Example: a main-process crash while the app is in the
        // background goes straight to killProcess.
        val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, e: Throwable) {
                if (Logger.debug()) {
                }
                if (mainProcess && defaultUncaughtExceptionHandler != null) {
                    // Treated as foreground when the check itself fails
                    var foreground = true
                    try {
                        foreground = ToolUtils.isApplicationForeground(
                            AbsApplication.getInst(),
                            AbsApplication.getInst().packageName
                        )
                    } catch (throwable: Throwable) {
                    }
                    if (foreground) {
                        defaultUncaughtExceptionHandler.uncaughtException(t, e)
                        return
                    }
                }
                Process.killProcess(Process.myPid())
            }
        }
        // This is installed before npthInitBlock runs, and npthInitBlock then calls
        // XiguaCrashHandler.setDefaultUncaughtExceptionHandler as well.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        npthInitBlock(mainProcess)
        setSigQuitListener()
    }

    /**
     * Registers CrashCallback and XiguaUserData for every crash type. Only non-main processes
     * change the ANR check interval, using the mSubProcessAnrCheckTime setting truncated to an
     * Int.
     */
    private fun npthInitBlock(mainProcess: Boolean) {
        Npth.init(
            AbsApplication.getAppContext(),
            NpthCommonParams(AbsApplication.getInst()),
            true,
            true,
            true
        )
        Npth.registerCrashCallback(CrashCallback, CrashType.ALL)
        Npth.addAttachUserData(XiguaUserData(), CrashType.ALL)
        XiguaCrashHandler.setDefaultUncaughtExceptionHandler()
        if (!mainProcess) {
            Npth.getConfigManager()
                .setDefaultAnrCheckInterval(
                    AppSettings.inst().mSubProcessAnrCheckTime.get().toInt()
                )
        }
        return
    }

    /**
     * Uses reflection to write the static sSigQuitListener field of NpthApmBlockApi. Any failure
     * is swallowed and no listener is set, for example when the class or the field is absent.
     */
    private fun setSigQuitListener() {
        try {
            val clazz =
                ClassLoaderHelper.forName("com.bytedance.apm.block.NpthApmBlockApi")
            val field = clazz.getDeclaredField("sSigQuitListener")
            field.isAccessible = true
            field[clazz] = PlayListViewContext()
            // ignore reflect exception
        } catch (ignored: Throwable) {
        }
    }

    /**
     * This is the value stored in sSigQuitListener. It logs two events, takes user data from the
     * first ANR attach-user-data entry, and reports the main-thread ANR trace through
     * Ensure.ensureNotReachHere.
     */
    class PlayListViewContext : Runnable {
        override fun run() {
            try {
                AppLogNewUtils.onEventV3("ANR_RECEIVED", null)
                AppLogNewUtils.onEventV3("ANR_UPLOAD", ANRUtils.getMainThreadAnrTrace())
                var map: Map<*, *>? = null
                // If the list is empty, indexing throws. The outer catch then ends the run before
                // Ensure is called.
                val attachUserData = NpthBus.getCallCenter().getAttachUserData(CrashType.ANR)[0]
                if (attachUserData != null) {
                    val userData = attachUserData.getUserData(CrashType.ANR)
                    // Only a Map result is passed on. Any other type leaves map as null.
                    if (userData is Map<*, *>) {
                        map = userData
                    }
                }
                Ensure.ensureNotReachHere(
                    "ANR_UPLOAD" + ANRUtils.getMainThreadAnrTrace().toString(),
                    map
                )
            } catch (throwable: Throwable) {

            }
        }
    }

    /**
     * Only the main process initializes hotfix. ConfigListener calls this on every onConfigUpdate.
     */
    fun initHotfix() {
        if (MainProcessUtils.isMainProcess()) {
            if (Logger.debug()) {
                Logger.d("Launch", "AppInitHelper.initPluginAndHotfix")
            }
            HotfixInitializer.init()
        }
    }

}
