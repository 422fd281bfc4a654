package com.alvabex.landscape_baselist

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.landscape_baselist.protocol.block.BaseListView
import com.alvabex.landscape_baselist.protocol.block.FeedContext
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.ListEvent
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import com.alvabex.landscape_baselist.specific.BlockManager
import com.alvabex.landscape_baselist.specific.LandscapeListViewModel
import com.alvabex.landscape_baselist.specific.model.VideoModelFactory
import com.alvabex.landscape_baselist.specific.result.ListState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.LinkedList

/**
 * The rules the list pages rest on: how a page result lands in the list, which blocks hear which
 * list event, and how feed items become list entities.
 */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest {

    private fun episode(albumId: Long, episodeId: Long, behotTime: Long): IFeedData {
        val json = JSONObject()
            .put("episode", JSONObject().put("album_id", albumId).put("episode_id", episodeId).put("title", "e$episodeId"))
            .put("behot_time", behotTime.toString())
        return HighlightEpisodeItem.extractFields(json)!!.apply { setCategory("c") }
    }

    /** Answers each request with the next of the given pages. */
    private class Pages(vararg pages: List<IFeedData>) : DataSource2.EmptyDataSource() {
        private val pages = LinkedList(pages.toList())
        var requests = 0

        override suspend fun requestFeedData(query: FeedQueryParams): List<IFeedData> {
            requests++
            return pages.poll() ?: emptyList()
        }
    }

    private fun load(model: LandscapeListViewModel, refresh: Boolean): List<ListState> {
        val states = mutableListOf<ListState>()
        model.queryState.observeForever { states.add(it) }
        if (refresh) model.openLoad(FeedQueryParams(true, null)) else model.refresh(FeedQueryParams(false, null))
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    private fun modelWith(source: DataSource2) = LandscapeListViewModel().apply {
        dataSet = LinkedList()
        dataSource = source
    }

    @Test
    fun anEmptyFirstPageFailsButAnEmptyLaterPageOnlyEndsPaging() {
        val model = modelWith(Pages(emptyList()))
        assertTrue(load(model, true).last() is ListState.Failed)

        val paged = modelWith(Pages(listOf(episode(1, 1, 30), episode(1, 2, 20))))
        assertTrue(load(paged, true).last() is ListState.RefreshResult)
        val end = load(paged, false).last() as ListState.LoadMoreResult
        assertEquals(2, end.oldDataSize)
        assertEquals(false, end.dataSetChanged)
        assertEquals(2, paged.dataSet.size)
    }

    @Test
    fun loadingMoreSkipsItemsTheListAlreadyHolds() {
        val model = modelWith(
            Pages(listOf(episode(1, 1, 30), episode(1, 2, 20)), listOf(episode(1, 2, 20), episode(1, 3, 10)))
        )
        load(model, true)
        val more = load(model, false).last() as ListState.LoadMoreResult
        assertEquals(1, more.data.size)
        assertEquals(listOf(1L, 2L, 3L), model.dataSet.map { (it as HighlightEpisodeCell).item.episode.episodeId })
    }

    @Test
    fun aDelegatingSourceIsToldTheLoadKindAndNotAsked() {
        var flag: Boolean? = null
        val source = object : DataSource2.EmptyDataSource() {
            var asked = false
            override suspend fun requestFeedData(query: FeedQueryParams): List<IFeedData> {
                asked = true
                return emptyList()
            }

            override fun isDelegateDataSource() = true
            override fun setFlag(refresh: Boolean) {
                flag = refresh
            }
        }
        load(modelWith(source), true)
        assertEquals(true, flag)
        assertEquals(false, source.asked)
    }

    @Test
    fun feedItemsBecomeEntitiesByCellType() {
        val item = episode(12, 34, 0) as HighlightEpisodeItem
        assertEquals("12_34_c", item.getKey())
        assertTrue(VideoModelFactory.createVideoModel(item) is HighlightEpisodeCell)
        val unknown = object : IFeedData.FeedDataBase() {
            override fun getKey() = "k"
            override fun getCellType() = 12345
            override fun getDataType(): Any = 12345
        }
        assertNull(VideoModelFactory.createVideoModel(unknown))
        // A broken episode object still gives an item with the behot time.
        val broken = HighlightEpisodeItem.extractFields(JSONObject().put("episode", "x").put("behot_time", 7))!!
        assertEquals(7L, broken.getBehotTime())
    }

    private class Recording(context: Context, private val events: List<Int>, private val name: String, private val log: MutableList<String>) :
        BaseBlock(context) {
        override fun getSupportedEvent() = events

        override fun handleCustomEvent(event: ListEvent) {
            log.add("$name:${event.eventType}")
        }
    }

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    @Test
    fun blocksHearOnlyTheEventsTheySubscribeToInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        val manager = BlockManager(nothing<FeedContext>(), nothing<BaseListView>(), owner.lifecycle)
        manager.addBlockList(
            listOf(
                Recording(context, listOf(100110), "a", log),
                Recording(context, listOf(100102), "b", log),
                Recording(context, listOf(100110, 100000), "c", log)
            )
        )
        assertEquals(listOf("c:100000"), log)
        log.clear()

        manager.feedRecyclerViewStateListener.onIndexChanged(3)
        assertEquals(listOf("a:100110", "c:100110"), log)
        log.clear()

        // Pause goes to every block, whatever it subscribed to.
        manager.feedRecyclerViewStateListener.onUnionPause()
        assertEquals(listOf("a:100050", "b:100050", "c:100050"), log)
    }
}
