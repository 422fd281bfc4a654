/*
 * Parses a middle inspire entry's title and inspire time, and the time defaults to 0. hasShow is
 * never read from JSON and starts false.
 */
package com.alvabex.ad.model.exciting

import org.json.JSONObject

data class InspireMiddleEntraceModel(
    val title: String? = null,
    val inspireTime: Long = 0,
    var hasShow:Boolean = false
) {

    companion object {
        fun fromJson(json: JSONObject?): InspireMiddleEntraceModel? {
            json ?: return null
            val title = json.optString("title")
            val inspireTime = json.optLong("inspire_time", 0)
            return InspireMiddleEntraceModel(
                title = title,
                inspireTime = inspireTime
            )
        }
    }
}
