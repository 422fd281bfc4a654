/*
 * Describes a category feed request that is sent with POST. Responses are parsed as
 * FollowFeedResponse, and only the has_more flag is copied into hasMore.
 */
package com.alvabex.landscape.feed.specific.list.response

import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.landscape.feed.specific.list.FeedListRequest
import java.lang.reflect.Type

/**
 * 频道页请求
 */
class CategoryFeedRequest(categoryName: String) :
    FeedListRequest<FollowFeedResponse>(categoryName) {
    override fun getResponseType(): Type {
        return FollowFeedResponse::class.java
    }

    override fun updateDataByResponse(model: FeedResponseModel<FollowFeedResponse>) {
        val response = model.getResponseBean()
        // A missing response bean is treated as having no more pages.
        hasMore = response?.getHasMore() ?: false
    }

    private val usePost = true
    override fun getUsePost(): Boolean {
        return usePost
    }
}
