/*
 * Measures frame rate across activity switches, using the FPS monitor that QualityProxy supplies.
 * When an activity pauses, its name is stored and monitoring starts for one shared "page_launch"
 * event. When an activity resumes, the measurement is cancelled if it is the same activity, or
 * ended under a "previous|current" label if it is a different one. A pause must come before the
 * matching resume for a measurement to exist.
 */
package com.alvabex.quality.specific.fps

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.common.utility.Logger
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.FpsException
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.alvabex.quality.specific.base.QualityProxy

private const val FPS_PAGE_LAUNCH = "page_launch"

class ActivityFpsLifecycle : Application.ActivityLifecycleCallbacks {
    private var previousActivityName: String? = null
    private var currentActivityName: String? = null


    /**
     * The monitor is looked up on first use, which is the first pause.
     */
    private val mFpsMonitor: IFpsMonitor by lazy {
        QualityProxy.fpsMonitor
    }
    /**
     * This one event object is reused for every switch, so a start while it is still running
     * throws FpsException.
     */
    private val fpsEvent = FpsEvent(FPS_PAGE_LAUNCH)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {

        previousActivityName = activity.localClassName
        // 开始监控
        try {
            mFpsMonitor.startWithEvent(fpsEvent)
        } catch (e: FpsException) {
            if (Logger.debug()) {
                Logger.e("Launch", "SplashActivity.onResume: fpsmonitor start error.", e)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityName = activity.localClassName
        // If no pause has been seen yet, previousActivityName is null and the label reads
        // "null|Current"; ending an event that never started is ignored by the quiet call.
        if (previousActivityName == currentActivityName) {
            mFpsMonitor.cancelWithEventQuietly(fpsEvent)
        } else {
            // For example, pausing ListActivity and resuming DetailActivity labels the event
            // "ListActivity|DetailActivity".
            fpsEvent.pageName = "$previousActivityName|$currentActivityName"
            mFpsMonitor.endWithEventQuietly(fpsEvent, null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }


    override fun onActivityStopped(activity: Activity) {

    }


}
