/*
 * After the rest of the chain returns, it sets a preload budget and walks the result list,
 * prefetching into Fresco's disk cache the first image request of articles from CellRef items
 * until the budget hits zero. The budget lives in the companion, so all instances share and
 * overwrite it. Launch mode sets it to 2 when the preload experiment is on and 0 otherwise, scroll
 * mode sets it to this instance's quota, and any other mode leaves the previous value.
 */
package com.alvabex.feeddataflow.specific.interceptor.custome

import com.facebook.drawee.backends.pipeline.Fresco
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.base.model.CellRef
import com.alvabex.base.utils.ImageBinder
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.image.FrescoUtils
import com.alvabex.utility.GlobalContext

class PreloadImageInterceptor<T>(private val preloadOnScroll: Boolean, private val preloadOnLaunch: Boolean) :
    Interceptor2<FeedRequest, FeedResponse<T>> {

    companion object {
        /**
         * Shared by every instance; intercept sets it and preloadImage decrements it.
         */
        private var preloadBudget = 0
    }

    private val preloadQuota = if (AbClientExperiments.SpecificFeatures.enableFeedImagePreload()) 2 else 0

    private fun preloadImage(data: IFeedData) {
        // Non-CellRef items return before the decrement, so they cost no budget.
        if (preloadBudget == 0 || data !is CellRef) {
            return
        }
        data.article?.let { article ->
            val image = ImageBinder.toImage(
                article.mLargeImage ?: article.mMiddleImage
            ) ?: return
            val requests = FrescoUtils.createImageRequests(image)
            if (requests.isNullOrEmpty()) {
                return
            }
            // Budget is spent even when Fresco isn't initialised, because the decrement sits
            // outside this check.
            if (FrescoUtils.isHasInited()) {
                if (preloadOnLaunch) {
                    Fresco.getImagePipeline()
                        .prefetchToDiskCache(requests[0], GlobalContext.getApplication())
                } else {
                    Fresco.getImagePipeline().prefetchToDiskCache(requests[0], GlobalContext.getApplication())
                }
            }
        }
        preloadBudget--
    }

    private fun tryPreloadImages(list: ArrayList<IFeedData>) {
        list.forEach {
            preloadImage(it)
            // Checked after each item. With a budget of 2 and a list of [non-CellRef, A, B, C]
            // where all three have images, A and B are prefetched and the loop stops before C.
            if (preloadBudget == 0) {
                return
            }
        }
    }

    override fun intercept(chain: Chain<FeedRequest, FeedResponse<T>>): FeedResponse<T> {
        val result = chain.proceed(chain.request())
        if (preloadOnLaunch) {
            preloadBudget = 0
            if (AbClientExperiments.SpecificFeatures.enableFeedImagePreload()) {
                preloadBudget = 2
            }
        } else if (preloadOnScroll) {
            preloadBudget = preloadQuota
        }
        if (preloadBudget != 0){
            tryPreloadImages(result.data)
        }
        return result
    }
}
