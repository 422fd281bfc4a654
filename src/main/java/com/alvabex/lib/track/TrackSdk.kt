/*
 * Library entry point: init stores the event sender and starts activity tracking, and each event
 * is passed to the listed reporters before the sender.
 */
package com.alvabex.lib.track

import android.app.Application
import com.alvabex.lib.track.event.EventNameLogger
import com.alvabex.lib.track.event.EventReporter
import com.alvabex.lib.track.intent.ActivityTracker
import org.json.JSONObject

/**
 * track库入口
 */
object TrackSdk : IEventSender {

    private var sender: IEventSender? = null

    private val eventListeners = mutableListOf<EventReporter>(EventNameLogger())

    /**
     * Insertion-ordered map, handed to callers as the same mutable instance.
     */
    private val referrerKeyNameMap = linkedMapOf<String, String>()

    @JvmStatic
    fun init(application: Application, sender: IEventSender) {
        this.sender = sender
        ActivityTracker.init(application)
    }

    override fun onEvent(name: String, extra: JSONObject?) {
        eventListeners.forEach { it.report(name, extra) }
        // Before init, sender is null and events reach only the reporters.
        sender?.onEvent(name, extra)
    }

    fun getReferrerKeyNameMap(): LinkedHashMap<String, String> {
        return referrerKeyNameMap
    }
}
