package com.alvabex.storage.sp

import org.json.JSONObject

/**
 * Told of the result of a settings fetch.
 */
interface ISettingsListener {
    /**
     * @param data the "data" object of the server answer: "settings" (app settings, the values
     * BaseSettings.updateSettingsFromServer takes), "default" (the app data's own values),
     * "vid_info" and any other parts it sends
     */
    fun onSettingsFetched(data: JSONObject)

    fun onFetchFailed(message: String)
}
