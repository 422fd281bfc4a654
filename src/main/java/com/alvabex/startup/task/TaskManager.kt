/*
 * Collects startup tasks by the lifecycle event they wait for and dispatches each group when that
 * event arrives. Application created, settings updated, did confirmed and feed drawn dispatch
 * directly, while the combined events need several flags: didConfirmed kept here, and feedDrawn
 * and mainVisible on TaskScheduler. Each handler sets its own flag and then re-checks the combined
 * events, so a combined event fires when its last prerequisite arrives. Feed, main and settings
 * task graphs from TaskGraphFactory are started from these points.
 */
package com.alvabex.startup.task

import android.os.SystemClock
import com.bytedance.common.utility.StringUtils
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.opt.BasicDispatcher
import com.alvabex.base.opt.DidConfirmedDispatcher
import com.alvabex.base.opt.Event
import com.alvabex.base.opt.Task
import com.alvabex.base.opt.TaskEventListener
import com.alvabex.base.opt.TaskLogger
import com.alvabex.base.opt.TaskScheduler
import com.alvabex.startup.task.base.FeedTaskGraphProvider
import com.alvabex.startup.task.base.TaskGraphFactory
import com.ss.android.common.applog.AppLog
import org.json.JSONException
import org.json.JSONObject

object TaskManager : TaskEventListener {

    /**
     * Set once in onDidConfirmed after a non-empty server device id is seen; never reset, so later
     * confirmations return early.
     */
    private var didConfirmed = false

    private val appCreatedTask = BasicDispatcher("app_created")

    private val didConfirmedTask = DidConfirmedDispatcher("did_confirmed")

    private val feedDrawnTask = BasicDispatcher("feed_drawn")

    private val feedDrawnWithDidTask =
        BasicDispatcher("feed_drawn_with_did", feedDrawnTask)

    private val mainVisibleTask = BasicDispatcher("mian_visible", feedDrawnTask)

    private val mainVisibleWithDidTask =
        BasicDispatcher("mian_visible_with_did", feedDrawnTask)

    private val settingsUpdatedTask =
        BasicDispatcher("settings_updated", feedDrawnTask)

    /**
     * Needs both the device id confirmed and the feed drawn, so it is called from onDidConfirmed
     * and onFeedDrawn and acts on whichever arrives second; the feed graph starts only when
     * FeedTaskGraphProvider reports the first time.
     */
    private fun onFeedDrawnWithDid() {
        if (!didConfirmed) {
            return
        }
        if (!TaskScheduler.feedDrawn) {
            return
        }
        TaskLogger.log("[TaskManager] Time[onFeedDrawnWithDid] Arrived.")
        feedDrawnWithDidTask.dispatch()
        if (FeedTaskGraphProvider.getAndSetFirstTime()) {
            TaskGraphFactory.getTaskGraph(TaskGraphFactory.Type.FEED).start()
        }
    }

    /**
     * Dispatches main-visible tasks only after both main visible and feed drawn are flagged, then
     * tries the did-dependent step.
     */
    private fun onMainVisibleInternal() {
        if (!TaskScheduler.mainVisible) {
            return
        }
        if (!TaskScheduler.feedDrawn) {
            return
        }
        TaskLogger.log("[TaskManager] Time[onMainVisible] Arrived.")
        mainVisibleTask.dispatch()
        onMainVisibleWithDid()
    }

    /**
     * Requires did, main visible and feed drawn; each of onDidConfirmed, onFeedDrawn and
     * onMainVisible leads here, so the main graph starts when the last of the three arrives.
     */
    private fun onMainVisibleWithDid() {
        if (!didConfirmed) {
            return
        }
        if (!TaskScheduler.mainVisible) {
            return
        }
        if (!TaskScheduler.feedDrawn) {
            return
        }
        TaskLogger.log("[TaskManager] Time[onMainVisibleWithDid] Arrived.")
        mainVisibleWithDidTask.dispatch()
        TaskGraphFactory.getTaskGraph(TaskGraphFactory.Type.MAIN).start()
    }

