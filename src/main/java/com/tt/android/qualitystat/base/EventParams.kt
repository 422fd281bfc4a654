package com.tt.android.qualitystat.base

import org.json.JSONObject

/**
 * Builds an event's extra JSON: given extra fields first, then single values on top.
 */
class EventParams {
    private val json = JSONObject()

    fun addExtra(extra: JSONObject?): EventParams {
        extra?.keys()?.forEach { key -> json.put(key, extra.opt(key)) }
        return this
    }

    fun putExtra(extra: JSONObject?): EventParams = addExtra(extra)

    fun put(key: String, value: Any?): EventParams {
        json.put(key, value)
        return this
    }

    fun build(): JSONObject = json
}
