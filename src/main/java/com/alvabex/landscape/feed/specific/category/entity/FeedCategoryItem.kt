/*
 * Gson-mapped category entry with category, channel id and display name, all nullable, compared
 * and hashed by value over the three fields.
 */
package com.alvabex.landscape.feed.specific.category.entity

import com.google.gson.annotations.SerializedName

class FeedCategoryItem {
    @SerializedName("category")
    val category: String? = null

    @SerializedName("channel_id")
    val channelId: String? = null

    @SerializedName("name")
    val screenName: String? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is FeedCategoryItem) {
            this.category == other.category && this.channelId == other.channelId && this.screenName == other.screenName
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result: Int = if (this.category != null) this.category.hashCode() else 0
        result = result * 31 + if (this.channelId != null) this.channelId.hashCode() else 0
        // Each null field adds 0; with only channelId set to hash h, the result is (0*31+h)*31+0 =
        // 31h, which keeps equal items hashing alike.
        result = result * 31 + if (this.screenName != null) this.screenName.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "FeedCategoryItem(category=$category, channelId=$channelId, screenName=$screenName)"
    }


}
