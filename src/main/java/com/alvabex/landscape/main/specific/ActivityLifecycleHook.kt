/*
 * Turns activity resume and pause callbacks into analytics events, app data bookkeeping and launch
 * handling. onActivityResumed and onActivityPaused drop null activities, send the MobClickCombiner
 * event when the activity allows it, then call handleActivityResumed or handleActivityPaused,
 * which run the immediate work and, for activities that are not StateQuery, the CanDelay work too.
 * Two once-flags, settingsRequested and spipeResumed, make the first allowed resume skip the
 * settings fetch and the account resume call, and every later one make them. Every method first
 * offers the call to patchFixer; a non-null fix result replaces the method body.
 */
package com.alvabex.landscape.main.specific

import android.app.Activity
import com.bytedance.catower.utils.FloatWindowHelper
import com.bytedance.common.utility.Logger
import com.alvabex.account.IAccountService
import com.alvabex.articlebase.protocol.IAppData
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.service
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.ViewDepthUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityHooks.ActivityHookListener
import com.alvabex.framework.ui.IAbsBaseActivity
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.landscape.main.protocol.IActivityLifecycleHook
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.specific.launch.LaunchHandler
import com.alvabex.schema.protocol.ISchemaService
import com.alvabex.utility.log.BatchLogger
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.lib.MobClickCombiner

object ActivityLifecycleHook : ActivityHookListener, IActivityLifecycleHook {

    @Volatile
    private var patchFixer: IFixer? = null

    /**
     * Set by the first network-allowed resume in doOnActivityResumedCanDelay; until then
     * iSpipeData.onResume is skipped.
     */
    private var spipeResumed = false
    /**
     * Set by the first network-allowed resume in doOnActivityResumed; until then tryGetSettings is
     * skipped.
     */
    private var settingsRequested = false
    private var TAG = "ActivityLifeCycleHookImpl"

    override fun onAppInit() {
    }

    override fun onQuit() {
    }

    /**
     * True exactly when the activity implements StateQuery, so null gives false; the result picks
     * whether the CanDelay work and which LaunchHandler branch run.
     */
    private fun isSplashOrMain(activity: Activity?): Boolean {

        patchFixer?.let { fixer ->
            fixer.fix("isSplashOrMain", "(Landroid/app/Activity;)Z", this, arrayOf(activity))?.let {
                return it?.value as Boolean
            }
        }


        return activity is StateQuery
    }

    /**
     * Network is allowed for every activity that is not a StateQuery, null included; a StateQuery
     * activity allows it only while isEnabled() returns true.
     */
    private fun allowNetwork(activity: Activity?): Boolean {

        patchFixer?.let { fixer ->
            fixer.fix("allowNetwork", "(Landroid/app/Activity;)Z", this, arrayOf(activity))?.let {
                return it?.value as Boolean
            }
        }

        if (activity is StateQuery) {
            return activity.isEnabled()
        }
        return true
    }

