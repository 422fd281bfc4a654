/*
 * Caches two consent flags and provides the app's background/foreground listener; crash setup and
 * config updates are passed on to AppLaunchInitializer. Each flag starts at -1, meaning not yet
 * read. The first query fills it from the "app_setting" preferences, or sets it to 1 when the
 * matching BaseAppData switch is off. handleFirstLaunch changes the network flag in memory and
 * saves it. The three state methods are synchronized on this object, so reads and writes of the
 * cached ints cannot interleave. ConfigListener checks isInitialized before it fetches settings.
 */
package com.alvabex.landscape.main.specific.launch

import android.app.Activity
import android.content.Context

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.alvabex.base.appdata.BaseAppData
import com.alvabex.base.framework.BaseModuleMSD
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.IAbsBaseActivity
import com.alvabex.landscape.main.protocol.IAppInitHelper
import com.alvabex.utility.log.BatchLogger
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ralvovio.Pluto
import com.ss.android.common.applog.AppLog

object AppInitHelperImpl : IAppInitHelper {
    /**
     * -1 means not loaded yet. After the first shouldShowPrivacy call this holds the stored int,
     * and any positive value makes that method return true.
     */
    private var selectCheckBoxState = -1
    /**
     * -1 means not loaded yet. handleFirstLaunch only ever writes 0 or 1 here, but the value read
     * from preferences can be any stored int.
     */
    private var allowNetworkState = -1
    private val onAppBackGroundListener: ActivityStack.OnAppBackGroundListener =
        object : ActivityStack.OnAppBackGroundListener {
            // Lets the first foreground event after creation skip the MonitorUtils update, so that
            // update runs only when the app comes back from the background.
            private var firstForeground = true

            override fun onAppBackground() {
                if (Logger.debug()) {
                    BatchLogger.logAll("Launch", "AppInitHelper.onAppBackground:")
                }
                AppLaunchMonitor.onAppBackGround()
            }

            override fun onAppForeground() {
                if (Logger.debug()) {
                    BatchLogger.logAll("Launch", "AppInitHelper.onAppForeground:")
                }
                // Shared-URL parsing runs only when both conditions hold: the new-user permission
                // step is recorded as finished, and the main cold launch has completed. Otherwise
                // this foreground event skips it.
                if (BaseModuleMSD.inst().getBoolean("new_user_permission_step_finished", false)
                    && AppLaunchMonitor.isMainColdLaunchFinished()
                ) {
                    ServiceManager.getService(IArticleBaseService::class.java).shareUrlParser.compatibleParseCopy()
                }
                if (!firstForeground && ActivityStack.getTopActivity() is IAbsBaseActivity) {
                    MonitorUtils.setIsBackGround(false)
                    AbsApplication.getMainHandler().post {

                    }
                }
                // Cleared on every call, including the first one, so every later foreground event
                // counts as a return from the background.
                firstForeground = false
            }
        }


    /**
     * Each call returns the same listener instance, which AppLaunchInitializer holds.
     */
    override fun getConfigUpdateListener(): AppLog.ConfigUpdateListener {
        return AppLaunchInitializer.getConfigUpdateListener()
    }

    fun activateUser(activity: Activity?) {
        AppLaunchInitializer.activateUser(activity)

    }

    /**
     * This only starts crash and ANR tracing. AppLaunchInitializer ignores every call after the
     * first.
     */
    override fun saveFlag(processName: String?, mainProcess: Boolean) {
        AppLaunchInitializer.initCrashAndAnrTrace(processName, mainProcess)
    }

    /**
     * If reading the preferences throws, this returns true and leaves the cache at its old value.
     * A later call will then try the read again.
     */
    @Synchronized
    override fun isInitialized(context: Context): Boolean {
        try {
            if (allowNetworkState == -1) {
                // When sConfirmNetWork is false, network is allowed without reading prefs.
                // Otherwise the stored value defaults to 0, so it is denied until handleFirstLaunch
                // stores 1.
                allowNetworkState = if (BaseAppData.sConfirmNetWork) {
                    val mSharedPrefs = Pluto.openPreferences(
                        context,
                        "app_setting", 0
                    )
                    mSharedPrefs.getInt("allow_network", 0)
                } else {
                    1
                }
            }
            return allowNetworkState > 0
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * When nothing is stored, the default comes from sCheckBoxSelected. Example:
     * sShowWelcomeCheckBox is true, no value is stored and sCheckBoxSelected is false. The cache
     * becomes 0 and the method returns false.
     */
    @Synchronized
    override fun shouldShowPrivacy(context: Context): Boolean {
        try {
            if (selectCheckBoxState == -1) {
                selectCheckBoxState = if (BaseAppData.sShowWelcomeCheckBox) {
                    val mSharedPrefs = Pluto.openPreferences(
                        context,
                        "app_setting", 0
                    )
                    mSharedPrefs.getInt(
                        "select_checkbox",
                        if (BaseAppData.sCheckBoxSelected) 1 else 0
                    )
                } else {
                    1
                }
            }
            return selectCheckBoxState > 0
        } catch (e: Exception) {
        }
        // As in isInitialized, an exception yields an uncached true.
        return true
    }

    /**
     * Preferences are only written when the requested value differs from the cache. For example,
     * calling with true while the cache already holds 1 does nothing.
     */
    @Synchronized
    override fun handleFirstLaunch(context: Context, allowNetwork: Boolean) {
        try {
            if (allowNetworkState != if (allowNetwork) 1 else 0) {
                // The cache is set before the preferences are opened, so memory holds the new
                // value even if the write then throws.
                allowNetworkState = if (allowNetwork) 1 else 0
                val mSharedPrefs = Pluto.openPreferences(
                    context,
                    "app_setting", 0
                )
                val e = mSharedPrefs.edit()
                e.putInt("allow_network", allowNetworkState)
                SharedPrefsEditorCompat.apply(e)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each call returns the same listener instance.
     */
    override fun getActivityStack(): ActivityStack.OnAppBackGroundListener {
        return onAppBackGroundListener
    }

}
