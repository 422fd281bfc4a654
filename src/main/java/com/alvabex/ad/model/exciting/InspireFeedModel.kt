/*
 * Parses the inspire feed bubble settings: the title, display time, style type, style rotation
 * interval and an icon switch.
 */
package com.alvabex.ad.model.exciting

import org.json.JSONObject

data class InspireFeedModel(
    val bubbleTitle: String? = null,
    val inspireTime: Long = 900,
    val type: Int = 1,
    val changeTime: Int = 3,
    val isShow: Boolean = true,
    var hasShow:Boolean = false
) {

    companion object {
        fun fromJson(json: JSONObject?): InspireFeedModel? {
            json ?: return null
            val title = json.optString("bubble_title")
            // The fromJson fallbacks differ from the constructor defaults. A missing inspire_time
            // gives 15 instead of 900, and a missing icon_show_enable gives false instead of true.
            val bubbleShowTime = json.optLong("inspire_time", 15)
            val styleType = json.optInt("style_type", 1)
            // 气泡样式轮换时间：气泡样式从样式一换成样式二或者从样式二换成样式一时的时间间隔
            val bubbleChangeTime = json.optInt("bubble_show_time", 3)
            val iconShowEnable = json.optBoolean("icon_show_enable",false)
            return InspireFeedModel(
                bubbleTitle = title,
                inspireTime = bubbleShowTime,
                type = styleType,
                changeTime = bubbleChangeTime,
                isShow = iconShowEnable
            )
        }
    }
}