    private fun onActivityPausedEvent(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("onActivityPausedEvent", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        MobClickCombiner.onPause(activity)
    }

    /**
     * Records the pause time, saves app data when it is flagged as needing it, then runs the
     * immediate pause work and, for non-StateQuery activities, the delayable one.
     */
    private fun handleActivityPaused(activity: Activity?) {

        patchFixer?.let { fixer ->
            if (fixer.fix("handleActivityPaused", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        val now = System.currentTimeMillis()
        val appData: IAppData = ServiceManager.getService(IArticleBaseService::class.java).appData
        appData.setActivityPauseTime(now)
        // Clearing the flag after saveData keeps later pauses from saving again until something
        // sets it back.
        if (appData.isNeedSaveData) {
            appData.saveData(activity)
            appData.isNeedSaveData = false
        }
        doOnActivityPaused(activity)
        if (!isSplashOrMain(activity)) {
            doOnActivityPausedCanDelay(activity)
        }
    }

    private fun doOnActivityPaused(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("doOnActivityPaused", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        if (Logger.debug()) {
            BatchLogger.logAll(TAG, "Launch", "doOnActivityPaused, activity = $activity")
        }
    }

    private fun onActivityResumedEvent(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("onActivityResumedEvent", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }
        // A NullPointerException from onResume is caught here and handed to Logger.throwException.
        try {
            MobClickCombiner.onResume(activity)
        } catch (e: NullPointerException) {
            Logger.throwException(e)
        }
    }

    private fun handleActivityResumed(activity: Activity?) {

        patchFixer?.let { fixer ->
            if (fixer.fix("handleActivityResumed", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }


        val appData = ServiceManager.getService(IArticleBaseService::class.java).appData
        // Until app data is initialised none of the resume work runs and neither once-flag is set,
        // so the skipped first calls move to a later resume.
        if (!appData.inited()) {
            return
        }
        this.doOnActivityResumed(activity)
        if (!isSplashOrMain(activity)) {
            doOnActivityResumedCanDelay(activity)
        }
    }

    private fun doOnActivityResumed(activity: Activity?) {

        patchFixer?.let { fixer ->
            if (fixer.fix("doOnActivityResumed", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        val allowNetwork = allowNetwork(activity)
        if (Logger.debug()) {
            BatchLogger.logAll(TAG, "Launch", "doOnActivityResumed, activity = $activity, allowNetwork = $allowNetwork")
        }
        val isSplashOrMain = isSplashOrMain(activity)
        // The first allowed resume only sets settingsRequested; each later one calls
        // tryGetSettings. Example: two allowed resumes give one tryGetSettings call, on the
        // second.
        if (allowNetwork) {
            if (settingsRequested) {
                ServiceManager.getService(IArticleBaseService::class.java).appData.tryGetSettings()
            }
            settingsRequested = true
            com.bytedance.frameworks.a.b()
            // Non-StateQuery activities reach LaunchHandler here; StateQuery activities reach it
            // through doAppDnuRequest.
            if (!isSplashOrMain) {
                LaunchHandler.handle(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("onActivityResumed", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        activity?.let {
            // Schema activities are skipped entirely, with no event and no resume bookkeeping, but
            // only while isAdsOptEnable is true.
            if (ServiceManager.getService(ISchemaService::class.java).isAdsOptEnable && ServiceManager.getService(ISchemaService::class.java).isSchemaActivity(activity)) {
                return
            }
            // The resume event needs both enableMobClick and isPrivacyOK, while
            // handleActivityResumed runs either way.
            if (it is IAbsBaseActivity && it.enableMobClick()) {
                if (service<IMainService>().isPrivacyOK) {
                    onActivityResumedEvent(it)
                }
            }
            handleActivityResumed(it)
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("onActivityPaused", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }
        // Null activities are ignored; the pause event checks enableMobClick but not isPrivacyOK
        // or the schema filter used on resume, and handleActivityPaused runs for every non-null
        // activity.
        activity?.let {
            if (it is IAbsBaseActivity && it.enableMobClick()) {
                onActivityPausedEvent(it)
            }
            handleActivityPaused(it)
        }
    }

    override fun doOnActivityResumedCanDelay(activity: Activity?) {

        patchFixer?.let { fixer ->
            if (fixer.fix("doOnActivityResumedCanDelay", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        // A null activity skips all of the delayable resume work.
        activity?.let {
            val allowNetwork = allowNetwork(activity)
            if (Logger.debug()) {
                BatchLogger.logAll(TAG, "Launch", "doOnActivityResumedCanDelay, activity = $activity, allowNetwork = $allowNetwork")
            }
            // doAppDnuRequest and trySendAllUserSettings run on every allowed resume, while the
            // account resume call follows the spipeResumed once-flag.
            if (allowNetwork) {
                doAppDnuRequest(activity)
                if (this.spipeResumed) {
                    service<IAccountService>().iSpipeData.onResume(it)
                }
                spipeResumed = true
                ServiceManager.getService(IArticleBaseService::class.java).appData.trySendAllUserSettings()
            }
            // The float window is shown only on a test channel with the setting enabled, and only
            // while isShowedFloatWindow reports false.
            if (SettingDebugUtils.isTestChannel() && AppSettings.inst().mCatowerFloatWindowEnable.enable()) {
                if (!FloatWindowHelper.isShowedFloatWindow()) {
                    FloatWindowHelper.showFloatWindow(AbsApplication.getAppContext())
                }
            }

            // The first resume of an activity that is not a StateQuery marks the main launch
            // finished and the user as having operated. The isMainColdLaunchFinished check keeps this
            // to once.
            if (!isSplashOrMain(activity) && !AppLaunchMonitor.isMainColdLaunchFinished()) {
                AppLaunchMonitor.setMainLaunchFinished()
                AppLaunchMonitor.setUserOperated()
            }
            if (ViewDepthUtils.DEBUG) {
                ViewDepthUtils.showViewDepth(activity, false)
            }
            if (com.alvabex.base.monitor.Monitor.enable()) {
                com.alvabex.base.monitor.Monitor.monitorFrame(activity)
            }
            // Router cost is reported only from resumes of activities that are not schema
            // activities.
            if (AppSettings.inst().mRouterCostTimeSampleEnable.enable()) {
                if (!ServiceManager.getService(ISchemaService::class.java).isSchemaActivity(activity)) {
                    ServiceManager.getService(ISchemaService::class.java).tryReportCost()
                }
            }
        }
    }

    override fun doOnActivityPausedCanDelay(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("doOnActivityPausedCanDelay", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        if (Logger.debug()) {
            BatchLogger.logAll(TAG, "Launch", "doOnActivityPausedCanDelay, activity = $activity")
        }
    }

    /**
     * Runs LaunchHandler only for StateQuery activities, the case left out by the branch in
     * doOnActivityResumed.
     */
    override fun doAppDnuRequest(activity: Activity?) {
        patchFixer?.let { fixer ->
            if (fixer.fix("doAppDnuRequest", "(Landroid/app/Activity;)V", this, arrayOf(activity)) != null) {
                return
            }
        }

        if (isSplashOrMain(activity)){
            LaunchHandler.handle(activity)
        }
    }
}
