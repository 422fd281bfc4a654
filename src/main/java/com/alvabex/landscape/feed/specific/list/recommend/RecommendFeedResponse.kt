/*
 * Gson mapping of a recommend feed response body; RecommendFeedLoader reads only hasMore, and any
 * absent key falls back to its default.
 */
package com.alvabex.landscape.feed.specific.list.recommend

import com.google.gson.annotations.SerializedName

data class RecommendFeedResponse(@SerializedName("has_more")
                                 val hasMore: Boolean = false,
                                 @SerializedName("message")
                                 val message: String = "",
                                 @SerializedName("total_number")
                                 val totalNumber: Int = 0)
