package com.alvabex.feeddataflow

import com.alvabex.feeddataflow.protocol.FeedException
import com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.protocol.model.RequestBuilder
import com.alvabex.feeddataflow.protocol.model.RequestMetrics
import com.alvabex.feeddataflow.specific.FeedDataFlowServiceFactory
import com.alvabex.feeddataflow.specific.quality.FeedCostReporter
import com.alvabex.landscape.feed.specific.list.recommend.RecommendFeedResponse
import com.alvabex.landscape_baselist.specific.livedata.CategoryFeedParser
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Response
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import localserver.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A feed page request that fails in the data flow service (service id 9) is reported with its
 * metrics; a page that loads is the feed job's (FeedJobTest). A response's server-timing header
 * gives the metrics their CDN timings.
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

    @Test
    fun theServerTimingHeaderGivesTheCdnTimings() {
        val raw = Response("https://api.video-app.example/video/app/stream/v51/", 200, "OK",
            listOf(Header("Server-Timing", "cdn-cache;desc=HIT, edge;dur=3, origin;dur=40, inner;dur=35")), null)
        val metrics = RequestMetrics().apply { ttfbTime = 60 }
        FeedCostReporter.inflateServerTime(metrics, SsResponse.success("{}", raw))
        assertTrue(metrics.cdnCache)
        assertEquals(listOf(3, 40, 35, 35), listOf(metrics.edge, metrics.origin, metrics.inner, metrics.serverTiming))
        assertEquals(17, metrics.rtt)
    }
}
