package com.alvabex.lib.track.event

import com.alvabex.lib.track.convert.NodeTracer
import org.json.JSONObject

/**
 * Logs each sent event through NodeTracer's logger while tracing is on.
 */
class EventNameLogger : EventReporter {
    override fun report(event: String?, extra: JSONObject?) {
        if (NodeTracer.DEBUG) {
            NodeTracer.LOGGER?.invoke("event $event $extra")
        }
    }
}
