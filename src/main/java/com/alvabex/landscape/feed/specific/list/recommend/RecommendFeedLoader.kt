/*
 * Builds the feed list request for the recommend category and can carry a content id and type as
 * extra request parameters. getResponseType and updateDataByResponse work as in the long-video
 * loader, and getExtraParams adds content_id and content_type to the request. Every override first
 * asks patchFixer, and a non-null fix result is returned, or ends the method, in place of the
 * body.
 */
package com.alvabex.landscape.feed.specific.list.recommend

import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.landscape.feed.protocol.InsertVideoType
import com.alvabex.landscape.feed.specific.list.FeedListRequest
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.reflect.Type

/**
 * contentType is marked as an InsertVideoType value and is sent only together with contentId.
 */
class RecommendFeedLoader(categoryName: String, private var contentId: Long? = null, @InsertVideoType private val contentType: Int = 0) : FeedListRequest<RecommendFeedResponse>(categoryName) {
    companion object {
        @Volatile
        private var patchFixer: IFixer? = null
    }

    override fun getResponseType(): Type {
        patchFixer?.let { fixer ->
            fixer.fix("getResponseType", "()Ljava/lang/reflect/Type;", this, arrayOf())?.let {
                return it.value as Type
            }
        }
        return RecommendFeedResponse::class.java
    }

    override fun updateDataByResponse(model: FeedResponseModel<RecommendFeedResponse>) {
        patchFixer?.let { fixer ->
            if (fixer.fix("updateDataByResponse", "(Lcom/alvabex/feeddataflow/protocol/model/FeedResponseModel;)V", this, arrayOf(model)) != null) {
                return
            }
        }
        hasMore = model.responseBean?.hasMore ?: false
    }

    override fun getExtraParams(): HashMap<String, Any> {
        var patchResult: FixerResult? = null
        patchFixer?.let { fixer ->
            patchResult = fixer.fix("getExtraParams", "()Ljava/util/HashMap;", this, arrayOf())
            patchResult?.let {
                return it.value as HashMap<String, Any>
            }
        }
        return HashMap<String, Any>().also { params ->
            if (null != contentId) {
                params["content_id"] = contentId as Long
                params["content_type"] = contentType
                // After the first call contentId holds 0L rather than null, so later requests
                // still send content_type but with content_id 0 instead of the original id.
                contentId = 0L
            }

        }
    }

}
