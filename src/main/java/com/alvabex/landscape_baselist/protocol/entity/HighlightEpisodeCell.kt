/*
 * Adapts a HighlightEpisodeItem to the BaseListEntity interface. Every getter reads through to the
 * wrapped item or its episode, and no state is kept here. The two equality checks let a list tell
 * a moved row from a changed one: identity uses the item key, and content also compares the
 * episode's content state.
 */
package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.image.model.ImageInfo
import org.json.JSONObject

class HighlightEpisodeCell(item: HighlightEpisodeItem) : BaseListEntity() {
    val item: HighlightEpisodeItem = item

    override fun isSameAs(other: Any): Boolean {
        // Two cells are the same row when their keys match, so identity depends on album id,
        // episode id and category together.
        return if (this.javaClass == other.javaClass) (other as HighlightEpisodeCell).item.getKey() == item.getKey() else false
    }

    override fun isSameContentsAs(other: Any): Boolean {
        // Equal keys with a different content state mark the row as changed, not as new.
        return (this.javaClass == other.javaClass) && (item.episode.getContentState() ==
                (other as HighlightEpisodeCell).item.episode.getContentState()) && (item.getKey() == other.item.getKey())
    }

    override fun getTitleInfo(): String {
        return item.episode.title
    }

    override fun getSource(): String {
        return item.episode.subTitle
    }

    override fun getCoverImageInfo(): ImageInfo? {
        // Uses the first cover, or null when the episode has no cover list.
        return item.episode.getCoverList()?.get(0)
    }

    override fun getVideoHistoryDuration(): Int {
        return item.episode.getHistoryDuration().toInt()
    }

    override fun getTotalDuration(): Int {
        return item.episode.videoInfo.duration.toInt()
    }

    override fun getId(): Long {
        return item.episode.episodeId
    }

    override fun getVideoId(): String? {
        return item.episode.videoInfo.vid
    }

    override fun getLogPb(): JSONObject? {
        return item.episode.logPb
    }

    override fun getFeedData(): IFeedData {
        return item
    }

    override fun getShareUrl(): String? {
        return item.episode.shareUrl
    }

    override fun getBehotTime(): Long {
        return item.behotTime
    }
}

/**
 * Alias so the same cell class can also be referred to as HighLightVideoModel.
 */
typealias HighLightVideoModel = HighlightEpisodeCell
