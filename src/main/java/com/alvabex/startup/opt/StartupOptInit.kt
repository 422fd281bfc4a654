/*
 * Connects a startup-task framework to the app's own logging, device grading and event reporting,
 * then sets up launch-time network monitoring. init installs a log listener, a device-class
 * provider that maps the catower device situation onto DeviceClassification, and a trace reporter
 * that turns field maps into JSON events. In the main process it also logs the device class once
 * launch finishes. initNetworkMonitor adds NetworkInterceptor to ServiceFactory when
 * NetworkMonitorSwitch is on, removes it once launch finishes, and schedules an upload of the
 * recorded URLs. Both entry points set the application on AppContextHolder first, so either one
 * can run alone.
 */
package com.alvabex.startup.opt

import android.app.Application
import com.bytedance.catower.DeviceSituation
import com.bytedance.catower.SituationDispatcher
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.network.ServiceFactory
import com.alvabex.base.opt.AppContextHolder
import com.alvabex.base.opt.Delay
import com.alvabex.base.opt.DeviceClassification
import com.alvabex.base.opt.Event
import com.alvabex.base.opt.Task
import com.alvabex.base.opt.TaskLogger
import com.alvabex.base.opt.TaskScheduler
import com.alvabex.base.opt.TraceReporter
import com.alvabex.base.opt.network.StartupNetworkMonitor
import com.alvabex.framework.ui.AbsApplication
import org.json.JSONObject

object StartupOptInit {

    @JvmStatic
    fun init(application: Application) {
        AppContextHolder.instance.setApplication(application)
        // The listener's body is empty, so this listener drops every message it receives.
        TaskLogger.setListener(object : TaskLogger.Listener {
            override fun log(message: String) {
            }
        })
        TaskLogger.log("[TaskOptInit] init task manager")
        DeviceClassification.setProvider(object : DeviceClassification.Provider {
            override fun getClassification(): DeviceClassification.DeviceClass {
                val situation = SituationDispatcher.situation.deviceSituation
                // The when has no else branch, so adding a DeviceSituation constant breaks
                // compilation until it is mapped here.
                val deviceClass = when (situation) {
                    DeviceSituation.Unknown -> DeviceClassification.DeviceClass.Unknown
                    DeviceSituation.High -> DeviceClassification.DeviceClass.High
                    DeviceSituation.Middle -> DeviceClassification.DeviceClass.Middle
                    DeviceSituation.MiddleLow -> DeviceClassification.DeviceClass.MiddleLow
                    DeviceSituation.Low -> DeviceClassification.DeviceClass.Low
                }
                return deviceClass
            }
        })
        TraceReporter.setReporter(object : TraceReporter.Reporter {
            override fun trace(key: String, map: Map<String, Any?>?) {
                // A null map sends no event, while an empty map sends the event with an empty JSON
                // object.
                if (map != null) {
                    val jsonObj = JSONObject()
                    map.forEach { (key, value) ->
                        jsonObj.put(key, value)
                    }
                    // The destructured key inside forEach shadows the parameter only within the
                    // lambda, so the event name here is still the outer key.
                    AppLogCompat.onEventV3(key, jsonObj)
                }
            }
        })
        val application1 = AbsApplication.getInst()
        // Only the main process logs the device class after launch.
        if (application1.isMainProcess) {
            AppLaunchMonitor.runTaskAfterLaunchFinished(MainProcessRunnable)
        }
    }

    @JvmStatic
    fun initNetworkMonitor(app: Application) {
        AppContextHolder.instance.setApplication(app)
        TaskLogger.log("[TaskOptInit] init network monitor")
        // The interceptor is added only when the switch reports enabled for this launch.
        StartupNetworkMonitor.runIfEnabled(NetworkMonitorSwitch) {
            ServiceFactory.add(NetworkInterceptor)
        }
        // The interceptor is only needed while the app is starting up
        AppLaunchMonitor.runTaskAfterLaunchFinished {
            // Removal is scheduled even when the switch was off and nothing was added.
            StartupNetworkMonitor.runSafely {
                ServiceFactory.remove(NetworkInterceptor)
            }
        }
        // The upload waits for the ON_FEED_DRAWN event plus the TWO_MINUTES delay and does not
        // need the UI thread.
        TaskScheduler.schedule(object : Task(Event.ON_FEED_DRAWN, Delay.TWO_MINUTES) {
            override fun needUiThread(): Boolean {
                return false
            }

            override fun getTaskName(): String {
                return "startup_network_monitor_upload"
            }

            override fun run() {
                StartupNetworkMonitor.upload()
            }

        })
    }

    // Startup requests are monitored on the launches sampled for startup reports (bucket 1 of 10).
    private object NetworkMonitorSwitch : StartupNetworkMonitor.Switch {
        override fun isEnabled(): Boolean {
            return StartupTrace.metrics.bucket == 1
        }
    }

    // Once launch has finished, logs the device class the task dispatchers were tuned for.
    private object MainProcessRunnable : Runnable {
        override fun run() {
            TaskLogger.log("[TaskOptInit] launch finished, device class " + DeviceClassification.getDeviceClassify())
        }
    }

    // Records the URL of every request made through the network stack
    private object NetworkInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
            val request = chain.request()
            // A null request records a null URL and is still passed on to proceed.
            StartupNetworkMonitor.record(request?.url)
            return chain.proceed(request)
        }

    }
}
