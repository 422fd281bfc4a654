/*
 * Holds the parsed text and timing for an inspire entrance. fromJson maps a JSON object to it and
 * returns null only for a null input.
 */
package com.alvabex.ad.model.exciting

import org.json.JSONObject

data class InspireApparentEntranceModel(
    val title: String? = null,
    val subTitle: String? = null,
    val buttonText: String? = null,
    val inspireTime: Long = 0,
    var hasShow:Boolean = false
) {

    companion object {
        fun fromJson(json: JSONObject?): InspireApparentEntranceModel? {
            json ?: return null
            val title = json.optString("title")
            val subTitle = json.optString("subtitle")
            val buttonText = json.optString("button_text")
            val inspireTime = json.optLong("inspire_time", 0)
            return InspireApparentEntranceModel(
                title = title,
                subTitle = subTitle,
                buttonText = buttonText,
                inspireTime = inspireTime
            )
        }
    }
}
