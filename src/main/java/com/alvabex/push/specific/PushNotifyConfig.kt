/*
 * Singleton message config that keeps the in-app notify switch and the push SDK's notification
 * setting in line with the app preferences. On first access it registers itself as an
 * AppDataListener. onPreferencesLoaded reads notify_enabled and derives pushState from
 * PushSetting, and onEditorReady writes notify_enabled back and syncs the SDK. init starts
 * ConfigLoadThread, which arms and runs the notification service's push configuration. SDK writes
 * never run on the main thread: from there a new SaveSettingThread is started.
 */
package com.alvabex.push.specific

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry
import com.alvabex.base.appdata.AppDataListener
import com.alvabex.base.appdata.BaseAppData
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.NotificationUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.push.protocol.IMessageConfig
import com.alvabex.push.protocol.INotificationService
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.message.PlayListViewContext
import com.ss.android.pushmanager.manager.PushSwitchManager
import com.ss.android.pushmanager.setting.PushSetting
import org.json.JSONObject

object PushNotifyConfig : AppDataListener, IMessageConfig {

    /**
     * Defaults to true until the preferences load. setNotifyEnabled compares against it to detect
     * a change.
     */
    private var notifyEnabled = true

    /**
     * The value stays -1 until onPreferencesLoaded sets it to 0 or 1. Because savePushSdkSetting checks
     * pushState > 0, saving before a load writes false.
     */
    private var pushState = -1

    private var appContext: Context? = null

    init {
        ListenerRegistry.addListener(AppDataListener::class.java, this)
        appContext = AbsApplication.getInst()
        AbsApplication.getMainHandler().postDelayed({
        }, 5000)
    }

    override fun onEditorReady(editor: SharedPreferences.Editor) {
        editor.putBoolean("notify_enabled", notifyEnabled)
        savePushSdkSetting()
    }

    override fun onPreferencesLoaded(preferences: SharedPreferences?) {
        if (preferences != null) {
            val appSettings = PushSetting.getInstance()
            // Becomes 1 when PushSetting allows the notify setting, otherwise 0.
            pushState = if (appSettings.isAllowSettingsNotifyEnable()) 1 else 0
            notifyEnabled = preferences.getBoolean("notify_enabled", true)
            PushSetting.getInstance().setNotifyEnabled(notifyEnabled)
        }
    }

    override fun handleJson(json: JSONObject?): Boolean {
        // Always returns false, so no JSON is consumed here.
        return false
    }

    override fun save() {
        savePushSdkSetting()
    }

    override fun init() {
        ConfigLoadThread().start()
    }

    override fun clear() {
    }

    fun logEvent(event: String?, type: String?, source: String?) {
    }

    override fun setNotifyEnabled(enabled: Boolean) {
        // The SDK switch is written even when the value is unchanged. Only the event logging is
        // gated on a change.
        PushSwitchManager.getInstance().setPushEnabled(appContext, enabled)
        if (notifyEnabled != enabled) {
            logEvent("notify_enabled", "value_change", "")
            val params = HashMap<String, String>()
            // For example, switching from disabled to enabled sends enabled "1", with
            // system_switch_enabled reflecting the current OS notification setting.
            params["enabled"] = if (enabled) "1" else "0"
            params["system_switch_enabled"] = if (NotificationUtils.isNotificationSettingsOpen(AbsApplication.getAppContext())) "1" else "0"
            AppLogCompat.onEventV3("change_notification_inner_switch", JsonUtil.buildJsonObject(params))
        }
        notifyEnabled = enabled
        // The editor is applied, not committed, so the write to disk is asynchronous.
        val editor = BaseAppData.inst().appSettingSp.edit()
        editor.putBoolean("notify_enabled", notifyEnabled)
        SharedPrefsEditorCompat.apply(editor)
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun getNotifyEnabled(): Boolean {
        // Both checks must pass: an allowed setting with push switched off still yields false.
        return getAllowSettingsNotifyEnable() && PushSwitchManager.getInstance().isPushEnabled(appContext)
    }

    override fun getAllowSettingsNotifyEnable(): Boolean {
        // Sets the application on PlayListViewContext before PushSetting is queried, if it has
        // none yet.
        if (PlayListViewContext.getApp() == null) {
            PlayListViewContext.setApp(AbsApplication.getInst())
        }
        return PushSetting.getInstance().isAllowSettingsNotifyEnable()
    }

    private fun savePushSdkSetting() {
        // A thread is started from the main thread, while callers on other threads write inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SaveSettingThread().start()
        } else {
            PushSwitchManager.getInstance().setNotificationEnabled(appContext, pushState > 0)
        }
    }

    /**
     * 子线程执行
     */
    internal class ConfigLoadThread : ThreadPlus() {
        /**
         * Arming the flag before configPush ensures that call actually starts push and registers
         * the account listener.
         */
        override fun run() {
            val notificationService = ServiceManager.getService(INotificationService::class.java)
            notificationService.setNeedConfigPush()
            notificationService.configPush()
            // 埋点
            PushNotifyConfig.logEvent("notify_enabled", "value_load", "onLoadData")
        }
    }

    private class SaveSettingThread : ThreadPlus() {
        override fun run() {
            // pushState is read when the thread runs, not when it is created.
            PushSwitchManager.getInstance().setNotificationEnabled(
                PushNotifyConfig.appContext,
                PushNotifyConfig.pushState > 0
            )
        }
    }
}
