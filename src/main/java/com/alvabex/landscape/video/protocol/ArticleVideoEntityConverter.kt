/*
 * Converts a feed Article, plus an optional CellRef, into the video player's VideoEntity and its
 * nested author, logo, risk-tip and chapter objects. buildVideoEntity is the entry point: it
 * copies fields directly and calls the other four builders to fill the sub-objects. Every method
 * first asks the shared companion hook, passing its method name, JVM descriptor and arguments. A
 * non-null answer's value is cast and returned instead of the normal conversion. That hook is the
 * only shared state, so the builders can be called in any order.
 */
package com.alvabex.landscape.video.protocol

import com.alvabex.base.model.CellRef
import com.alvabex.feature.video.entity.FilterWord2
import com.alvabex.feature.video.entity.RiskTipsVideo
import com.alvabex.feature.video.entity.TagInfo
import com.alvabex.feature.video.entity.VideoAuthor
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.entity.VideoLogoData
import com.alvabex.feature.video.entity.XiGuaActivities
import com.alvabex.framework.entity.feed.Article
import com.veldavia.builddependencies.fixer.IFixer

class ArticleVideoEntityConverter {

    companion object {
        // Patch hook consulted before each method body runs
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @JvmStatic
        fun buildUserEntity(article: Article): VideoAuthor? {
            // The receiver argument is null because these are static companion functions, and the
            // argument array lists the parameters in declaration order.
            val fix = __fixer_ly06__?.fix("getUserEntity",
                "(Lcom/alvabex/framework/entity/feed/Article;)Lcom/alvabex/feature/video/entity/User;",
                null, arrayOf<Any?>(article))
            if (fix != null) {
                return fix.value as VideoAuthor?
            } else {
                // Returns null when the article has no PGC user, so the entity's user stays null.
                // Otherwise the ids, name, avatar and description fields are copied one to one.
                val pgcUser = article.mPgcUser ?: return null
                return VideoAuthor().also {
                    it.setAuthorId(pgcUser.id)
                    it.setUserId(pgcUser.userId)
                    it.setMediaId(pgcUser.mediaId)
                    it.setName(pgcUser.name)
                    it.setAvatarUrl(pgcUser.avatarUrl)
                    it.setAvatarInfo(pgcUser.avatarInfo)
                    // The auth type and auth info become empty strings when userAuthInfo or the
                    // field itself is null, so the author never carries null for these two.
                    it.setAuthType(pgcUser.userAuthInfo?.authType.orEmpty())
                    it.setAuthInfo(pgcUser.userAuthInfo?.authInfo.orEmpty())
                    it.setDesc(pgcUser.desc)
                    it.setDescription(pgcUser.description)
                }
            }
        }

        @JvmStatic
        fun buildVideoEntity(article: Article, cellRef: CellRef?): VideoEntity {
            val fix = __fixer_ly06__?.fix("getVideoEntity",
                "(Lcom/alvabex/framework/entity/feed/Article;Lcom/alvabex/base/model/CellRef;)Lcom/alvabex/feature/video/entity/VideoEntity;",
                null, arrayOf<Any?>(article, cellRef))
            if (fix != null) {
                return fix.value as VideoEntity
            } else {
                return VideoEntity().also {
                    it.originArticle = article
                    it.originCellRef = cellRef
                    it.itemId = article.mItemId
                    it.groupId = article.mGroupId
                    it.groupSource = article.mGroupSource
                    it.groupType = article.mGroupType
                    it.groupComposition = article.mGroupComposition
                    it.aggrType = article.mAggrType
                    it.largeImage = article.mLargeImage
                    it.middleImage = article.mMiddleImage
                    it.videoImageInfo = article.mVideoImageInfo
                    it.middleImage = article.mMiddleImage
                    it.firstFrameImage = article.mFirstFrameImage
                    it.videoDuration = article.mVideoDuration
                    // The history duration is widened with toLong to fill startPosition, the point
                    // where playback resumes.
                    it.startPosition = article.mVideoHistoryDuration.toLong()
                    it.vid = article.mVid
                    it.cachedVideoUrl = article.cachedVideoUrl
                    it.playAuthToken = article.playAuthToken
                    it.playBizToken = article.playBizToken
                    it.isPortrait = article.isPortrait
                    it.title = article.mTitle
                    it.banDownload = article.mBanDownload
                    it.logPassBack = article.mLogPassBack
                    it.entityFollowed = article.mEntityFollowed
                    it.feedAutoPlayType = article.mFeedAutoPlayType
                    it.commentCount = article.mCommentCount
                    it.category = cellRef?.category.orEmpty()
                    it.logExtra = cellRef?.logExtra.orEmpty()
                    it.danmakuCount = article.mDanmakuCount
                    it.defaultDanmaku = article.mDefaultDanmaku
                    it.user = buildUserEntity(article)
                    it.adId = cellRef?.adId ?: 0L
                    it.videoLogoData = buildVideoLogo(article)
                    it.riskTipsVideo = buildRiskTips(article)
                    it.chapterList = buildChapterList(article)
                    // Inside run, the names mXiguaActivitiesJson, filterWords, key and id refer to
                    // the CellRef. Inside the nested item run, id, name and isSelected refer to
                    // each filter word.
                    cellRef?.run {
                        it.cell.setStreamActivities(XiGuaActivities.parse(mXiguaActivitiesJson))
                        // The cell's filter words are cleared and rebuilt only when the CellRef
                        // has a non-null list; null entries are skipped. If the list is null, the
                        // cell's existing words are left untouched.
                        filterWords?.let { words ->
                            it.cell.filterWords.clear()
                            words.forEach { item ->
                                item?.run {
                                    it.cell.filterWords += FilterWord2(id, name, isSelected)
                                }
                            }
                        }
                        it.cell.category = key
                        it.cell.id = id
                    }
                    it.banDanmaku = article.mBanDanmaku
                    it.banDanmakuSend = article.mBanDanmakuSend
                    it.isAwemeVideo = Article.isFromAweme(article)
                    it.isSearchAwemeVideo = Article.isFromSearchAweme(article)
                    it.isFeedAwemeVideo = Article.isFromFeedAweme(article)
                    it.awemeId = article.mAwemeId
                    it.banShowDownload = it.isAwemeVideo
                }
            }
        }

        @JvmStatic
        fun buildVideoLogo(article: Article): VideoLogoData? {
            val fix = __fixer_ly06__?.fix("getVideoLogoData",
                "(Lcom/alvabex/framework/entity/feed/Article;)Lcom/alvabex/feature/video/entity/VideoLogoData;",
                null, arrayOf<Any?>(article))
            return if (fix != null) {
                fix.value as VideoLogoData?
            } else {
                // Inside run, this is the article's logo object and it is the new VideoLogoData.
                // The method returns null when the article has no logo.
                article.mVideoLogo?.run {
                    VideoLogoData().also {
                        it.logoImage = this.logoImage
                        it.logoPosition = this.logoPosition
                        it.logoText = this.logoText
                        it.logoType = this.logoType
                    }
                }
            }
        }

        @JvmStatic
        fun buildRiskTips(article: Article): RiskTipsVideo? {
            val fix = __fixer_ly06__?.fix("getRiskTips",
                "(Lcom/alvabex/framework/entity/feed/Article;)Lcom/alvabex/feature/video/entity/RiskTipsVideo;",
                null, arrayOf<Any?>(article))
            return if (fix != null) {
                fix.value as RiskTipsVideo?
            } else {
                // Returns null when the article has no risk tips; otherwise the code, icon colour,
                // level and text are copied.
                article.mRiskTips?.run {
                    RiskTipsVideo().also {
                        it.code = this.code
                        it.iconColor = this.iconColor
                        it.level = this.level
                        it.tipsStr = this.tipsStr
                    }
                }
            }
        }

        @JvmStatic
        fun buildChapterList(article: Article): List<TagInfo>? {
            val fix = __fixer_ly06__?.fix("getChapterList",
                "(Lcom/alvabex/framework/entity/feed/Article;)Ljava/util/List;",
                null, arrayOf<Any?>(article))
            return if (fix != null) {
                fix.value as List<TagInfo>?
            } else {
                article.mChapterList?.run {
                    val result = mutableListOf<TagInfo>()
                    for (chapter in this) {
                        chapter ?: continue
                        result += TagInfo(
                            chapter.chapterName,
                            chapter.startSeconds
                        )
                    }
                    result
                }
            }
        }
    }
}
