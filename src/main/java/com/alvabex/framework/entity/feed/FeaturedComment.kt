package com.alvabex.framework.entity.feed

import org.json.JSONArray

/**
 * A comment picked to show with a video ("featured_comments").
 */
class FeaturedComment {
    var commentId: Long = 0
    var text: String? = null
    var userName: String? = null

    companion object {
        /**
         * Null when array is null.
         */
        @JvmStatic
        fun parseFromJson(array: JSONArray?): List<FeaturedComment>? {
            array ?: return null
            val list = ArrayList<FeaturedComment>()
            for (i in 0 until array.length()) {
                val json = array.optJSONObject(i) ?: continue
                list.add(FeaturedComment().apply {
                    commentId = json.optLong("comment_id")
                    text = json.optString("text")
                    userName = json.optString("user_name")
                })
            }
            return list
        }
    }
}
