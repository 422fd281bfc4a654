/*
 * Builds a top bar's icon URL and text from the "top_bar" object nested inside the given JSON, and
 * returns null when the input or that nested object is missing.
 */
package com.alvabex.framework.entity.feed

import org.json.JSONObject

class TopBar {

    var iconUrl: String? = null

    var content: String? = null

    companion object {

        fun parseFromJson(jsonObject: JSONObject?): TopBar? {
            jsonObject ?: return null
            return jsonObject.optJSONObject("top_bar")?.let {
                TopBar().apply {
                    iconUrl = it.optString("icon_url")
                    content = it.optString("content")
                }
            }
        }
    }
}
