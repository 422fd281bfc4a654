/*
 * Editor callback that stores the new app settings as the caller's snapshot. When a previous
 * snapshot exists, it also records the changed paths with their new values, plus a second object
 * mapping each path to the current time.
 */
package com.alvabex.storage.sp.fetcher

import android.content.SharedPreferences
import com.bytedance.common.utility.Logger
import kotlin.jvm.functions.Function2
import org.json.JSONObject

internal class SettingsDiffSaver(
    private val interceptor: SettingsDiffInterceptor,
    private val caller: String,
    private val appSettings: JSONObject
) : Function2<SharedPreferences, SharedPreferences.Editor, Unit> {
    override fun invoke(preferences: SharedPreferences, editor: SharedPreferences.Editor) {
        val oldSettingsKey = interceptor.convert(caller, "old_settings")
        val oldSettingsRaw = preferences.getString(oldSettingsKey, "")

        // 比较新旧区别
        val oldSettings = oldSettingsRaw
        val newSettings = appSettings
        // The new snapshot is queued before the comparison, so the first response for a caller
        // only seeds the snapshot and writes no diff.
        editor.putString(oldSettingsKey, newSettings.toString())
        if (!oldSettings.isNullOrEmpty()) {
            // A stored snapshot that is not valid JSON makes this constructor throw JSONException
            // out of the callback.
            val oldParent = JSONObject(oldSettings)
            val newParent = newSettings
            var diffTimeJson: JSONObject? = null
            var diffSettings: JSONObject? = null
            val curTime = System.currentTimeMillis()
            interceptor.findDiff(
                oldParent,
                newParent,
                fun(key: String, newValue: Any?): Unit {
                    // Both objects are created lazily, so they stay null and nothing is written
                    // when no leaf changed. Each write replaces this caller's previous diff
                    // instead of merging with it.
                    if (diffTimeJson == null) diffTimeJson = JSONObject()
                    if (diffSettings == null) diffSettings = JSONObject()
                    diffTimeJson?.put(key, curTime)
                    diffSettings?.put(key, newValue)
                }
            )
            if (Logger.debug()) {
                Logger.i("SettingsDiffInterceptor", "diff settings: $diffSettings, diff time json: $diffTimeJson")
            }
            if (diffSettings != null) {
                editor.putString(interceptor.convert(caller, "settings_diff"), diffSettings.toString())
            }
            if (diffTimeJson != null) {
                editor.putString(
                    interceptor.convert(caller, "settings_diff_time"),
                    diffTimeJson.toString()
                )
            }
        }
    }

}
