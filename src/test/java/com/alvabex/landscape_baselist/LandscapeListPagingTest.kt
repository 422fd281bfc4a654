package com.alvabex.landscape_baselist

import com.alvabex.landscape.feed.FeedLaunch
import com.alvabex.landscape.feed.specific.list.response.CategoryFeedRequest
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.specific.LandscapeListViewModel
import com.alvabex.landscape_baselist.specific.result.ListState
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList

/**
 * A category's list page: its view model loads the first page from the feed endpoint, then loading
 * more appends the older items, newest first, without repeating any. The app is first brought to
 * its feed (consent given): its feed requests wait for that.
 */
@RunWith(RobolectricTestRunner::class)
class LandscapeListPagingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            LocalServer.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        FeedLaunch.waitFor { condition() }
    }

    @Test
    fun theListPagesThroughItsCategory() {
        FeedLaunch.toFeed()
        val model = LandscapeListViewModel()
        model.dataSet = LinkedList()
        model.dataSource = CategoryFeedRequest("vertical_standard_feed")
        val states = mutableListOf<ListState>()
        model.queryState.observeForever { states.add(it) }

        model.openLoad(FeedQueryParams(true, "refresh_auto"))
        waitFor { states.any { it is ListState.RefreshResult || it is ListState.Failed } }
        assertTrue(states.last() is ListState.RefreshResult)
        assertEquals(5, model.dataSet.size)
        assertTrue(model.dataSet.all { it is ArticleFeedData })

        model.refresh(FeedQueryParams(false, "load_more"))
        waitFor { states.any { it is ListState.LoadMoreResult } }
        val more = states.filterIsInstance<ListState.LoadMoreResult>().last()
        assertEquals(5, more.oldDataSize)
        assertTrue(more.dataSetChanged)
        val times = model.dataSet.map { (it as ArticleFeedData).article!!.mBehotTime }
        assertEquals(7, times.size)
        assertEquals(times.distinct(), times)
        assertEquals(times.sortedDescending(), times)
    }
}
