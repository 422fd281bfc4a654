/*
 * Parses the feedback bubble settings: the text, how many times the bubble may show, and how long
 * it shows in seconds.
 */
package com.alvabex.ad.model

import org.json.JSONObject

data class FeedBackBubbleAd(
    val bubbleText: String?,
    val maxShowBubbleTimes: Int, // 最大可展示气泡的次数
    val showBubbleSecond:Int, // 单位秒
) {

    companion object{
        fun fromJson(json:JSONObject?):FeedBackBubbleAd?{
            json ?: return null
            val bubbleText = json.optString("bubble_text")
            // A missing or non-numeric count or duration becomes 0.
            val maxShowBubbleTimes = json.optInt("show_bubble")
            val showBubbleSecond = json.optInt("show_bubble_seconds")
            return FeedBackBubbleAd(bubbleText = bubbleText, maxShowBubbleTimes = maxShowBubbleTimes, showBubbleSecond = showBubbleSecond)

        }
    }
}
