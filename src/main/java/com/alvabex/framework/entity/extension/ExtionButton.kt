package com.alvabex.framework.entity.extension

import org.json.JSONObject

/**
 * The button of a video extension ("Button"): its text and the data of the action it starts.
 */
class ExtionButton {
    var text: String? = null
        private set
    var actionData: String? = null
        private set

    fun parseData(json: JSONObject?) {
        json ?: return
        text = json.optString("Text")
        actionData = json.optString("ActionData")
    }
}
