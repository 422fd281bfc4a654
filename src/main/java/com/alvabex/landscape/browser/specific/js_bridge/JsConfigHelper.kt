package com.alvabex.landscape.browser.specific.js_bridge

import android.content.Context
import com.alvabex.base.model.JsConfigItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * What pages outside the safe list may use of the bridge, by host and client id. The table is the
 * JSON kept under "js_config" in the "js_bridge" preferences:
 * {"host": {"client_id": {"call_list": [...], "info_list": [...]}}}; "" stands for any client id.
 */
class JsConfigHelper private constructor(context: Context) {
    private val table: JSONObject = try {
        JSONObject(context.getSharedPreferences("js_bridge", Context.MODE_PRIVATE).getString("js_config", null) ?: "{}")
    } catch (e: Exception) {
        JSONObject()
    }

    fun getConfig(host: String?, clientId: String?): JsConfigItem? {
        val byClient = table.optJSONObject(host ?: return null) ?: return null
        val entry = byClient.optJSONObject(clientId ?: "") ?: byClient.optJSONObject("") ?: return null
        return JsConfigItem().apply {
            addAll(callList, entry.optJSONArray("call_list"))
            addAll(infoList, entry.optJSONArray("info_list"))
        }
    }

    private fun addAll(list: MutableList<String>, array: JSONArray?) {
        for (i in 0 until (array?.length() ?: 0)) {
            list.add(array!!.optString(i))
        }
    }

    companion object {
        @Volatile
        private var instance: JsConfigHelper? = null

        @JvmStatic
        fun getInstance(context: Context): JsConfigHelper {
            return instance ?: synchronized(this) {
                instance ?: JsConfigHelper(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
