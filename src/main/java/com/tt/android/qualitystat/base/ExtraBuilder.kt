package com.tt.android.qualitystat.base

import org.json.JSONObject

/**
 * Merges the extras of up to `capacity` events into one JSON; a later event's field wins.
 */
class ExtraBuilder(private val capacity: Int) {
    private val parts = ArrayList<JSONObject>(capacity)

    fun add(extra: JSONObject?): ExtraBuilder {
        if (extra != null && parts.size < capacity) {
            parts.add(extra)
        }
        return this
    }

    fun build(): JSONObject {
        val json = JSONObject()
        for (part in parts) {
            part.keys().forEach { key -> json.put(key, part.opt(key)) }
        }
        return json
    }
}
