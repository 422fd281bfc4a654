/*
 * After the base interception, schedules on TaskRunner a comparison of the response's app settings
 * with the copy saved last time for the same caller. The caller comes from the request URL's
 * caller_name query parameter and defaults to "main". It is appended to each preferences key, so
 * each caller keeps its own snapshot. findDiff walks the new JSON tree and reports each changed
 * leaf by its dotted path to a callback, which SettingsDiffSaver uses to build the stored diff.
 */
package com.alvabex.storage.sp.fetcher

import android.net.Uri
import com.alvabex.storage.sp.util.TaskRunner
import com.alvabex.storage.sp.util.editSpByName
import org.json.JSONException
import org.json.JSONObject

class SettingsDiffInterceptor : SettingsInterceptor() {
    /**
     * For example, convert("main", "old_settings") gives "old_settings_main".
     */
    internal fun convert(caller: String, key: String) = "${key}_${caller}"

    private fun trim(diffTimeJson: JSONObject, diffSettings: JSONObject, curTime: Long) {
        if (diffTimeJson.length() > 0) {
            try {
                val keysIterator = diffTimeJson.keys()
                while (keysIterator.hasNext()) {
                    val key = keysIterator.next()
                    val time = diffTimeJson.optLong(key, -1L)
                    // 超过3天的数据，需要删掉
                    if (time > 0L && (curTime - time) > 3L * 24 * 60 * 60 * 1000) {
                        diffSettings.remove(key)
                        keysIterator.remove()
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    internal fun findDiff(oldParent: JSONObject, newParent: JSONObject, function2: (String, Any?) -> Unit, key: String = "") {
        val it: Iterator<*> = newParent.keys()
        while (it.hasNext()) {
            val curKey = it.next() as String
            val newValue = newParent.opt(curKey)
            val oldValue = oldParent.opt(curKey)
            val resultKey = if (key.isEmpty()) curKey else "$key.$curKey"
            // Recurses only when both sides are objects. Only keys of the new tree are visited, so
            // keys present solely in the old tree are never reported.
            if (newValue is JSONObject && oldValue is JSONObject) {
                findDiff(oldValue, newValue, function2, resultKey)
            } else if ((oldValue == null && newValue != null) ||
                (oldValue != null && newValue != null && newValue.toString() != oldValue.toString())
            ) {
                function2.invoke(resultKey, newValue)
            }
        }
    }

    private fun saveDiff(request: SettingsRequest, response: SettingsResponse) {
        val appSettings = response.appSettings ?: return
        if (appSettings.length() <= 0) return
        val callerName = Uri.parse(request.url).getQueryParameter("caller_name") ?: "main"
        editSpByName("settings_internal_diff_sp", SettingsDiffSaver(this, callerName, appSettings))
    }

    @Throws(JSONException::class)
    override fun intercept(request: SettingsRequest, response: SettingsResponse): SettingsResponse {
        val res = super.intercept(request, response)
        TaskRunner.execute(
            run = fun() {
                saveDiff(request, response)
            }
        )
        return res
    }
}
