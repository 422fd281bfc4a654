/*
 * Supplies the deep-link SDK with host data and services. App id, version codes and device id are
 * read from the application singleton and AppLog on each call, while monitor endpoints and URL
 * schemes are fixed lists. Logging, monitor and event calls are forwarded unchanged to the app's
 * own log, monitor and AppLog wrappers. Clipboard text handed over by the SDK is opened as an
 * in-app route.
 */
package com.alvabex.zlink.specific

import com.bytedance.common.utility.Logger
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.MonitorReporter
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.router.RouterManager
import com.ss.alog.middleware.ALogService
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

class DeepLinkDependImpl : IDeepLinkDepend {
    /**
     * The return value is true exactly when a route was opened: null or empty text is not routed
     * and yields false.
     */
    override fun dealWithClipboard(mayClipboard: Boolean, s: String?): Boolean {
        Logger.d("xg_zlink", "deal with clipboard: " + s)
        if (!s.isNullOrEmpty()) {
            // Falls back to the application context when no activity is on the stack, so a route
            // can still be built.
            val activity = ActivityStack.getTopActivity()
                ?: AbsApplication.getInst().applicationContext
            // The non-null assertion cannot fail here because the isNullOrEmpty check above
            // already excludes null.
            RouterManager.buildRoute(activity, s!!).open()
        }
        return !s.isNullOrEmpty()
    }

    override fun delayMillis(): Long {
        return 500
    }

    override fun getAppId(): String {
        return AbsApplication.getInst().aid.toString()
    }

    override fun getAppVersion(): String {
        return AbsApplication.getInst().manifestVersion
    }

    override fun getDeviceId(): String {
        // A missing server device id becomes an empty string because this method must return a
        // non-null String.
        return AppLog.getServerDeviceId() ?: ""
    }

    override fun getMonitorConfigUrl(): List<String> {
        return arrayListOf(
            "https://monitor-a.example/monitor/appmonitor/v2/settings",
            "https://settings-b.example/monitor/appmonitor/v2/settings")
    }

    override fun getMonitorReportUrl(): List<String> {
        return arrayListOf(
            "https://monitor-a.example/monitor/collect/",
            "https://monitor-b.example/monitor/collect/",
            "https://monitor-c.example/monitor/collect/",
            "https://monitor-d.example/monitor/collect/",
        )
    }

    override fun getSchemeList(): List<String> {
        // Two schemes are returned, in a new mutable list on each call.
        return mutableListOf("snssdk265136", "snssdk265343")
    }

    override fun getUpdateVersionCode(): String {
        return AbsApplication.getInst().updateVersionCode.toString()
    }

    override fun logD(tag: String?, msg: String?) {
        // A null tag falls back to xg_zlink, the same default used by the other two log methods.
        ALogService.dSafely(tag ?: "xg_zlink", msg)
    }

    override fun logE(tag: String?, msg: String?, tr: Throwable?) {
        ALogService.eSafely(tag ?: "xg_zlink", msg)
    }

    override fun logI(tag: String?, msg: String?) {
        ALogService.iSafely(tag ?: "xg_zlink", msg)
    }

    override fun monitorEvent(
        serviceName: String?,
        metricJson: JSONObject?,
        categoryJson: JSONObject?,
        extraJson: JSONObject?
    ) {
        MonitorUtils.monitorEvent(serviceName, metricJson, categoryJson, extraJson)
    }

    override fun monitorStatusAndDuration(
        status: String?,
        duration: Int,
        categoryJson: JSONObject?,
        metricJson: JSONObject?
    ) {
        MonitorReporter.monitorStatusAndDuration(status, duration, categoryJson, metricJson)
    }

    override fun onEvent(event: String?, params: JSONObject?) {
        AppLogCompat.onEventV3(event, params)
    }

    /**
     * Returns false for every parameter object, including null.
     */
    override fun processCustomParameter(param: JSONObject?): Boolean {
        return false
    }
}
