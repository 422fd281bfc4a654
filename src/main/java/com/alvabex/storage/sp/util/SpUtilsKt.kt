/*
 * Helpers shared by the settings items. Two of them walk an item's parent chain to get either the
 * root key or a dotted full key. The JSON helpers parse and merge strings, and they absorb parse
 * failures instead of throwing.
 */
@file:JvmName("SpUtilsKt")

package com.alvabex.storage.sp.util

import com.alvabex.storage.sp.PrefixedSettings
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.item.IItem
import org.json.JSONObject

/**
 * Follows parent links to the topmost item. For the chain a → b → c, calling this on c returns
 * "a".
 */
internal fun IItem<*>.getRootKey(): String {
    var rootItem: IItem<*> = this
    while (rootItem.parent != null) {
        rootItem = rootItem.parent!!
    }
    return rootItem.key
}

// Drops the leading "prefix." when the prefix belongs to a registered SDK settings group.
internal fun trimSdkSettingsKey(key: String): String {
    var keyResult = key
    // Only the text before the first dot is checked. For example, "sdk.x.y" becomes "x.y" when
    // some PrefixedSettings lists "sdk".
    val index = key.indexOf('.')
    if (index < 0) {
        return keyResult
    }
    val parent = key.substring(0, index)
    for (entry in SettingsRegistry.getSettings().entries) {
        if (entry.value is PrefixedSettings) {
            if ((entry.value as? PrefixedSettings)?.loadSdkSettingsKeys()?.contains(parent) == true) {
                keyResult = keyResult.substring(index + 1, keyResult.length)
                break
            }
        }
    }
    return keyResult
}

// Merges every JSON string of the list into one object; null if the list is empty or any entry fails to parse.
internal fun toJson(list: List<String?>?): JSONObject? {
    if (list.isNullOrEmpty()) {
        return null
    }
    return runCatching {
        var result = JSONObject()
        for (item in list) {
            // The merge is shallow, so when a later string has the same key as an earlier one, its
            // value replaces the earlier value.
            result = mergeJson(result, JSONObject(item))
        }
        result
    }.getOrNull()
}

internal fun mergeJson(dest: JSONObject?, src: JSONObject?): JSONObject {
    var result = dest
    if (result == null) result = JSONObject()
    // Any exception is ignored, and keys copied before the failure stay in the result.
    try {
        if (src == null || src.length() <= 0) {
            return result
        }
        src.keys().forEach { key ->
            result.put(key, src.get(key))
        }
    } catch (e: Exception) {
    }
    return result
}

internal fun settingsLog(tag: String, msg: String) {
    SettingsRegistry.getDepend()?.logger()?.i(tag, msg)
}

/**
 * Prepends each ancestor's key followed by a dot. For the chain a → b → c, calling this on c gives
 * "a.b.c".
 */
internal fun IItem<*>.getFlatKey(): String {
    val keyBuilder = StringBuilder(key)
    var parent = parent
    while (parent != null) {
        keyBuilder.insert(0, parent.key + ".")
        parent = parent.parent
    }
    return keyBuilder.toString()
}

internal fun safeToJson(json: String?): JSONObject {
    if (json.isNullOrEmpty()) {
        return JSONObject()
    }
    // Input that is not valid JSON gives an empty object rather than an exception.
    return runCatching { JSONObject(json) }.getOrDefault(JSONObject())
}
