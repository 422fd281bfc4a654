/*
 * Implements a singleton facade that times user scenes and reports errors and time costs for them.
 * It also holds registered interceptors and shared parameter maps. Each public call copies the
 * caller's JSON on the calling thread and records a debug trace when DEBUG is on. It then queues
 * the real work on TaskExecutor, where the task checks the ConfigHolder switches. Until init marks
 * hasInit, queued work passes those checks regardless of the switches. Call init with a context
 * before changing userFlag, because the userFlag observer needs the app context that init stores;
 * release undoes init's state.
 */
package com.tt.android.qualitystat

import android.content.Context
import android.os.Looper
import com.tt.android.qualitystat.util.DebugTracer
import com.tt.android.qualitystat.executor.TaskExecutor
import com.tt.android.qualitystat.base.AppContextHolder
import com.tt.android.qualitystat.base.EventParams
import com.tt.android.qualitystat.base.StatLogger
import com.tt.android.qualitystat.base.MonitorReporter
import com.tt.android.qualitystat.base.ReportDispatcher
import com.tt.android.qualitystat.error.ErrorStatReporter
import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.config.ConfigStore
import com.tt.android.qualitystat.config.QualityFlag
import com.tt.android.qualitystat.config.StatConfig
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.constants.SystemScene
import com.tt.android.qualitystat.duration.TimeAxisManager
import com.tt.android.qualitystat.duration.TimeCostReporter
import com.tt.android.qualitystat.report.ErrorInterceptor
import com.tt.android.qualitystat.report.IQualityStatInterceptor
import com.tt.android.qualitystat.report.LogDelegate
import com.tt.android.qualitystat.report.QualityStatInterceptor
import com.tt.android.qualitystat.report.ReportDelegate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import org.json.JSONObject

object UserStat {
    /**
     * Joins the fields of debug trace strings, e.g. scene "login" with description "ok" is
     * recorded as "login|ok".
     */
    private const val LOG_SEPARATOR = "|"

    /**
     * Set to true at the very start of init's body via getAndSet, so a later init returns early
     * even if the first one threw inside its try block; only release sets it back to false.
     */
    internal var hasInit = AtomicBoolean(false)

    /**
     * debug模式，通过[debugMode]开启或关闭
     */
    internal var DEBUG = false

    /**
     * Keyed by either ErrorInterceptor or QualityStatInterceptor; each LinkedHashSet keeps
     * insertion order and ignores an interceptor already present by equality.
     */
    internal val interceptorMaps: ConcurrentHashMap<Class<out IQualityStatInterceptor>, LinkedHashSet<IQualityStatInterceptor>> = ConcurrentHashMap()

    @Deprecated("重要：本接口属于实现性质，随时可能调整或废弃")
    var userFlag: QualityFlag by Delegates.observable(QualityFlag.create()) { _, old, new ->
        StatLogger.info("UserFlag change: [$old] -> [$new]")
        // The observer runs after the new value is already assigned, so without a context the flag
        // still changes in memory but is not persisted; with DEBUG on, the error is thrown out of
        // the setter.
        if (AppContextHolder.get() == null) {
            if (DEBUG) {
                throw ExceptionInInitializerError("Your have not set AppContext ! " + "Maybe you should call UserStat.init(config,context) instead of UserStat.init(config)!")
            } else {
                StatLogger.error("Your have not set AppContext ! " + "Maybe you should call UserStat.init(config,context) instead of UserStat.init(config)!")
            }
        } else {
            // Persisting the old-to-new change happens on the executor, not on the thread that
            // assigned the flag.
            TaskExecutor.execute {
                ConfigStore.updateUserFlag(old, new)
            }
        }
    }

    @JvmStatic
    var sessionFlag: QualityFlag = QualityFlag.create()

    const val EXTRA_DESCRIPTION = "up_description"
    const val EXTRA_ERROR_REASON = "error_reason"
    const val EXTRA_KEY_END_DES = "end_des"
    const val EXTRA_KEY_START_DES = "start_des"

    /**
     * Shared mutable maps; within this file they are only cleared, by release.
     */
    @JvmStatic
    val commonExtraParams: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    @JvmStatic
    val commonCategoryParams: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    @JvmStatic
    val commonMetricParams: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * 埋点打印回调
     *
     */
    @JvmStatic
    var logDelegate: LogDelegate? = null

