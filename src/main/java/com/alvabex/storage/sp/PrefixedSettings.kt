/*
 * Lets settings keys carry a leading ID segment, as in "$id.key", by stripping a known ID before
 * lookup and by merging the server JSON found under each known ID before applying it. The ID set
 * comes from the subclass's loadSdkSettingsKeys, called once and then cached.
 */
package com.alvabex.storage.sp

import android.content.Context
import com.alvabex.storage.sp.item.IItem
import com.alvabex.storage.sp.util.mergeJson
import org.json.JSONObject

/**
 * 用于处理key中ID前缀的问题
 */
abstract class PrefixedSettings(
    context: Context,
    spName: String,
    enableShadow: Boolean
) : BaseSettings(context, spName, enableShadow) {

    private var cachedKeys: Set<String>? = null

    /**
     * 返回作为key前缀的ID集合（如 $id.key 中的 $id）
     */
    abstract fun loadSdkSettingsKeys(): Set<String>

    override fun findItemByKey(key: String?): IItem<*>? {
        if (key.isNullOrEmpty()) {
            return null
        }
        val keys = key.split(".")
        val sdkSettingsKeys = obtainSdkSettingsKey()
        // Example: with IDs {"123"}, "123.flag" becomes "flag", while "123." (length 4, not over 3
        // + 1) or an unknown first segment is looked up unchanged.
        var realKey = if (sdkSettingsKeys.contains(keys[0]) && key.length > keys[0].length + 1) {
            key.substring(keys[0].length + 1)
        } else {
            key
        }
        return super.findItemByKey(realKey)
    }

    /**
     * 在多id情况下，将所有id下的JSONObject合并为一个对象后再更新
     */
    override fun updateSettingsFromServer(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        val keys = obtainSdkSettingsKey()
        var sharedJson: JSONObject? = null
        // Each ID's nested object, or null from optJSONObject when absent, is folded through
        // mergeJson in set iteration order.
        keys.forEach {
            val json = jsonObject.optJSONObject(it)
            sharedJson = mergeJson(sharedJson, json)
        }
        if (sharedJson == null) return
        super.updateSettingsFromServer(sharedJson)
    }

    private fun obtainSdkSettingsKey(): Set<String> {
        var keys = cachedKeys
        // Only null triggers a load, so an empty ID set is cached too and never reloaded.
        if (keys == null) {
            keys = loadSdkSettingsKeys()
            cachedKeys = keys
        }
        return keys
    }

}
