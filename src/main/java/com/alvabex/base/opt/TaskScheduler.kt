package com.alvabex.base.opt

import android.os.Handler
import android.os.Looper
import com.alvabex.storage.sp.ISettingsListener
import com.alvabex.storage.sp.SettingsRegistry
import org.json.JSONObject

/**
 * Hands scheduled tasks to the app's [TaskEventListener] and delivers to it, on the main thread,
 * the events of app start from where they happen: application created ([start]), device id
 * confirmed (AppLog config update), feed drawn (launch finished), main visible (splash finished)
 * and every settings update.
 */
object TaskScheduler {

    /**
     * Set by the listener when the feed-drawn event has arrived.
     */
    @JvmStatic
    var feedDrawn = false

    /**
     * Set by the listener when the main-visible event has arrived.
     */
    @JvmStatic
    var mainVisible = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: TaskEventListener? = null

    // Tasks scheduled before the listener is set; they reach it when it is.
    private val pendingTasks = mutableListOf<Task>()

    private val settingsListener = object : ISettingsListener {
        override fun onSettingsFetched(data: JSONObject) {
            deliver { it.onSettingsUpdated() }
        }

        override fun onFetchFailed(message: String) {
        }
    }

    @JvmStatic
    @Synchronized
    fun setTaskEventListener(listener: TaskEventListener) {
        this.listener = listener
        pendingTasks.forEach { listener.collectTask(it) }
        pendingTasks.clear()
    }

    @JvmStatic
    @Synchronized
    fun schedule(task: Task) {
        val current = listener
        if (current != null) {
            current.collectTask(task)
        } else {
            pendingTasks.add(task)
        }
    }

    /**
     * The application has been created: delivers that, then whether the device id is already
     * confirmed, and from now on each settings update.
     */
    @JvmStatic
    fun start() {
        deliver { it.onApplicationCreated() }
        deliver { it.onDidConfirmed() }
        SettingsRegistry.addSettingsListener(settingsListener)
    }

    /**
     * The first feed has been drawn.
     */
    @JvmStatic
    fun onLaunchFinished() {
        deliver { it.onFeedDrawn() }
    }

    /**
     * The splash is gone and the main screen shows.
     */
    @JvmStatic
    fun onSplashFinished() {
        deliver { it.onMainVisible() }
    }

    /**
     * AppLog's config (and with it the server device id) has been updated.
     */
    @JvmStatic
    fun onConfigUpdate() {
        deliver { it.onDidConfirmed() }
    }

    private fun deliver(event: (TaskEventListener) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener?.let(event)
        } else {
            mainHandler.post { listener?.let(event) }
        }
    }
}