    /**
     * 日志上报回调
     *
     */
    @JvmStatic
    var reportDelegate: ReportDelegate? = null


    /**
     * Add a stat interceptor.
     *
     * @param interceptor IQualityStatInterceptor this only allows ErrorInterceptor or QualityStatInterceptor
     */
    @JvmStatic
    fun addStatInterceptor(interceptor: IQualityStatInterceptor) {
        // A subclass of either interceptor type is filed under that base class; an object
        // implementing both lands under ErrorInterceptor because that branch is tested first.
        val key: Class<out IQualityStatInterceptor> = when (interceptor) {
            is ErrorInterceptor -> ErrorInterceptor::class.java
            is QualityStatInterceptor -> QualityStatInterceptor::class.java
            else -> throw IllegalArgumentException("Param is invalid! " + "Param MUST be child of IQualityStatInterceptor!")
        }
        // The set for a key is created on its first add.
        val interceptors = interceptorMaps.getOrPut(key) { LinkedHashSet() }
        interceptors.add(interceptor)

        StatLogger.info("addStatInterceptor, key=$key, current size=${interceptorMaps[key]?.size}")
    }

    /**
     * Shallow copy of [json].
     */
    private fun copy(json: JSONObject?): JSONObject? {
        // Null passes through, so queued work sees a null extra.
        if (json == null) {
            return null
        }
        val target = JSONObject()
        // Copies top-level entries only; nested JSONObject or JSONArray values stay shared with
        // the caller's object.
        return json.run {
            names()?.apply { }
            for (key in keys()) {
                target.put(key, opt(key))
            }
            target
        }
    }

    @JvmStatic
    fun debugMode(enabled: Boolean) {
        StatLogger.info("debugMode set to $enabled")
        DEBUG = enabled
    }

    @JvmStatic
    fun getLastEventTimeCost(scene: IUserScene?): Long {
        return TimeAxisManager.getElapsedTime(scene)
    }

    @Deprecated("use UserStat.init(config, context) instead")
    @JvmStatic
    fun init(config: StatConfig?) {
        // A null config is only logged; the two-argument init then falls back to the default
        // config.
        if (config == null) {
            StatLogger.error("StatConfig should not be null!")
        }
        // With no context, init loads no flags and never stores the config.
        init(config, null)
    }

    @JvmStatic
    fun init(config: StatConfig? = null, context: Context?) {
        if (DEBUG) {
            DebugTracer.record()
        }

        // Running on the main thread is only logged; init still continues.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            StatLogger.error("UserStat.init should call NOT in main thread")
        }

        // getAndSet checks and marks in one atomic step, so concurrent init calls run the body at
        // most once.
        if (hasInit.getAndSet(true)) {
            StatLogger.warn("ttquality stat sdk has init already!")
            return
        }

