/*
 * Decides where playback starts and which image is shown as the cover, for mid videos (Article or
 * VideoEntity) and for long videos (Episode). Start times are in milliseconds. Cover lookup takes
 * the first image that is set, following a fixed priority order. Each method first consults iFixer
 * and returns its non-null result unchanged.
 */
package com.alvabex.landscape.video.specific.setup

import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.framework.entity.feed.Article
import com.alvabex.image.model.ImageInfo
import com.alvabex.landscape.video.protocol.service.IVideoPlaySetupService
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.cache.ProgressCache

object VideoPlaySetupService : IVideoPlaySetupService {

    @Volatile
    private var iFixer: IFixer? = null

    fun getMidVideoStartTime(videoEntity: VideoEntity): Long {
        val fixer = iFixer
        if (fixer != null) {
            val fix =
                fixer.fix("getMidVideoStartTime", "(Lcom/alvabex/feature/video/entity/VideoEntity;)J", this, arrayOf<Any?>(videoEntity))
            if (fix != null) {
                return fix.value as Long
            }
        }
        // videoDuration is multiplied by 1000, so it is in seconds while startPosition is in
        // milliseconds. For example, a duration of 120 and a start of 116000 give 4000, which is
        // under 5000, so playback restarts at 0.
        var startTime = videoEntity.startPosition
        //若开始时间离结束时间只差5秒以内，则不带上一次的播放进度
        if (videoEntity.videoDuration * 1000 - startTime < 5000) {
            startTime = 0
        }
        return startTime
    }

    fun getLongVideoStartTime(episode: Episode): Long {
        val fixer = iFixer
        if (fixer != null) {
            val fix =
                fixer.fix("getLongVideoStartTime", "(Lcom/alvabex/longvideo/entity/Episode;)J", this, arrayOf<Any?>(episode))
            if (fix != null) {
                return fix.value as Long
            }
        }
        // -1 means no start time can be computed: either the episode has no vid or it is not an
        // EpisodeDetail.
        val vid = episode.videoInfo?.vid
        if (vid == null || episode !is EpisodeDetail) {
            return -1L
        }
        val episodeBase = episode
        // mEnding and mOpening are in seconds and are converted to milliseconds below; the value
        // from getVideoRefInt(3) is the seconds-based fallback for the same ceiling.
        val videoRefDuration = episodeBase.videoModel?.videoSeekTS?.mEnding
        val videoDuration = episodeBase.videoModel?.getVideoRefInt(3)
        val vidProgress = ProgressCache.tryGetVideoProgress(vid)
        val progressOnCache = vidProgress ?: 0L
        val openingTimeInSec = episodeBase.videoModel?.videoSeekTS?.mOpening?.toLong() ?: 0L
        val openingTime = openingTimeInSec * 1000

        //如果能拿到videoRef的endingTs，提前退出5s
        val maxAvailableProgress = if (videoRefDuration != null && videoRefDuration > 0) {
            (videoRefDuration.toLong() - 5) * 1000L
        } else if (videoDuration != null && videoDuration > 0) {
            (videoDuration - 5) * 1000L
        } else {
            // With neither an ending nor a duration, the ceiling is Int.MAX_VALUE milliseconds.
            // For comparison, an mEnding of 600 gives a ceiling of 595000.
            Int.MAX_VALUE.toLong()
        }
        // Positive cached progress takes precedence over history. If it lies past the ceiling, for
        // example 597000 against 595000, playback restarts at openingTime instead of just before
        // the end.
        if (progressOnCache > 0) {
            return if (progressOnCache > maxAvailableProgress) {
                openingTime
            } else {
                progressOnCache
            }
        }
        // Without cached progress, a positive history duration is used, with the highlight start
        // time as the fallback. A value before the opening or past the ceiling resets to
        // openingTime; for example, with an opening of 90 s, a history of 30000 becomes 90000.
        val progressInDB = if (episode.historyDuration > 0) episode.historyDuration else episodeBase.highLightStartTime
        return if (progressInDB in openingTime..maxAvailableProgress) {
            progressInDB
        } else {
            openingTime
        }
    }

    override fun getLongVideoCoverInfo(episode: Episode?): ImageInfo? {
        val fixer = iFixer
        if (fixer != null) {
            val fix =
                fixer.fix("getLongVideoCoverInfo", "(Lcom/alvabex/longvideo/entity/Episode;)Lcom/alvabex/image/model/ImageInfo;", this, arrayOf<Any?>(episode))
            if (fix != null) {
                return fix.value as ImageInfo?
            }
        }
        // Only an EpisodeDetail yields a cover, so null and other episode types get null.
        // coverImage wins; otherwise the first non-null entry in covers is used.
        if (episode !is EpisodeDetail) {
            return null
        }
        var imageInfo: ImageInfo? = null
        val episodeDetail = episode
        val imagesArray = episodeDetail.covers
        if (episodeDetail.coverImage != null) {
            imageInfo = episodeDetail.coverImage
        } else if (imagesArray != null && imagesArray.isNotEmpty()) {
            for (image in imagesArray) {
                if (image != null) {
                    imageInfo = image
                    break
                }
            }
        }
        return imageInfo
    }

    override fun getMidVideoCoverInfo(article: Article?): ImageInfo? {
        val fixer = iFixer
        if (fixer != null) {
            val fix =
                fixer.fix("getMidVideoCoverInfo", "(Lcom/alvabex/framework/entity/feed/Article;)Lcom/alvabex/image/model/ImageInfo;", this, arrayOf<Any?>(article))
            if (fix != null) {
                return fix.value as ImageInfo?
            }
        }
        // Priority is first-frame image, then large image, video image and middle image; the
        // result is null when none of them is set.
        var imageInfo: ImageInfo? = null
        if (article == null) {
            return null
        }
        if (article.mFirstFrameImage != null) {
            imageInfo = article.mFirstFrameImage
        } else if (article.mLargeImage != null) {
            imageInfo = article.mLargeImage
        } else if (article.mVideoImageInfo != null) {
            imageInfo = article.mVideoImageInfo
        } else if (article.mMiddleImage != null) {
            imageInfo = article.mMiddleImage
        }
        return imageInfo
    }

}
