package com.tt.android.qualitystat.base

import com.tt.android.qualitystat.config.QualityFlag
import org.json.JSONObject

/**
 * Merges report parameters from maps, JSON objects, flags and single values into one JSON.
 */
class ParamBuilder {
    private val json = JSONObject()

    fun add(map: Map<String, Any>?): ParamBuilder {
        map?.forEach { (key, value) -> json.put(key, value) }
        return this
    }

    fun add(other: JSONObject?): ParamBuilder {
        other?.keys()?.forEach { key -> json.put(key, other.opt(key)) }
        return this
    }

    fun add(flag: QualityFlag?): ParamBuilder {
        flag?.values()?.forEach { (key, value) -> json.put(key, value) }
        return this
    }

    fun add(key: String, value: Any?): ParamBuilder {
        json.put(key, value)
        return this
    }

    fun build(): JSONObject = json
}
