/*
 * Decides at most once per process whether a cold-start login guide may be queued; if so, it
 * enqueues a CoreSceneLoginGuideTask on the shared TaskScheduler and keeps asking the scheduler to
 * start it. The check combines a settings switch, login state, privacy-dialog state, a stored show
 * count against a limit, and a stored last-shown time against a minimum gap in days. Both stored
 * values live in SharedPrefHelper's preferences and are advanced through updateShowCount and
 * updateLastShownTime. Start and result events are each logged at most once per process, guarded
 * by in-memory flags.
 */
package com.ss.android.account.corescene

import com.bytedance.common.utility.Logger
import com.alvabex.account.IAccountService
import com.alvabex.account.constants.LoginParams
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.taskqueue.TaskScheduler
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object CoreSceneLoginGuideHelper {

    private const val PREF_CORE_SCENE_LOGIN_GUIDE_SHOW_COUNT = "core_scene_login_guide_show_count"
    private const val PREF_CORE_SCENE_LOGIN_GUIDE_LAST_SHOWN_TIME = "core_scene_login_guide_last_shown_time"

    /**
     * In-memory only, so the guide is attempted at most once per process; it is set before the
     * check, so a failed check is never retried.
     */
    private var guideShown = false

    @JvmStatic
    fun showCoreSceneLoginGuideIfNeeded(subEnterSource: LoginParams.SubEnterSource) {
        // The start event is requested on every call, even after the guide was attempted, but its
        // own flag limits it to one event.
        reportCheckLoginGuideStart()
        if (!guideShown) {
            guideShown = true
            showLoginGuideIfNeeded(subEnterSource)
        }
    }

    private var startReported = false

    @JvmStatic
    fun reportCheckLoginGuideStart() {
        if (startReported) {
            return
        }
        startReported = true
        AppLogNewUtils.onEventV3("cold_start_login_guide_start", JSONObject())
    }

    /**
     * Only the first outcome reported in a process is logged, whichever caller reports it first.
     */
    private var resultReported = false

    @JvmStatic
    fun reportCheckLoginGuideResult(status: Boolean, reason: String) {
        if (resultReported) {
            return
        }
        resultReported = true
        AppLogNewUtils.onEventV3("cold_start_login_guide_result", JSONObject().apply {
            put("status", if (status) "success" else "fail")
            put("reason", reason)
        })
    }

    @JvmStatic
    private fun showLoginGuideIfNeeded(source: LoginParams.SubEnterSource) {
        val canShowLoginGuide = checkIfNeedShowLoginGuide()
        if (canShowLoginGuide) {
            val task = CoreSceneLoginGuideTask(source)
            // Skips enqueueing when a task with the same name is already queued, so repeat calls
            // do not stack duplicate guides.
            if (!TaskScheduler.getInstance().contains(task.name)) {
                task.enqueue(TaskScheduler.getInstance())
                tryStartCoreSceneLoginGuideTask()
            }
        }

    }

    @JvmStatic
    private fun checkIfNeedShowLoginGuide(): Boolean {
        // The time is read once so the interval check and any first-time write use the same
        // instant.
        val currentTimeMillis = System.currentTimeMillis()
        // Every condition is evaluated up front, so isBelowMinInterval runs, and may write the
        // last shown time, even when an earlier condition already fails.
        val enable = AppSettings.inst().mCoreSceneLoginGuideEnableColdStart.enable()
        val isLogin = isLogin()
        val shouldShowPrivacyDialog = shouldShowPrivacyDialog()
        val shouldShowAntiDialog = shouldShowAntiDialog()
        val isAboveLimit = isAboveLimit()
        val isBelowMinInterval = isBelowMinInterval(currentTimeMillis)
        return if (enable && !isLogin && !shouldShowPrivacyDialog && !shouldShowAntiDialog && !isAboveLimit && !isBelowMinInterval) {
            true
        } else {
            reportCheckLoginGuideResult(
                false,
                when {
                    !enable -> "setting_off"
                    isLogin -> "logged"
                    shouldShowPrivacyDialog -> "privacy_popup"
                    shouldShowAntiDialog -> "teen_popup"
                    isAboveLimit -> "frequency"
                    isBelowMinInterval -> "period"
                    else -> ""
                }
            )
            false
        }
    }

    @JvmStatic
    private fun isLogin(): Boolean {
        val iAccountService = ServiceManager.getService(IAccountService::class.java)
        // A missing account service or missing login data counts as logged in, which suppresses
        // the guide.
        return iAccountService?.iSpipeData?.isLogin ?: true
    }

    @JvmStatic
    private fun shouldShowPrivacyDialog(): Boolean {
        val canShowPrivacyDialog = AppLaunchMonitor.canShowPrivacyDialog()
        val isNewUserFirstLaunch = AppLaunchMonitor.isNewUserFirstLaunch()
        Logger.d(
            "CoreSceneLoginGuideHelper",
            "canShowPrivacyDialog = $canShowPrivacyDialog; isNewUserFirstLaunch = $isNewUserFirstLaunch"
        )
        // Either a pending privacy dialog or a new user's first launch blocks the guide.
        return canShowPrivacyDialog || isNewUserFirstLaunch
    }

    @JvmStatic
    private fun shouldShowAntiDialog(): Boolean {
        val shouldShowAntiDialog = false
        Logger.d("CoreSceneLoginGuideHelper", "shouldShowAntiDialog = $shouldShowAntiDialog")
        return shouldShowAntiDialog
    }

    @JvmStatic
    private fun isBelowMinInterval(nowTime: Long): Boolean {
        val lastShownTime = SharedPrefHelper.getInstance()
            .getSp().getLong(PREF_CORE_SCENE_LOGIN_GUIDE_LAST_SHOWN_TIME, 0)
        val minIntervalDays =
            AppSettings.inst().mCoreSceneLoginGuideMinIntervalDays.get().toInt()
        val firstTimeEnable = AppSettings.inst().mCoreSceneLoginGuideFirstTimeEnable.enable()
        Logger.d(
            "CoreSceneLoginGuideHelper",
            "lastShownTime = $lastShownTime; nowTime = $nowTime; minIntervalDays = $minIntervalDays; firstTimeEnable = $firstTimeEnable"
        )
        // No stored time means the guide was never shown. With the first-time setting off, now is
        // stored and the check blocks, so the first guide waits a full minimum interval; with it
        // on, the guide may show at once.
        if (lastShownTime == 0L) {
            if (!firstTimeEnable) {
                updateLastShownTime(nowTime)
            }
            Logger.d("CoreSceneLoginGuideHelper", "No lastShownTime")
            return !firstTimeEnable
        }
        // one day in milliseconds
        val nextShowTime = lastShownTime + minIntervalDays * 86400000L
        val isBelowMinInterval = nowTime <= nextShowTime
        Logger.d(
            "CoreSceneLoginGuideHelper",
            "nextShowTime = $nextShowTime; isBelowMinInterval = $isBelowMinInterval"
        )
        return isBelowMinInterval
    }

    @JvmStatic
    private fun isAboveLimit(): Boolean {
        val showCount = SharedPrefHelper.getInstance()
            .getSp().getInt(PREF_CORE_SCENE_LOGIN_GUIDE_SHOW_COUNT, 0)
        val limit = AppSettings.inst().mCoreSceneLoginGuideLimit.get().toInt()
        Logger.d("CoreSceneLoginGuideHelper", "showCount = $showCount; limit = $limit")
        // The comparison is inclusive: with limit 2, a stored count of 2 blocks, and a limit of 0
        // blocks every time.
        return showCount >= limit
    }

    @JvmStatic
    fun updateShowCount() {
        // Read, increment and write are separate steps on the shared preferences, and apply writes
        // asynchronously.
        val showCount = SharedPrefHelper.getInstance().getSp().getInt(PREF_CORE_SCENE_LOGIN_GUIDE_SHOW_COUNT, 0) + 1
        Logger.d("CoreSceneLoginGuideHelper", "updateShowCount($showCount)")
        SharedPrefHelper.getInstance().getSp().edit().putInt(PREF_CORE_SCENE_LOGIN_GUIDE_SHOW_COUNT, showCount).apply()
    }

    @JvmStatic
    fun updateLastShownTime(nowTime: Long = System.currentTimeMillis()) {
        Logger.d("CoreSceneLoginGuideHelper", "updateLastShownTime($nowTime)")
        SharedPrefHelper.getInstance().getSp().edit()
            .putLong(PREF_CORE_SCENE_LOGIN_GUIDE_LAST_SHOWN_TIME, nowTime).apply()
    }

    @JvmStatic
    private fun tryStartCoreSceneLoginGuideTask() {
        // If the scheduler does not start a task, this reposts itself on the main thread every
        // second, with no cap, until tryStartTask returns true.
        if (!TaskScheduler.getInstance().tryStartTask()) {
            // retry once the scheduler becomes free
            GlobalHandler.getMainHandler()
                .postDelayed({ tryStartCoreSceneLoginGuideTask() }, 1000L)
        }
    }
}
