/*
 * Startup task that hands a QualityProxy to the quality-core create service, giving that module
 * access to app settings, event logging, exception reporting and launch flags. The proxy maps
 * fixed setting keys to AppSettings items. It builds event parameters through a caller-supplied
 * lambda before logging them, and forwards exceptions and launch queries to existing monitors.
 * Every proxy method first offers the call to its static fixer holder and returns a non-null
 * result in its place.
 */
package com.alvabex.startup.task

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.startup.Task2
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.debug
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.quality.protocol.IQualityCoreCreateService
import com.alvabex.quality.protocol.IQualityProxy
import com.alvabex.quality.protocol.QualityEventParams
import com.alvabex.storage.sp.item.IItem
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils

class QualityInitTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        // The service lookup result is used without a null check, so the quality-core create
        // service must be available before this task runs.
        ServiceManager.getService(IQualityCoreCreateService::class.java).provideProxy(QualityProxy())
    }

    class QualityProxy : IQualityProxy {

        companion object {

            @Volatile
            @JvmStatic
            private var proxyFixerHolder: IFixer? = null
        }
        /**
         * Maps each known key to the matching AppSettings field by exact string match; for
         * example, "quality_enable" returns mQualityEnable. Unknown keys, including case variants
         * such as "Quality_Enable", return null and log a debug message telling the caller to add
         * the key here first.
         */
        override fun findItemByKey(key: String): IItem<*>? {
            val value =
                proxyFixerHolder?.fix("findItemByKey", "(Ljava/lang/String;)Lcom/alvabex/storage/sp/item/IItem;", this, arrayOf<Any?>(key))
            if (value != null) return value.value as IItem<*>?

            val appSettings = AppSettings.inst()
            return when (key) {
                "quality_error_stat_black_list" -> appSettings.mQualityErrorStatBlackList
                "quality_error_stat_enable" -> appSettings.mQualityErrorStatEnable
                "quality_timing_stat_black_list" -> appSettings.mQualityTimingStatBlackList
                "quality_max_timeline_size" -> appSettings.mQualityMaxTimelineSize
                "quality_error_stat_interval" -> appSettings.mQualityErrorStatInterval
                "quality_min_stat_duration" -> appSettings.mQualityMinStatDuration
                "quality_timing_stat_enable" -> appSettings.mQualityTimingStatEnable
                "fps_monitor_sample_percent" -> appSettings.mFpsMonitorSamplePercent
                "quality_max_stat_duration" -> appSettings.mQualityMaxStatDuration
                "quality_flush_duration" -> appSettings.mQualityFlushDuration
                "enable_applog_for_data_flow_monitor" -> appSettings.mUploadAppLogForDataFlowMonitor
                "quality_enable" -> appSettings.mQualityEnable
                "quality_double_send" -> appSettings.mQualityDoubleSend
                else -> null.also {
                    ALog.d("QualityProxyProvider", "$key must inject in findItemByKey FIRST")
                }
            }
        }

        /**
         * Creates fresh params, lets action fill them, converts them to JSON once, and passes that
         * same JSON object to both the debug toast and the AppLog event.
         */
        override fun eventV3(event: String, action: QualityEventParams.() -> Unit) {
            if (proxyFixerHolder?.fix(
                    "eventV3",
                    "(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
                    this,
                    arrayOf<Any?>(event, action)
                ) != null
            ) return

            val params = QualityEventParams()
            action(params)
            val jo = params.toJson()
            debug(QualityEventToast(event, jo))
            AppLogNewUtils.onEventV3(event, jo)
        }

        override fun ensureNotReachHere(t: Throwable) {
            if (proxyFixerHolder?.fix(
                    "ensureNotReachHere",
                    "(Ljava/lang/Throwable;)V",
                    this,
                    arrayOf<Any?>(t)
                ) != null
            ) return

            // Forwards the throwable to ExceptionMonitor unchanged.
            ExceptionMonitor.ensureNotReachHere(t)
        }

        /**
         * Delegates to AppLaunchMonitor unless the fixer supplies a value.
         */
        override fun isNewUserFirstLaunch(): Boolean {
            val value = proxyFixerHolder?.fix("isNewUserFirstLaunch", "()Z", this, arrayOf<Any?>())
            return if (value != null) value.value as Boolean else AppLaunchMonitor.isNewUserFirstLaunch()
        }

        /**
         * Delegates to SettingDebugUtils unless the fixer supplies a value.
         */
        override fun isTestChannel(): Boolean {
            val value = proxyFixerHolder?.fix("isTestChannel", "()Z", this, arrayOf<Any?>())
            return if (value != null) value.value as Boolean else SettingDebugUtils.isTestChannel()
        }
    }
}
