/*
 * Maps a recommendation reason, made of an icon URL and its text, to and from a JSON object under
 * the keys icon_url and reason. Both companion functions defer to a non-null fixer result before
 * running their own body.
 */
package com.alvabex.framework.entity.feed

import com.google.gson.annotations.SerializedName
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class VideoRecommendReasonItem {

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("reason")
    var reason: String? = null

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Never returns null: a null json gives an item with both fields null, while a json
         * lacking a key gives an empty string for that field.
         */
        fun fromJson(json: JSONObject?): VideoRecommendReasonItem {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix(
                    "fromJson",
                    "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/VideoRecommendReasonItem;",
                    this,
                    arrayOf(json)
                )
                if (fix != null) {
                    return fix.value as VideoRecommendReasonItem
                }
            }
            val item = VideoRecommendReasonItem()
            item.iconUrl = json?.optString("icon_url")
            item.reason = json?.optString("reason")
            return item
        }

        /**
         * A null item or null field makes put remove that key, so a null item yields an empty
         * object, which fromJson reads back as two empty strings.
         */
        fun toJson(item: VideoRecommendReasonItem?): JSONObject {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix(
                    "toJson",
                    "(Lcom/alvabex/framework/entity/feed/VideoRecommendReasonItem;)Lorg/json/JSONObject;",
                    this,
                    arrayOf(item)
                )
                if (fix != null) {
                    return fix.value as JSONObject
                }
            }
            val json = JSONObject()
            json.put("icon_url", item?.iconUrl)
            json.put("reason", item?.reason)
            return json
        }
    }
}
