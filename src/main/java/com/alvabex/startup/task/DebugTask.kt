/*
 * Debug support set up at startup. In the main process, debug builds register the proxy receiver
 * and initialize Stetho and the Buddy bootstrap. Every process raises the logger level to 2. Debug
 * builds do this directly, while other builds do it only if a debug.flag file exists under the SD
 * card cache path, checked on a separate thread.
 */
package com.alvabex.startup.task

import com.bytedance.article.common.cronet.DebugProxySelector
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.startup.ProcessUtils
import com.bytedance.startup.Task2
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.utils.StethoInitializer
import com.alvabex.developer.protocol.BuddyBootstrap
import com.alvabex.storage.cache.CacheDirs
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.base.app.BaseApplication
import java.io.File

class DebugTask(behindMainLooper: Boolean) : Task2(behindMainLooper) {
    /**
     * The application and process flag are read when the task is constructed.
     */
    private val application: BaseApplication = BaseApplication.getInst() as BaseApplication
    private val mainProcess: Boolean = ProcessUtils.isMainProcess()
    private fun setDebugLevel() {
        if (application.isBuildDebug) {
            Logger.setLogLevel(2)
        } else {
            // The file check runs on its own thread, so the caller does not wait on storage
            // access.
            object : ThreadPlus("HackStep1-setDebugLevel") {
                override fun run() {
                    try {
                        val smartDebugFlagPath = CacheDirs.getSDCardCachePath(application)
                        // The name is joined by plain concatenation, so the file lands inside the
                        // cache directory only when the returned path ends with a separator.
                        val smartDebugFlag = File(smartDebugFlagPath + "debug.flag")
                        if (smartDebugFlag.exists()) {
                            Logger.setLogLevel(2)
                        }
                    } catch (t: Throwable) {
                        // no op
                    }
                }
            }.start()
        }
    }

    fun proxyDebugEnable() {
        if (application.isBuildDebug) {
            DebugProxySelector.getInstance().registerProxyReceiver()
        }
    }


    override fun run() {
        if (mainProcess) {
            proxyDebugEnable()
            val buddyBootstrap =
                ServiceManager.getService(BuddyBootstrap::class.java)
            AppLaunchMonitor.noOp()
            if (application.isBuildDebug) {
                StethoInitializer.init(application)
                // getService may return null, in which case the bootstrap init is skipped.
                if (buddyBootstrap != null) {
                    buddyBootstrap.init(application)
                }
            }
        }
        // Runs in every process, outside the main-process check above.
        setDebugLevel()
    }

}
