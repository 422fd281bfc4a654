/*
 * Stores and reads long-video values in a PlayEntity's business model, a HashMap with string keys;
 * writers store the updated map back, and readers fall back to defaults.
 */
package com.alvabex.feature.longvideo.params

import android.text.TextUtils
import com.alvabex.longvideo.entity.Episode
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONObject

inline fun PlayEntity?.setEpisode(item: Episode?) = setParams("episode", item)

inline fun PlayEntity?.setEpTitle(item: String?) = setParams("lv_key_ep_title", item ?: "")

/**
 * A null receiver does nothing, a null value removes the key, and an existing model must be a
 * HashMap.
 */
fun PlayEntity?.setParams(key: String, value: Any?) {
    if (this == null) return
    var map = getBusinessModel(Map::class.java)
    map = when (map) {
        null -> hashMapOf<String, Any>()
        else -> map as HashMap<String, Any>
    }
    if (value == null) map.remove(key)
    else map[key] = value
    setBusinessModel(map)
}

fun PlayEntity?.isListPlay(): Boolean {
    // Returns false when the entity or model is null, the flag is missing or not a Boolean, or
    // reading throws.
    return try {
        this?.getBusinessModel(Map::class.java)?.let {
            (it as? HashMap<String, Any>)?.get("list_play") as? Boolean
        } ?: false
    } catch (e: java.lang.Exception) {
        false
    }
}

fun PlayEntity?.getEpisode(): Episode? {
    return try {
        this?.getBusinessModel(Map::class.java)
            ?.let { it as? HashMap<String, Any> }?.get("episode") as? Episode
    } catch (e: Exception) {
        null
    }
}

// Maps the impr_type of a log_pb to its enter_from value
private val imprTypeToEnterFrom: HashMap<String, String> = HashMap()

fun PlayEntity?.setEnterFrom(enterFrom: String) = setParams("lv_key_enter_from", enterFrom)

/**
 * Returns the mapped value for a non-empty impr_type found in imprTypeToEnterFrom; any other case,
 * including an exception, gives an empty string.
 */
fun getEnterFromLogPb(logPb: JSONObject): String {
    return try {
        val imprType = logPb.optString("impr_type", "")
        if (!TextUtils.isEmpty(imprType) && imprTypeToEnterFrom.containsKey(imprType)) {
            imprTypeToEnterFrom[imprType]!!
        } else ""
    } catch (e: Throwable) {
        ""
    }
}
