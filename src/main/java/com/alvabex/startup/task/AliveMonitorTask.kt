/*
 * Startup task that initializes AliveMonitor and hooks the app's ActivityThread H messages. In the
 * main process or a process AppStateHelper marks as the target, a listener forwards each message
 * to AliveMonitor and shows a single toast when ProcessUtils2.initialized is set. Other processes
 * call monitorProcess instead. The main process also gets MessageListener, which records cold-boot
 * state and the first component name into the startup trace, then unregisters itself. Any
 * throwable from setup is swallowed in run.
 */
package com.alvabex.startup.task

import android.os.Message
import android.widget.Toast
import com.bytedance.mira.helper.AppStateHelper
import com.bytedance.startup.ProcessUtils
import com.bytedance.startup.Task2
import com.alvabex.base.ProcessUtils2
import com.alvabex.base.common.XGActivityThreadH
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.utils.TaskTracer
import com.alvabex.base.utils.ToastUtils
import com.ss.alive.monitor.AliveMonitor
import com.ss.android.article.base.app.BaseApplication

class AliveMonitorTask internal constructor(behindMainLooper: Boolean) : Task2(behindMainLooper) {
    /**
     * These three values are read when the task is constructed, not when it runs.
     */
    private val application: BaseApplication = BaseApplication.getInst() as BaseApplication
    private val mainProcess: Boolean = ProcessUtils.isMainProcess()
    private val processName: String? = ProcessUtils.getProcessName()

    private fun initAliveMonitor() {
        AliveMonitor.getInstance(application).init()
        if (mainProcess || AppStateHelper.isTargetProcess(application)) {
            XGActivityThreadH.addHMessageListener(object : XGActivityThreadH.XGHMessageListener {
                override fun onMessage(msg: Message) {
                    AliveMonitor.getInstance(application).onMessage(msg)
                    // The flag is cleared right after the toast, so later messages in this process
                    // show no toast.
                    if (ProcessUtils2.initialized) {
                        val msgDetailInfo =
                            "process: $processName start too early \n first component info: ${msg.obj}"
                        ToastUtils.showToast(
                            application,
                            msgDetailInfo,
                            Toast.LENGTH_LONG
                        )
                        ProcessUtils2.initialized = false
                    }
                }
            })
        } else {
            AliveMonitor.getInstance(application).monitorProcess(application)
        }
        // The main process therefore has both the forwarding listener and MessageListener
        // registered.
        if (mainProcess) {
            XGActivityThreadH.addHMessageListener(MessageListener())
            AliveMonitor.getInstance(application).monitorMainProcess()
        }
    }

    override fun run() {
        // Catching Throwable also hides errors, so a failure partway through can leave only some
        // listeners registered.
        try {
            initAliveMonitor()
        } catch (ignore: Throwable) {
        }
    }

    internal class MessageListener : XGActivityThreadH.XGHMessageListener {
        override fun onMessage(msg: Message) {
            // The listener stays registered until the first component is found, then removes
            // itself from inside its own callback.
            if (XGActivityThreadH.isFoundFirstComponent()) {
                TaskTracer.isColdBoot = XGActivityThreadH.isColdStartup()
                StartupTrace.markColdBoot(XGActivityThreadH.isColdStartup())
                StartupTrace.recordFirstComponentName(XGActivityThreadH.getPrettyFirstComponentName())
                XGActivityThreadH.removeHMessageListener(this)
            }
        }
    }
}
