package com.alvabex.quality.protocol

import org.json.JSONObject

/**
 * An IJSONBuilder over one JSONObject; a null value removes the key.
 */
open class JsonObjBuilder : IJSONBuilder {
    private val json = JSONObject()

    override fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    override fun toJson(): JSONObject = json
}
