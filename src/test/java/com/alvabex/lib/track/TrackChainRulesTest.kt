package com.alvabex.lib.track

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackChainRulesTest {

    private class Page(private val referrer: ITrackNode?) : IPageTrackNode {
        override fun fillTrackParams(params: TrackParams) {
            // merge only fills gaps, so values set by nearer nodes stay.
            params.merge("page" to "home", "position" to "page")
        }

        override fun referrerTrackNode(): ITrackNode? = referrer

        override fun referrerKeyMap(): Map<String, String> = mapOf("category_name" to "from_category")
    }

    @Test
    fun nearerNodesWinAndPagesMapTheirReferrersParams() {
        val referrer = FrozenTrackNode("fn_1", TrackParams().put("category_name", "video"), null)
        val page = Page(referrer)
        val card = SimpleTrackNode(page).updateParams { it.put("position", "card") }

        val params = card.getFullTrackParams()

        assertEquals("card", params.optString("position"))
        assertEquals("home", params.optString("page"))
        assertEquals("video", params.optString("from_category"))
        assertNull(params.optString("category_name"))
    }

    @Test
    fun aChildSeesItsParentsReferrerAndAFrozenNodeFreezesToItself() {
        val referrer = FrozenTrackNode("fn_2", TrackParams().put("group_id", "7"), null)
        val parent = SimpleTrackNode(null, referrer)
        val child = SimpleTrackNode()
        child.addChild(parent)

        assertSame(parent, child.parentTrackNode())
        assertSame(referrer, child.referrerTrackNode())
        assertSame(referrer, referrer.freeze())
        assertEquals("7", child.getReferrerTrackParams()?.optString("group_id"))
    }
}
