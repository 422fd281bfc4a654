/*
 * A drawer panel that shows a search-result card, builds that card once through the search service
 * and binds it to whatever item and video are current. attachTo must run before show or bindVideo,
 * because both act through the nullable card view and do nothing until it exists. Tracking calls
 * are passed to one private SimpleTrackNode, so a parent set here is also what parentTrackNode
 * returns. Hiding, expanding, collapsing and dismissing change nothing in this panel.
 */
package com.alvabex.landscape_baselist.specific.interact.drawerpanel

import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.extension.service
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.search.protocol.ILandSearchService
import com.alvabex.landscape.search.protocol.PgcSearchItem
import com.alvabex.landscape.search.protocol.SearchResultCardView
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.longvideo.entity.Episode
import com.ss.android.videoshop.entity.PlayEntity

class SearchDrawerPanel(
    private val context: Context, private val panelData: SearchResultListCtx?
) : DrawerPanel, TrackParentNode {
    private val trackNode = SimpleTrackNode()
    private var searchView: SearchResultCardView? = null
    override fun getPanelType(): DrawerPanelType = DrawerPanelType.EXPAND_TYPE_SEARCH

    override fun attachTo(viewGroup: ViewGroup) {
        // The card is created on the first attach only, so attaching again moves the same view and
        // keeps its bound content.
        if (searchView == null) {
            searchView =
                service(ILandSearchService::class.java).generateSearchResultView(context, panelData)
        }
        searchView?.attachTo(viewGroup)

    }

    override fun show() {
        var article: Article? = null
        var episode: Episode? = null
        var user: PgcUser? = null
        // Plain let, not ?.let: with a null panelData the subject is null, no branch matches, and
        // the header is bound with three nulls and a count of 0.
        panelData?.dataProvider.let {
            when (it) {
                is HighlightEpisodeCell -> {
                    episode = it.item.episode
                }

                is ArticleFeedData -> {
                    article = it.article
                }

                is PgcSearchItem -> {
                    user = it.pgcUser
                }
            }
        }
        // Only one when branch can run, so at most one of article, episode and user is non-null
        // here.
        searchView?.bindEpisodeHeader(article, episode, user, panelData?.itemCount ?: 0)
    }

    override fun hide() {}
    override fun expand() {}
    override fun collapse() {}
    override fun dismiss() {}

    override fun bindVideo(
        entity: PlayEntity?, pgcUser: PgcUser?, episodeCount: Int
    ) {
        if (entity == null) {
            // A null entity clears the article and episode but still passes the creator and count.
            searchView?.bindEpisode(null, null, pgcUser, episodeCount)
        } else if (entity is LongPlayerEntity) {
            // A long-video entity without an episode binds nothing, so the card keeps its previous
            // content.
            entity.getEpisode()?.let {
                searchView?.bindEpisode(null, it, pgcUser, episodeCount)
            }
        } else {
            PlayEntityUtils.getVideoEntity(entity)?.let {
                // An origin article of another type becomes null, so the card is bound with no
                // article and no episode.
                val article = it.originArticle as? Article
                searchView?.bindEpisode(article, null, pgcUser, episodeCount)
            }
        }
    }

    override fun setParentTrackNode(trackNode: ITrackNode?) {
        this.trackNode.setParentTrackNode(trackNode)
    }

    override fun fillTrackParams(params: TrackParams) {
        this.trackNode.fillTrackParams(params)
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun parentTrackNode(): ITrackNode? {
        return trackNode.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return trackNode.referrerTrackNode()
    }
}
