/*
 * Sends watch history and watch-progress reports to a remote API for two kinds of content: an
 * Episode (the LV methods) and the Article stored under "article" in a PlayEntity's params (the MV
 * methods). Each progress method stores progress in the local progress manager before it sends its
 * request. A Boolean stashed on the article under "REPORT_HISTORY_ACTION" stops reportHistoryMV
 * from repeating, and resetReportHistory clears that flag. Request errors go to ErrorReporter, and
 * successes are ignored.
 */
package com.alvabex.landscape.video.specific.statistic

import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.extension.service
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.alvabex.landscape.video.specific.request.IMiddleRequestApi
import com.alvabex.longvideo.entity.Episode
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.ss.android.videoshop.entity.PlayEntity

object VideoHistoryReporter {
    /**
     * Maps episodeType to a content-type code: 1 gives 2, 2 gives 4, a derivative type gives 3,
     * and anything else gives 2. Types 1 and 2 are matched before the derivative check, so they
     * never reach it.
     */
    private fun getContentTypeLV(episodeType: Int): Int {
        return when {
            episodeType == 1 -> {
                2
            }
            episodeType == 2 -> {
                4
            }
            Episode.isDerivativeType(episodeType) -> {
                3
            }
            else -> {
                2
            }
        }

    }

    /**
     * Returns 1 for every input, including null.
     */
    private fun getContentTypeMV(playEntity: PlayEntity?): Int {
        return 1
    }

    fun reportHistoryLV(episode: Episode?, watchTime: Int) {
        if (episode != null) {
            // A nonzero parentEpisodeId replaces the episode's own id. For example,
            // parentEpisodeId 0 and episodeId 57 report 57.
            val episodeId = episode.parentEpisodeId.takeIf { it != 0L } ?: episode.episodeId
            val apiService = SorakaClient.getService2(
                "https://api.video.example", ILongRequestApi::class.java
            )
            // The timestamp is in epoch milliseconds, taken when the request is built.
            apiService.reportHistory(
                episode.albumId, episodeId, episode.rank, getContentTypeLV(episode.episodeType), watchTime, System.currentTimeMillis()
            ).build().mode(1).onError { ErrorReporter.report(it) }.onSuccess {}
        }
    }

    fun addWatchProgressLV(episode: Episode?, watchTime: Int, duration: Int) {
        if (episode != null) {
            val episodeId = episode.parentEpisodeId.takeIf { it != 0L } ?: episode.episodeId
            // Local progress is written before the request is sent, so it is kept even when the
            // request fails.
            service(IVideoProgressService::class.java).videoProgressManager.setProgressOf(episodeId, watchTime)
            SorakaClient.getService2(
                "https://api.video.example",
                ILongRequestApi::class.java
            )
                .addWatchTime(episodeId, watchTime, duration, 1)
                .build().mode(1).onError { ErrorReporter.report(it) }.onSuccess {}
        }
    }

    /**
     * Writes false only when the flag reads back as true. This lets the next reportHistoryMV call
     * for the same article report again.
     */
    fun resetReportHistory(playEntity: PlayEntity?) {
        if (playEntity != null) {
            val article = PlayEntityParams.getParams(playEntity, "article") as Article?
            article?.let {
                if (it.stashPop(Boolean::class.java, "REPORT_HISTORY_ACTION") == true) {
                    it.stash(Boolean::class.java, false, "REPORT_HISTORY_ACTION")
                }
            }
        }
    }

    fun addWatchProgressMV(playEntity: PlayEntity?, watchTime: Int, duration: Int) {
        if (playEntity != null) {
            val article = PlayEntityParams.getParams(playEntity, "article") as Article?
            if (article != null) {
                // A missing PGC user is sent as author id 0.
                val authorId = article.mPgcUser?.userId ?: 0L
                service(IVideoProgressService::class.java).videoProgressManager
                    .setProgressOf(article.mGroupId, watchTime)
                SorakaClient.getService2("https://api.video.example", IMiddleRequestApi::class.java)
                    .addWatchTime(
                        article.mGroupId,
                        watchTime,
                        duration,
                        authorId,
                        0
                    ).build().mode(1).onError { ErrorReporter.report(it) }.onSuccess {}
            }
        }
    }

    fun reportHistoryMV(playEntity: PlayEntity?, watchDuration: Long) {
        if (playEntity != null) {
            val article = PlayEntityParams.getParams(playEntity, "article") as Article?
            if (article != null) {
                // Reported once per article, after the configured minimum watch time in seconds
                if (article.stashPop(Boolean::class.java, "REPORT_HISTORY_ACTION") != true
                    && watchDuration / 1000 >=
                    LandscapeSettings.getInstance().mvBusinessSettings.historyReportThreshold.get().toLong()
                ) {
                    SorakaClient.getService2(
                        "https://api.video.example", IMiddleRequestApi::class.java
                    )
                        .reportHistory(
                            article.mGroupId, article.mItemId, article.mAggrType,
                            getContentTypeMV(playEntity)
                        )
                        .build().mode(1).onError { ErrorReporter.report(it) }.onSuccess {}
                    // The flag is set as soon as the request is issued, not when it succeeds, so a
                    // failed report is not retried for this article.
                    article.stash(Boolean::class.java, true, "REPORT_HISTORY_ACTION")
                }
            }
        }
    }
}