    private fun postDidConfirmedLog() {
        val jsonObject = JSONObject()
        // A JSONException is swallowed, so the event is still sent, possibly with an empty object.
        try {
            jsonObject.put("DidConfirmed_Arrived", System.currentTimeMillis())
        } catch (e: JSONException) {
        }
        AppLogCompat.onEventV3("VideoInitTask", jsonObject)
    }

    override fun onApplicationCreated() {
        TaskLogger.log("[TaskManager] Time[onApplicationCreated] Arrived.")
        appCreatedTask.dispatch()
    }

    /**
     * Tasks with any other event fall through silently yet are still logged as collected.
     */
    override fun collectTask(task: Task) {
        when (task.getEvent()) {
            Event.ON_APPLICATION_CREATED -> appCreatedTask.collectTask(task)
            Event.ON_SETTINGS_UPDATED -> settingsUpdatedTask.collectTask(task)
            Event.ON_DID_CONFIRMED -> didConfirmedTask.collectTask(task)
            Event.ON_FEED_DRAWN -> feedDrawnTask.collectTask(task)
            Event.ON_FEED_DRAWN_WITH_DID -> feedDrawnWithDidTask.collectTask(task)
            Event.ON_MAIN_VISIBLE -> mainVisibleTask.collectTask(task)
            Event.ON_MAIN_VISIBLE_WITH_DID -> mainVisibleWithDidTask.collectTask(task)
            else -> {
            }
        }
        TaskLogger.log("[TaskManager] Task [" + task.getTaskName() + "] is collected")
    }

    /**
     * Has no once-only guard: each call dispatches the settings tasks and starts the settings
     * graph again.
     */
    override fun onSettingsUpdated() {
        TaskLogger.log("[TaskManager] Time[onSettingsUpdated] Arrived.")
        settingsUpdatedTask.dispatch()
        TaskGraphFactory.getTaskGraph(TaskGraphFactory.Type.SETTINGS).start()
    }

    override fun onDidConfirmed() {
        // An empty server device id returns without setting the flag, so a later call can still
        // confirm.
        if (StringUtils.isEmpty(AppLog.getServerDeviceId())) {
            return
        }
        if (didConfirmed) {
            return
        }
        didConfirmed = true

        // Example: elapsedRealtime 5000 with a positive cold launch type and appPeriod 1200 gives
        // 3800; a zero or negative type subtracts permissionDelay instead.
        if (AppLaunchMonitor.isNewUserFirstLaunch()) {
            StartupTrace.metrics.didConfirmedDuration =
                SystemClock.elapsedRealtime() - if (AbClientExperiments.coldLaunchType() > 0) StartupTrace.metrics.appPeriod else StartupTrace.metrics.permissionDelay
        }
        TaskLogger.log("[TaskManager] Time[onDidConfirmed] Arrived.")
        didConfirmedTask.dispatch()
        postDidConfirmedLog()
        // VideoInitTask runs directly on the calling thread before the combined events are
        // checked.
        VideoInitTask(0).run()
        onFeedDrawnWithDid()
        onMainVisibleWithDid()
    }

    override fun onFeedDrawn() {
        // Repeat calls return; the flag is set before dispatching so the combined checks below see
        // it.
        if (TaskScheduler.feedDrawn) {
            return
        }
        TaskScheduler.feedDrawn = true
        TaskLogger.log("[TaskManager] Time[onFeedDrawn] Arrived.")
        feedDrawnTask.dispatch()
        onFeedDrawnWithDid()
        onMainVisibleInternal()
    }

    override fun onMainVisible() {
        if (TaskScheduler.mainVisible) {
            return
        }
        TaskScheduler.mainVisible = true
        onMainVisibleInternal()
    }
}
