/*
 * Acts as the video engine's data-loader callback and passes its log and notification traffic on
 * to an SDK monitor and to the preload and prepare managers. init builds the monitor and must run
 * first: onLogInfo dereferences monitor with !!, so a log that arrives earlier throws inside its
 * try block and is dropped without trace. onLogInfo passes ordinary logs through by type and
 * splits heart beats into a common-metrics event and a classified-cost event. onNotify and
 * onTaskProgress route numeric codes to the preload and prepare managers, and onNotify also stores
 * the latest speed sample. Each method first offers its call to __fixer_ly06__.
 */
package com.alvabex.landscape.video.specific.engine

import android.content.Context
import com.bytedance.common.utility.Logger
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.common.utility.tools.SafelyLibraryLoader
import com.alvabex.landscape.video.specific.preload.VideoPreloadManager
import com.alvabex.landscape.video.specific.prepare.VideoPrepareManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoInfoCollector
import com.ss.ttvideoengine.utils.DataLoaderCDNLog
import com.ss.ttvideoengine.utils.Error
import org.json.JSONArray
import org.json.JSONObject

object SdkMonitorDataLoaderListener : DataLoaderListener {
    // Hotfix hook: a non-null fix result replaces the method's own result.
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    // Supplies no session id to the SDK monitor.
    private object CommonParams2 : SDKMonitor.IGetCommonParams {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * With no hook result this returns null, and the Nothing? return type means null is the
         * only value it can return on its own.
         */
        override fun getSessionId(): Nothing? {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue =
                    fix.fix("getSessionId", "()Ljava/lang/Void;", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Nothing?
                }
            }

