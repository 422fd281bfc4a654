/*
 * Responds to AppLog config updates. It wakes the device-ID waiters, fetches settings once the IDs
 * are ready, and schedules AppDataListener initialization after privacy consent. onConfigUpdate
 * also posts TaskScheduler work to the main handler and ends by calling initHotfix.
 * onRemoteConfigUpdate always sends the ID notifications, but fetches settings only when
 * updateTTId is true, and it skips the network-allowed check.
 */
package com.alvabex.landscape.main.specific.launch

import android.text.TextUtils

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.appdata.AppDataListener
import com.alvabex.base.helper.DeviceIdLockHelper
import com.alvabex.base.helper.QueryDidHelper
import com.alvabex.base.opt.TaskScheduler
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PrivacyCallback
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.common.applog.AppLog
import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry

class ConfigListener : AppLog.ConfigUpdateListener {

    /**
     * A single Runnable instance, so removeCallbacks can cancel an earlier pending post before the
     * next one. If createProxy returns null, nothing runs.
     */
    private val configUpdateTask = Runnable {
        if (Logger.debug()) {
            Logger.d("Launch", "AppInitHelper.onLogConfigUpdateTask")
        }
        ListenerRegistry.createProxy(AppDataListener::class.java)?.init()
    }

    override fun onConfigUpdate() {
        AbsApplication.getMainHandler().post(Runnable {
            TaskScheduler.onConfigUpdate()
        })
        // Waiters are notified only once the server device ID is non-empty.
        if (!TextUtils.isEmpty(AppLog.getServerDeviceId())) {
            QueryDidHelper.notifyDeviceIdCondition()
            DeviceIdLockHelper.notifyDeviceIdCondition()
        }
        val appData =
            ServiceManager.getService(IArticleBaseService::class.java).appData
        // Settings are fetched only when all of these hold: they are pending, both the install ID
        // and the device ID exist, no load is already running, and isInitialized reports that the
        // network is allowed.
        if (appData.isPendingLoadSettings() && !StringUtils.isEmpty(AppLog.getInstallId()) && !StringUtils.isEmpty(
                AppLog.getServerDeviceId()
            ) && !appData.isLoadingSetting()
        ) {
            if (AppInitHelperImpl.isInitialized(AbsApplication.getInst())) {
                appData.tryGetSettings()
            }
        }
        // Every onConfigUpdate registers a new callback. Each callback cancels any pending task
        // before reposting, so several callbacks still leave only one pending run. The delay is
        // 2500 ms when the top activity is a StateQuery, and 0 otherwise.
        ServiceManager.getService(IMainService::class.java)
            .addPrivacyCallback(object : PrivacyCallback {
                override fun onPrivacyOK() {
                    AbsApplication.getMainHandler().removeCallbacks(configUpdateTask)
                    AbsApplication.getMainHandler().postDelayed(
                        configUpdateTask,
                        if (ActivityStack.getTopActivity() is StateQuery) 2500.toLong() else 0
                    )
                }
            })
        AppLaunchInitializer.initHotfix()
    }

    override fun onRemoteConfigUpdate(updateTTId: Boolean) {
        QueryDidHelper.notifyDeviceIdCondition()
        DeviceIdLockHelper.notifyDeviceIdCondition()
        val appData =
            ServiceManager.getService(IArticleBaseService::class.java).appData
        if (updateTTId && appData.isPendingLoadSettings() && !StringUtils.isEmpty(
                AppLog.getInstallId()
            ) && !StringUtils.isEmpty(AppLog.getServerDeviceId()) && !appData.isLoadingSetting()
        ) {
            appData.tryGetSettings()
        }
    }

}
