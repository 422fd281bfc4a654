/*
 * Startup task that sets up ALog file logging unless the low-end downgrade service's ALog strategy
 * asks to skip it. It then registers a cloud message listener and routes digg-animation logs into
 * ALog through LogCallback. The bridge is set before ALog.init, and any exception from configuring
 * or initializing ALog is reported without stopping the registrations that follow.
 */
package com.alvabex.startup.task

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.bytedance.startup.Task2
import com.alvabex.base.logging.ALogBridge
import com.alvabex.commonui.view.digg.StringCallback
import com.alvabex.commonui.view.digg.SuperDiggAnimHelper
import com.alvabex.quality.protocol.lowend.ILowEndDowngradeService
import com.alvabex.quality.protocol.lowend.StrategyEnum
import com.veldavia.builddependencies.dependency.ServiceManager
import com.monitor.cloudmessage.CloudMessageHelper
import com.ss.alog.middleware.ALogService
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.ALogConfig
import com.ss.android.article.base.app.BaseApplication

class ALogTask internal constructor(priority: Int) : Task2(priority) {
    override fun run() {
        val strategy = ServiceManager.getService(ILowEndDowngradeService::class.java)
            .getStrategy(StrategyEnum.ALOGSTRATEGY)
        // A null strategy counts as no downgrade, and a downgrade returns before the cloud
        // listener and the digg logger are installed too.
        if (strategy != null && strategy.shouldDowngrade()) return
        ALogService.setAlogService(ALogBridge())
        try {
            val application = BaseApplication.getInst()
            val context = application.applicationContext
            // The directory cap is 20 × 1024 × 1024 = 20,971,520 bytes, and each file is capped at
            // 2 × 1024 × 1024 = 2,097,152 bytes.
            val config = ALogConfig.Builder(context)
                .setMaxDirSize(20 * 1024 * 1024)
                .setPerSize(2 * 1024 * 1024)
                .setOffloadMainThreadWrite(true)
                .build()
            ALog.setsPackageClassName(Logger::class.java.canonicalName)
            ALog.setDebug(false)
            ALog.init(config)
        } catch (e: Exception) {
            // Because the exception is caught, the cloud listener and the digg logger below are
            // still installed.
            ExceptionMonitor.ensureNotReachHere(e)
        }

        //init cloud message
        CloudMessageHelper.registerListener(CloudListener())
        // route digg logs to ALog
        SuperDiggAnimHelper.logger = LogCallback()
    }

    internal class LogCallback : StringCallback {
        override fun onResult(tag: String, msg: String) {
            ALog.i(tag, msg)
        }
    }

}
