/*
 * Binds a mid-video item to a video holder obtained from IVideoHolderService. On each bind it
 * passes the holder the article's video entity, registers the item with the list's play listener
 * if one exists, and starts impression tracking. The base class's video state controller is this
 * same holder, so play state and binding act on one object.
 */
package com.alvabex.landscape_baselist.specific.midvideo

import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.extension.service
import com.alvabex.base.model.CellRef
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.landscape.video.protocol.ArticleVideoEntityConverter
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener
import com.alvabex.landscape.video.protocol.episode.IVideoHolder
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape_baselist.protocol.entity.MidVideoModel
import com.alvabex.landscape_baselist.specific.base.view.BaseVideoViewHolder
import com.alvabex.landscape_baselist.specific.block.play.PlayFeedListener
import com.ss.android.article.video.landscape.R

class MidVideoViewHolder(view: ViewGroup, context: Context) :
    BaseVideoViewHolder<MidVideoModel>(view, context) {

    val mMediaContainer: ViewGroup by bindView(itemView, R.id.a1l)

    /**
     * Built during construction from the media container, so mMediaContainer must stay declared
     * above it, because Kotlin runs property initializers in order.
     */
    val mVideoHolder: ShortEpisodeListener =
        service(IVideoHolderService::class.java).getMidVideoHolder(mMediaContainer)

    override fun bindSectionViewModel(sectionViewModel: MidVideoModel, position: Int) {
        super.bindSectionViewModel(sectionViewModel, position)
        onBind(sectionViewModel.cellRef, position)
    }

    private fun onBind(cellRef: CellRef, position: Int) {
        val playParams = VideoPlayParams()
        mVideoHolder.onShortEpisodeReady(
            mMediaContainer,
            ArticleVideoEntityConverter.buildVideoEntity(cellRef.article, cellRef),
            position,
            playParams
        )
        // The safe call skips registration when the list view offers no PlayFeedListener.
        viewHolderContext.getBaseListView(PlayFeedListener::class.java)?.bindFeedItem(this, cellRef, mVideoHolder)
        val holder = impressionHolder
        val article = getSectionViewModel()?.article
        // Impressions start only when both the section model's article and impressionHolder exist,
        // and cell_type is always reported as big_image.
        if (article != null && holder != null) {
            holder.initImpression(
                1,
                article.itemKey,
                article.mGroupId.toString(),
                "",
                "item_id",
                article.mItemId,
                "aggr_type",
                article.mAggrType,
                "cell_type",
                "big_image",
                ""
            )
        }
    }

    override val videoStateController: IVideoHolder
        get() = mVideoHolder
}
