package com.alvabex.lib.track

import org.json.JSONObject

/**
 * Sends a finished event (name and params) to the app's event log.
 */
interface IEventSender {
    fun onEvent(name: String, extra: JSONObject?)
}