            return null
        }
    }

    /**
     * Assigned only at the end of init and read by onLogInfo; it stays null until init has
     * completed.
     */
    private var monitor: SDKMonitor? = null
    /**
     * Guards init so that repeated calls return early; it is set last, so an attempt that returned
     * or threw earlier leaves it false and a later call tries again.
     */
    private var initialized: Boolean = false
    /**
     * Written with the wall-clock time of each code-2 notification in onNotify.
     */
    private var lastNotifyTime: Long = 0
    /**
     * Starts at -1 until the first code-2 notification in onNotify overwrites it.
     */
    private var downloadSpeed = -1f

    fun init(
        ctx: Context,
        deviceId: String?,
        channel: String?,
        appVersion: String?,
        hostAid: Int
    ) {
        val fix = __fixer_ly06__
        // In this Unit method the hook's result only decides whether the body runs: no hook or a
        // null result runs it, and any non-null result skips it. onLogInfo, onNotify and
        // onTaskProgress follow the same rule.
        if (fix == null || fix.fix(
                "init",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
                this,
                arrayOf<Any?>(ctx, deviceId, channel, appVersion, hostAid)
            ) == null
        ) {
            if (initialized) {
                return
            }
            // With org.json, putting a null value removes the key, so a null deviceId, channel or
            // appVersion is simply missing from customInfo rather than stored as null.
            val customInfo = JSONObject()
            try {
                customInfo.put("device_id", deviceId)
                customInfo.put("host_aid", hostAid)
                customInfo.put("channel", channel)
                customInfo.put("app_version", appVersion)
            } catch (e: Exception) {
                // Returning here leaves initialized false, so the monitor is not built and a later
                // call can try again.
                return
            }

            val configUrl = ArrayList<String>()
            configUrl.add("https://monitor.example/monitor/appmonitor/v2/settings")
            // The config and report URL lists are registered for the app id before
            // SDKMonitorUtils.init runs with that same id.
            SDKMonitorUtils.setConfigUrl("YOUR_MONITOR_APP_ID", configUrl)
            val reportUrl = ArrayList<String>()
            reportUrl.add("https://monitor.example/monitor/collect/")
            SDKMonitorUtils.setDefaultReportUrl("YOUR_MONITOR_APP_ID", reportUrl)
            // The application context is passed, so the monitor singleton does not keep a
            // reference to a short-lived Context such as an Activity.
            SDKMonitorUtils.init(
                ctx.applicationContext,
                "YOUR_MONITOR_APP_ID",
                customInfo,
                CommonParams2
            )
            // Fetches the instance for the id that was just initialized; this is the object that
            // onLogInfo reports to.
            monitor = SDKMonitorUtils.getInstance("YOUR_MONITOR_APP_ID")

            initialized = true
        }
    }

    override fun apiStringForFetchVideoModel(
        params: Map<String, String?>?,
        videoId: String?,
        resolution: Resolution?
    ): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "apiStringForFetchVideoModel",
                "(Ljava/util/Map;Ljava/lang/String;Lcom/ss/ttvideoengine/Resolution;)Ljava/lang/String;",
                this,
                arrayOf<Any?>(params, videoId, resolution)
            )
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        // Without a hook result the engine receives an empty string, not null.
        return ""
    }

    override fun authStringForFetchVideoModel(videoId: String, resolution: Resolution): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "authStringForFetchVideoModel",
                "(Ljava/lang/String;Lcom/ss/ttvideoengine/Resolution;)Ljava/lang/String;",
                this,
                arrayOf<Any?>(videoId, resolution)
            )
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        // Logs the requested video id and resolution, then returns the same empty string as
        // apiStringForFetchVideoModel.
        Logger.d(
            "SdkMonitorDataLoaderListener",
            "authStringForFetchVideoModel2 videoId is : $videoId resolution is : $resolution"
        )
        return ""
    }

    override fun dataLoaderError(key: String?, errorType: Int, error: Error?) {
    }

    override fun getCheckSumInfo(key: String?): String? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "getCheckSumInfo",
                "(Ljava/lang/String;)Ljava/lang/String;",
                this,
                arrayOf<Any?>(key)
            )
            if (fixValue != null) {
                return fixValue.value as String?
            }
        }
        // Without a hook result no checksum information is supplied.
        return null
    }

    override fun getCustomHttpHeaders(url: String?): HashMap<String, String?>? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "getCustomHttpHeaders",
                "(Ljava/lang/String;)Ljava/util/HashMap;",
                this,
                arrayOf<Any?>(url)
            )
            if (fixValue != null) {
                return fixValue.value as HashMap<String, String?>?
            }
        }
        // Without a hook result no extra headers are supplied for any URL.
        return null
    }

    override fun loadLibrary(libraryName: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "loadLibrary",
                "(Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(libraryName)
            )
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        // Delegates the load to SafelyLibraryLoader under a fixed package name and returns its
        // success flag unchanged.
        return SafelyLibraryLoader.loadLibrary(
            "com.ss.mediakit.medialoaderp2plib", libraryName
        )
    }

    override fun onLoadProgress(progress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {
    }

    override fun onLogInfo(what: Int, logType: String, log: JSONObject?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onLogInfo",
                "(ILjava/lang/String;Lorg/json/JSONObject;)V",
                this,
                arrayOf<Any?>(what, logType, log)
            ) == null
        ) {
            try {
                // Any log type other than heart_beat is sent as one event of that type, with the
                // log as its second argument.
                if (logType != "heart_beat") {
                    monitor!!.monitorEvent(logType, log, null, null)

                    return
                }

                // Heart beats are split into common metrics and the classified cost list.
                val commonParams = JSONObject()
                var classifiedCost: JSONArray? = null
                var key: String
                // A null or empty log skips the loop and leaves commonParams empty and
                // classifiedCost null.
                if (log != null && log.length() > 0) {
                    val iterator = log.keys()

                    while (iterator.hasNext()) {
                        key = iterator.next()
                        // Only the _classified_cost key is taken out; every other key is copied
                        // into commonParams. If its value is not a JSON array, getJSONArray throws
                        // and the catch drops the whole heart beat before any event has been sent.
                        if (key == "_classified_cost") {
                            classifiedCost = log.getJSONArray(key)
                        } else {
                            commonParams.put(key, log.get(key))
                        }
                    }
                }

                val playWastDataSize = VideoInfoCollector.getInstance().playWastDataSize
                // When the log had no common keys but playback wasted data, three zero metrics are
                // added so that a common event still goes out. Example: an empty log with
                // playWastDataSize 4096 sends {_mdl_buffer_size:0, _consumed_size:0,
                // _service_time:0, _play_waste_data:4096}.
                if (playWastDataSize > 0L && commonParams.length() == 0) {
                    commonParams.put("_mdl_buffer_size", 0)
                    commonParams.put("_consumed_size", 0)
                    commonParams.put("_service_time", 0)
                }

                // With an empty log and playWastDataSize 0, commonParams stays empty and no
                // heart_beat_common event is sent.
                if (commonParams.length() > 0) {
                    commonParams.put("_play_waste_data", playWastDataSize)
                    // Unlike the other two events, the common metrics go in the third argument,
                    // with the second left null.
                    monitor!!.monitorEvent("heart_beat_common", null, commonParams, null)
                }

                // A heart beat without _classified_cost produces at most the common event.
                if (classifiedCost == null) {
                    return
                }

                val cpu = JSONObject()
                cpu.put("_classified_cost", classifiedCost)
                // The cost array is wrapped under its own key and sent as a separate event.
                // Example: {"x":1,"_classified_cost":[...]} yields heart_beat_common with {x:1,
                // _play_waste_data:N} and heart_beat_classified with {_classified_cost:[...]}.
                monitor!!.monitorEvent("heart_beat_classified", cpu, null, null)
            } catch (e: Exception) {
            }
        }
    }

    override fun onLogInfoToMonitor(what: Int, logType: String?, log: JSONObject?) {
    }

    override fun onNotify(what: Int, size: Long, time: Long, info: String?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onNotify",
                "(IJJLjava/lang/String;)V",
                this,
                arrayOf<Any?>(what, size, time, info)
            ) == null
        ) {
            // Code 8 goes to the preload manager alone, and code 9 goes to both the preload and
            // prepare managers in that order; every code other than 2, 8 and 9 is ignored.
            if (what != 2) {
                when (what) {
                    8 -> VideoPreloadManager.onDataLoaderNotifyPreloadCancelled()
                    9 -> {
                        VideoPreloadManager.onDataLoaderNotifyTriggerPreload()
                        VideoPrepareManager.notifyTriggerPrepare()
                    }
                }
            } else {
                // Speed is size times 1000 divided by time, so size 500000 with time 250 gives
                // 2,000,000.0; a time of 0 stores 0 instead of dividing by zero, which would give
                // infinity or NaN.
                this.downloadSpeed = if (time != 0L) size * 1000.0f / time else 0.0f
                this.lastNotifyTime = System.currentTimeMillis()
            }
        }
    }

    override fun onNotifyCDNLog(log: DataLoaderCDNLog?) {
    }

    override fun onNotifyCDNLog(log: JSONObject?) {
    }

    override fun onTaskProgress(info: DataLoaderHelper.DataLoaderTaskProgressInfo?) {
        val fix = __fixer_ly06__
        if (fix == null || fix.fix(
                "onTaskProgress",
                "(Lcom/ss/ttvideoengine/DataLoaderHelper\$DataLoaderTaskProgressInfo;)V",
                this,
                arrayOf<Any?>(info)
            ) == null
        ) {
            if (info != null) {
                // Only progress whose mTaskType is 2 is passed on to the preload manager; a null
                // info and any other task type are ignored.
                if (2 == info.mTaskType) {
                    VideoPreloadManager.onPreloadTaskProgress(info)
                }
            }
        }
    }
}