        try {
            val statConfig = config ?: StatConfig.createDefault()
            var configVersionChanged = false

            // Flag loading and config persistence need a context; AppContextHolder is set first so
            // the userFlag observer triggered below finds it.
            if (context != null) {
                AppContextHolder.set(context)

                val userFlagBuilder = QualityFlag.Builder()
                val sessionFlagBuilder = QualityFlag.Builder()
                // Stored user flag merged with the config's user settings; assigning userFlag
                // fires the observer, which queues persistence of the change.
                userFlagBuilder.add(ConfigStore.loadUserFlag())
                userFlagBuilder.add(statConfig.userSettings())
                sessionFlagBuilder.add(statConfig.sessionSettings())
                userFlag = userFlagBuilder.build()
                val oldStatConfig = ConfigStore.loadStatConfig()
                configVersionChanged = oldStatConfig.version() != statConfig.version()
                // Adds to the session flag a flag derived from the old and new config versions.
                sessionFlagBuilder.add(QualityFlag.Builder().diff(oldStatConfig.version(), statConfig.version()).build())
                ConfigStore.saveStatConfig(statConfig)
                sessionFlag = sessionFlagBuilder.build()
                StatLogger.info("Init flag DONE, userFlag= $userFlag, sessionFlag= $sessionFlag")
            }

            StatLogger.info("UserStat init by config: $statConfig , DEBUG= $DEBUG")
            // Config is installed before the monitor switch report and the flush of cached events,
            // so both see the new switches.
            ConfigHolder.setConfig(statConfig)
            MonitorReporter.reportMonitorSwitchIfNeed(configVersionChanged)
            ReportDispatcher.flushCachedEvents()
            // Starts queued before init passed the gate regardless of the switches, so with
            // reporting off the time axis is emptied here.
            if (!ConfigHolder.isReportEnabled()) {
                StatLogger.info("Report switch off , clear all time event in TimeAxisManager!")
                TimeAxisManager.clear()
            }
        } catch (e: Exception) {
            StatLogger.error(e.toString())
        }
    }


    @JvmStatic
    fun onEventEnd(scene: IUserScene, endDescription: String) {
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$endDescription")
        }

        TaskExecutor.execute {
            // Runs when reporting is enabled, or while hasInit is false; e.g. after init with
            // reporting off, the end is dropped.
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                val extra = JSONObject().apply {
                    put(EXTRA_DESCRIPTION, endDescription)
                    put(EXTRA_KEY_END_DES, endDescription)
                }
                TimeAxisManager.end(scene, extra)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEventEnd(scene: IUserScene, extra: JSONObject? = null) {
        // The copy is taken before queuing, so the caller changing top-level keys afterwards does
        // not alter the queued event.
        val copyExtra = copy(extra)
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$copyExtra")
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.end(scene, copyExtra)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEventEndWithError(
        scene: IUserScene,
        operationType: String,
        isNetworkError: Boolean,
        errorReason: String,
        extra: JSONObject? = null
    ) {
        // The trace uses the caller's original extra; the copy is taken afterwards.
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$errorReason$LOG_SEPARATOR$extra")
        }

        val copyExtra = copy(extra)
        TaskExecutor.execute {
            // Built on every call: the copied extra plus end_with_error=1 and error_reason, used
            // for both the error report and the end.
            val processedExtra = EventParams()
                .addExtra(copyExtra)
                .put("end_with_error", 1)
                .put(EXTRA_ERROR_REASON, errorReason)
                .build()

            if (ConfigHolder.isErrorReportEnabled() || !hasInit.get()) {
                // An error with no pending start for the scene is dropped with a warning; this
                // check runs before TimeAxisManager.end is called for the same scene below.
                if (!TimeAxisManager.hasPendingStart(scene)) {
                    StatLogger.warn("No matched START event , Ignore this error: $errorReason")
                } else {
                    ErrorStatReporter.reportError(
                        scene,
                        operationType,
                        if (isNetworkError) "Network" else "Other",
                        processedExtra
                    )
                }
            }

            // Ending uses the general report switch, separate from the error switch; with error
            // reporting off but reporting on, the scene still ends with the error-marked extra.
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.end(scene, processedExtra)
            }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("USE onEventEndWithError instead")
    @JvmStatic
    @JvmOverloads
    fun onEventFail(scene: IUserScene, extra: JSONObject? = null) {
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$extra")
        }

        val copyExtra = copy(extra)
        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.end(scene, copyExtra)
            }
        }
    }

    @JvmStatic
    fun onEventStart(scene: IUserScene, startDescription: String) {
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$startDescription")
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                val data = JSONObject().apply {
                    put(EXTRA_DESCRIPTION, startDescription)
                    put(EXTRA_KEY_START_DES, startDescription)
                }
                TimeAxisManager.start(scene, data)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEventStart(scene: IUserScene, extra: JSONObject? = null) {
        val copyExtra = copy(extra)
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$copyExtra")
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.start(scene, copyExtra)
            }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("USE onEventEnd instead")
    @JvmStatic
    @JvmOverloads
    fun onEventSuccess(scene: IUserScene, extra: JSONObject? = null) {
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$extra")
        }

        val copyExtra = copy(extra)
        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.end(scene, copyExtra)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onSceneInvisible(scene: IUserScene = SystemScene.Page) {
        if (DEBUG) {
            DebugTracer.record(scene.scene)
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.pause(scene)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onSceneVisible(scene: IUserScene = SystemScene.Page) {
        if (DEBUG) {
            DebugTracer.record(scene.scene)
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                TimeAxisManager.resume(scene)
            }
        }
    }

    /**
     * Remove all interceptors when [interceptor] is null, else remove all interceptors
     * of the same type as [interceptor].
     */
    @JvmStatic
    fun removeAllInterceptor(interceptor: IQualityStatInterceptor?) {
        if (interceptor == null) {
            interceptorMaps.clear()
            return
        }

        val key: Class<out IQualityStatInterceptor> = when (interceptor) {
            is ErrorInterceptor -> ErrorInterceptor::class.java
            is QualityStatInterceptor -> QualityStatInterceptor::class.java
            else -> throw IllegalArgumentException("Param is invalid! " + "Param MUST be child of IQualityStatInterceptor!")
        }
        // Drops the whole set for that type, so the log that follows reports a size of null.
        interceptorMaps.remove(key)
        StatLogger.info("removeAllInterceptor, key=$key, current size=${interceptorMaps[key]?.size}")
    }

    /**
     * Remove a certain interceptor.
     */
    @JvmStatic
    fun removeStatInterceptor(interceptor: IQualityStatInterceptor) {
        val key: Class<out IQualityStatInterceptor> = when (interceptor) {
            is ErrorInterceptor -> ErrorInterceptor::class.java
            is QualityStatInterceptor -> QualityStatInterceptor::class.java
            else -> throw IllegalArgumentException("Param is invalid! " + "Param MUST be child of IQualityStatInterceptor!")
        }

        // getOrPut means removing from a type with no set leaves an empty set registered under
        // that key.
        val interceptors = interceptorMaps.getOrPut(key) { LinkedHashSet() }
        interceptors.remove(interceptor)

        StatLogger.info("removeStatInterceptor, key=$key, current size=${interceptorMaps[key]?.size}")
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(
        scene: IUserScene,
        operationType: String,
        type: String,
        errorReason: String? = null,
        extra: JSONObject? = null
    ) {
        if (DEBUG) {
            DebugTracer.record("${scene.scene}$LOG_SEPARATOR$operationType$LOG_SEPARATOR$type$LOG_SEPARATOR$errorReason${LOG_SEPARATOR}$extra")
        }

        val copyExtra = copy(extra)
        TaskExecutor.execute {
            // Gated by the error switch rather than the general report switch.
            if (ConfigHolder.isErrorReportEnabled() || !hasInit.get()) {
                val processedExtra = EventParams()
                    .addExtra(copyExtra)
                    .put(EXTRA_ERROR_REASON, errorReason)
                    .build()
                ErrorStatReporter.reportError(scene, operationType, type, processedExtra)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(
        scene: IUserScene,
        operationType: String,
        isNetworkError: Boolean,
        errorReason: String? = null,
        extra: JSONObject? = null
    ) {
        val copyExtra = copy(extra)
        TaskExecutor.execute {
            // This task calls the String overload, which copies again, records its trace from the
            // executor thread and queues a second task, so the report takes two executor hops.
            reportError(scene, operationType, if (isNetworkError) "Network" else "Other", errorReason, copyExtra)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportTimeCost(scene: IUserScene, foregroundCost: Int, extra: JSONObject? = null) {
        val copyExtra = copy(extra)
        if (DEBUG) {
            // foregroundCost is shown in the trace as milliseconds.
            DebugTracer.record("${scene.scene}(cost $foregroundCost ms)$LOG_SEPARATOR$copyExtra")
        }

        TaskExecutor.execute {
            if (ConfigHolder.isReportEnabled() || !hasInit.get()) {
                // The extra is passed by name; the copied extra, not the caller's, reaches
                // TimeCostReporter.
                TimeCostReporter.reportTimeCost(scene, foregroundCost, extra = copyExtra)
            }
        }
    }

    internal fun release() {
        // Acts only when initialized; getAndSet resets the flag, so a second release does nothing.
        if (hasInit.getAndSet(false)) {
            commonCategoryParams.clear()
            commonMetricParams.clear()
            commonExtraParams.clear()
            interceptorMaps.clear()

            ConfigHolder.reset()
            TimeAxisManager.clear()
            if (AppContextHolder.get() != null) {
                ConfigStore.clear()
                userFlag = QualityFlag.create()
                sessionFlag = QualityFlag.create()
                AppContextHolder.clear()
            }

            StatLogger.debug("UserStat has released ！")
        }
    }
}
