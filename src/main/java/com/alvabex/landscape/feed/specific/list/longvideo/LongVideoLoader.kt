/*
 * Builds the feed list request for a long-video category: it names LongVideoResponse as the type
 * the response body is parsed into, and after each response copies has_more into the inherited
 * hasMore flag. Each override first offers the call to patchFixer, and a non-null result from fix
 * replaces the method's own body.
 */
package com.alvabex.landscape.feed.specific.list.longvideo

import com.alvabex.feeddataflow.protocol.model.FeedResponseModel
import com.alvabex.landscape.feed.specific.list.FeedListRequest
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.reflect.Type

class LongVideoLoader(categoryName: String) : FeedListRequest<LongVideoResponse>(categoryName) {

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
        return LongVideoResponse::class.java
    }

    override fun updateDataByResponse(model: FeedResponseModel<LongVideoResponse>) {
        patchFixer?.let { fixer ->
            if (fixer.fix("updateDataByResponse", "(Lcom/alvabex/feeddataflow/protocol/model/FeedResponseModel;)V", this, arrayOf(model)) != null) {
                return
            }
        }
        // A missing response bean counts as no more pages.
        hasMore = model.responseBean?.hasMore ?: false
    }
}
