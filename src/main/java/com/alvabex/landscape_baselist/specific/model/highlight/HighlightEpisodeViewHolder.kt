/*
 * View holder for a highlight episode cell. It hands its media container to a video holder
 * obtained from IVideoHolderService. On each bind it prepares the episode for playback, registers
 * the item with a PlayFeedListener when the list provides one, and sets up impression tracking
 * keyed by the episode ID. The video holder is created once per view holder and reused across
 * binds, and it is also the state controller the base class reads.
 */
package com.alvabex.landscape_baselist.specific.model.highlight

import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.extension.service
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener
import com.alvabex.landscape.video.protocol.episode.IVideoHolder
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.specific.base.view.BaseVideoViewHolder
import com.alvabex.landscape_baselist.specific.block.play.PlayFeedListener
import com.ss.android.article.video.landscape.R

class HighlightEpisodeViewHolder(itemView: ViewGroup, context: Context)
    : BaseVideoViewHolder<HighlightEpisodeCell>(itemView ,context){

    val mMediaContainer: ViewGroup by bindView(this.itemView, R.id.a1l)

    /**
     * Built during construction from mMediaContainer, which is declared above and so is already
     * usable here.
     */
    val mVideoHolder: EpisodePlayListener =
        service(IVideoHolderService::class.java).getLongVideoHolder(mMediaContainer)

    override val videoStateController: IVideoHolder
        get() = mVideoHolder

    override fun bindSectionViewModel(sectionViewModel: HighlightEpisodeCell, position: Int) {
        // The base binding runs before the episode is loaded into the video holder.
        super.bindSectionViewModel(sectionViewModel, position)

        mVideoHolder.onEpisodeReady(
            mMediaContainer,
            sectionViewModel.item.episode,
            position,
            VideoPlayParams()
        )

        // When the context offers no PlayFeedListener, the item is not bound for feed playback.
        viewHolderContext.getBaseListView(PlayFeedListener::class.java)
            ?.bindFeedItem(this, sectionViewModel.item, mVideoHolder)

        // The episode ID fills both string ID arguments and the numeric argument; with no
        // impressionHolder, no impression is set up.
        impressionHolder?.initImpression(
            1,
            sectionViewModel.item.episode.episodeId.toString(),
            sectionViewModel.item.episode.episodeId.toString(),
            "",
            "item_id",
            sectionViewModel.item.episode.episodeId,
            "",
            0,
            "cell_type",
            "big_image",
            ""
        )
    }

    /**
     * Showing and hiding trigger no work in this holder.
     */
    override fun onHide() {
    }

    override fun onShow() {
    }
}
