package com.alvabex.storage.sp.fetcher

import org.json.JSONObject

/**
 * The "data" object of a settings answer: "settings" holds the app settings, "default" the app
 * data's own values and "vid_info" the experiment vid of each settings key.
 */
class SettingsResponse(val data: JSONObject) {
    val appSettings: JSONObject?
        get() = data.optJSONObject("settings")

    val vidInfo: JSONObject?
        get() = data.optJSONObject("vid_info")
}
