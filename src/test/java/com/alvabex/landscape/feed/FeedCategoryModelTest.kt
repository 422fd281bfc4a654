package com.alvabex.landscape.feed

import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.specific.category.model.FeedCategoryModel
import com.alvabex.landscape.feed.specific.category.model.IQueryCategoryListener
import localserver.LocalServer
import localserver.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed's category tabs: the model starts from its defaults, takes the list from the category
 * endpoint in the server's order, and a later model reads that list back from its cache. The app is
 * first brought to its feed (consent given), as only then its requests go out.
 */
@RunWith(RobolectricTestRunner::class)
class FeedCategoryModelTest : ServerTest() {
    companion object {
        private val SERVER_ORDER = listOf(
            "vertical_standard_follow", "vertical_standard_feed", "vertical_standard_movie",
            "vertical_standard_music", "vertical_standard_sports", "vertical_standard_documentary"
        )
    }

    private class Recorder : IQueryCategoryListener {
        var map: Map<String, CategoryItem>? = null
        var fromRemote = false
        var failure: Int? = null

        override fun onGetCategoryListSuccess(categoryMap: Map<String, CategoryItem>?, fromRemote: Boolean) {
            map = categoryMap
            this.fromRemote = fromRemote
        }

        override fun onGetCategoryListFailure(errorType: Int, errorInfo: String) {
            failure = errorType
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        FeedLaunch.waitFor { condition() }
    }

    @Test
    fun tabsComeFromTheServerThenFromTheCache() {
        FeedLaunch.toFeed()
        val recorder = Recorder()
        val model = FeedCategoryModel()
        model.addWeakClient(recorder)
        waitFor { recorder.map != null || recorder.failure != null }
        assertEquals(null, recorder.failure)
        assertTrue(recorder.fromRemote)
        assertEquals(SERVER_ORDER, recorder.map!!.keys.toList())
        assertEquals("推荐", recorder.map!!["vertical_standard_feed"]!!.title)
        assertEquals("11", recorder.map!!["vertical_standard_feed"]!!.groupKey)

        // With the server gone, a new model still shows the list it stored.
        LocalServer.stop()
        try {
            val offline = Recorder()
            val cached = FeedCategoryModel()
            cached.addWeakClient(offline)
            waitFor { offline.failure != null }
            assertNotNull(cached.getUpdatedCategoryMap())
            assertEquals(SERVER_ORDER, cached.getUpdatedCategoryMap()!!.keys.toList())
        } finally {
            LocalServer.start()
        }
    }
}
