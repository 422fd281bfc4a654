package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.base.model.CellRef
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.image.model.ImageInfo
import org.json.JSONObject

/**
 * A list item made from an article cell: a mid-length video.
 */
class ArticleFeedData(val cellRef: CellRef) : BaseListEntity() {
    val article: Article?
        get() = cellRef.article

    override fun isSameAs(other: Any?): Boolean {
        return other is ArticleFeedData && other.article?.mGroupId == article?.mGroupId
    }

    override fun isSameContentsAs(other: Any?): Boolean {
        return isSameAs(other) && (other as ArticleFeedData).article?.mVideoHistoryDuration == article?.mVideoHistoryDuration
    }

    override fun getTitleInfo(): String? = article?.mTitle

    override fun getSource(): String? = article?.mPgcUser?.name ?: article?.mSource

    override fun getCoverImageInfo(): ImageInfo? = article?.mVideoImageInfo ?: article?.mLargeImage

    override fun getVideoHistoryDuration(): Int = article?.mVideoHistoryDuration ?: 0

    override fun getTotalDuration(): Int = article?.mVideoDuration ?: 0

    override fun getBehotTime(): Long = cellRef.behotTime

    override fun getId(): Long = article?.mGroupId ?: 0L

    override fun getVideoId(): String? = article?.mVid

    override fun getLogPb(): JSONObject? = article?.mLogPassBack

    override fun getFeedData(): IFeedData = cellRef

    override fun getShareUrl(): String? = article?.mShareUrl
}

typealias MidVideoModel = ArticleFeedData
