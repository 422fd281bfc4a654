/*
 * Parses a JSON array of overlays into a map keyed by extension type. A later entry with the same
 * type replaces an earlier one. originData keeps the array as passed, or an empty array when the
 * input is null.
 */
package com.alvabex.framework.entity.extension

import org.json.JSONArray

/**
 * 浮层列表Model
 */
class ExtensionList {

    private var extensionMap: HashMap<Int, ExtensionInfo> = HashMap()
    var originData: JSONArray = JSONArray()
        private set

    fun parseData(json: JSONArray?): ExtensionList {
        extensionMap.clear()
        originData = JSONArray()
        var info: ExtensionInfo
        if (json != null) {
            for (i in 0 until json.length()) {
                val temp = json.optJSONObject(i)
                info = ExtensionInfo().parseData(temp)
                // Null elements parse to group id 0, so this check drops them.
                if (info.groupId != 0L && info.extensionType != -1) {
                    extensionMap[info.extensionType] = info
                }
            }
            originData = json
        }
        return this
    }

    companion object {
    }
}
