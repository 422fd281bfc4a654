/*
 * Gson-mapped feed response body whose fields declare defaults of false, empty and zero; only
 * hasMore is readable, through getHasMore.
 */
package com.alvabex.landscape.feed.specific.list.response

import com.google.gson.annotations.SerializedName

data class FollowFeedResponse(
    @SerializedName("has_more")
    private val hasMore: Boolean = false,
    @SerializedName("message")
    private val message: String = "",
    @SerializedName("total_number")
    private val totalNumber: Int = 0,
) {
    fun getHasMore(): Boolean {
        return hasMore
    }
}
