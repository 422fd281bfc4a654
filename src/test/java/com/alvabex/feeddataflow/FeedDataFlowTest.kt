package com.alvabex.feeddataflow

import com.alvabex.feeddataflow.protocol.FeedException
import com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.protocol.model.RequestBuilder
import com.alvabex.feeddataflow.specific.FeedDataFlowServiceFactory
import com.alvabex.landscape.feed.specific.list.recommend.RecommendFeedResponse
import com.alvabex.landscape_baselist.specific.livedata.CategoryFeedParser
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import localserver.ServerTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A feed page request that fails in the data flow service (service id 9) is reported with its
 * metrics; a page that loads is the feed job's (FeedJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class FeedDataFlowTest : ServerTest() {
    companion object {
        private const val CATEGORY = "vertical_standard_feed"
    }

    private val service: IFeedDataFlowService =
        FeedDataFlowServiceFactory().createService(RuntimeEnvironment.getApplication())

    private fun requestPage(url: String, params: HashMap<String, Any>): FeedResponse<RecommendFeedResponse> {
        val request = RequestBuilder()
            .a(RecommendFeedResponse::class.java)
            .a(url)
            .a(false)
            .b(false)
            .a(CategoryFeedParser(CATEGORY))
            .a(2L) // the retries FeedListRequest asks for; the retry step takes no 0
            .a(params)
            .a(service.getExceptionReportInterceptor<RecommendFeedResponse>(true))
            .a()
        return runBlocking { service.startAsFlow<RecommendFeedResponse>(request).single() }
    }

    @Test
    fun aFailedRequestIsReportedWithItsMetrics() {
        try {
            requestPage("https://api.video-app.example/video/app/stream/none/", hashMapOf("category" to CATEGORY))
            fail("a page from a missing endpoint must fail")
        } catch (e: FeedException) {
            assertNotNull(e.reedReportParams)
            assertFalse(e.cause is FeedException)
        }
    }
}
