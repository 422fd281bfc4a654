/*
 * Preloads upcoming feed videos and, for long videos, fetches and preloads the next episode.
 * Custom event 100102 and every render start both run preloadNextVideo, which walks forward from
 * the feed's current position. The play listener watches progress of a LongPlayerEntity and, once
 * playback nears its end, requests the next episode over the network. It stores the result in the
 * entity's business map under "next_episode" and hands it to the preload service. nextRequestTask
 * holds the in-flight request, and both callbacks clear it.
 */
package com.alvabex.landscape_baselist.specific.block.preload

import android.content.Context
import com.bytedance.common.utility.collection.CollectionUtils
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.extension.service
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.landscape.video.protocol.ArticleVideoEntityConverter
import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService
import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.protocol.entity.LandscapeEpisode
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import kotlinx.coroutines.Job
import org.json.JSONObject

class VideoPreloadBlock(context: Context) : BaseBlock(context) {
    /**
     * Resolved once when the block is built and shared by feed preloading and next-episode
     * preloading.
     */
    private val videoPreloadService: IVideoPreloadService =
        service(IVideoPreloadService::class.java)

    private fun preloadNextLongVideo(episode: LandscapeEpisode) {
        videoPreloadService.preload(episode, ShortVideoPreloadScene.SCENE_FEED)
    }

    // Preloads up to three items following the current position.
    private fun preloadNextVideo() {
        val feedData = feedContext.items
        var index = feedContext.getCurrentPosition()
        var preloadNum = 1
        // Stops at once on an empty feed or a negative current position. Example: position 5 in a
        // 7-item feed checks index 6, then index 7 reaches the size and the method returns.
        while (!CollectionUtils.isEmpty(feedData) && index >= 0 && preloadNum <= 3) {
            index++
            if (index >= feedData.size) {
                return
            }
            when (val entity = feedData[index]) {
                is ArticleFeedData -> {
                    // A feed item with a null article is skipped, but it still uses up one of the
                    // three slots.
                    entity.article?.let {
                        videoPreloadService.preload(
                            ArticleVideoEntityConverter.buildVideoEntity(it, null),
                            ShortVideoPreloadScene.SCENE_FEED
                        )
                    }
                }

                is HighlightEpisodeCell -> {
                    val episode = entity.item.episode

                    videoPreloadService.preload(episode, ShortVideoPreloadScene.SCENE_FEED)
                }
            }
            // Counts every item checked, whatever its type, so at most three following positions
            // are looked at.
            preloadNum++
        }

    }

    // 100102: event that triggers preloading of the following items
    override fun getSupportedEvent() = arrayListOf(100102)

    /**
     * The base handling runs before this block's own dispatch.
     */
    override fun handleCustomEvent(event: BaseFeedEvent) {
        super.handleCustomEvent(event)
        when (event.eventType) {
            100102 -> {
                preloadNextVideo()
            }
        }
    }

    override fun getVideoPlayListener(): IVideoPlayListener.Stub {
        // Each call builds a new listener, so nextRequestTask belongs to that listener instance
        // alone.
        return PreloadPlayListener()
    }

    inner class PreloadPlayListener : IVideoPlayListener.Stub() {
        private var nextRequestTask: Job? = null

        fun setNextRequestTask(nextRequestTask: Job?) {
            this.nextRequestTask = nextRequestTask
        }

        override fun onProgressUpdate(
            inquirer: VideoStateInquirer?,
            entity: PlayEntity?,
            totalPlayDuration: Int,
            playTime: Int
        ) {
            super.onProgressUpdate(inquirer, entity, totalPlayDuration, playTime)
            when (entity) {
                is LongPlayerEntity -> {
                    val episode = entity.getEpisode()
                    if (episode is LandscapeEpisode) {
                        // An episode whose width is not positive never starts a request.
                        if (episode.width <= 0) return
                        if (!LandscapeSettings.instance.lvBusinessSettings.preloadNextEpisode.enable()) return
                        val outMap = entity.getBusinessModel(HashMap::class.java) as? HashMap<String, Any?>
                        // A present key means the next episode was already fetched for this
                        // entity.
                        if (outMap != null && outMap.containsKey("next_episode")) return
                        // Allows only one request at a time from this listener.
                        if (nextRequestTask != null) return
                        // The float is truncated before scaling, so 12.7 becomes 12000. A missing
                        // model, seek table or value gives -1, which ends the check.
                        val endTs =
                            entity.videoModel?.videoSeekTS?.getValueFloat(1)
                                ?.toLong()?.times(1000) ?: -1L
                        if (endTs < 0) return
                        // Request the next episode once most of the video is played or the end point is near.
                        if (totalPlayDuration.toFloat() / playTime > 0.75f || endTs - totalPlayDuration < 30000) {
                            // Example: endTs 600000 and totalPlayDuration 580000 leave 20000,
                            // which is under 30000, so the request starts. A playTime of zero with
                            // a positive duration makes the float ratio Infinity, which also
                            // passes.
                            nextRequestTask?.cancel()
                            // The request is retried once before onError runs.
                            val task = build(
                                SorakaClient.getService("https://api.video.example", ILongRequestApi::class.java)
                                    .getNextEpisode(
                                        episode.timestamp, episode.width
                                    )
                            ).retry(1).onError {
                                // Clearing the task lets a later progress update try the request
                                // again.
                                setNextRequestTask(null)
                                ErrorReporter.report(it)
                            }.execute {
                                // The task is cleared before parsing, so the guard does not depend
                                // on whether the body parses.
                                setNextRequestTask(null)
                                // An unparseable body is reported and nothing is stored, so a
                                // later update can request the next episode again.
                                val json = try {
                                    JSONObject(it)
                                } catch (e: Exception) {
                                    ErrorReporter.report(e)
                                    return@execute
                                }
                                val episodeJson = json.optJSONObject("episode")
                                // When "episode" is absent, an empty episode is still stored and
                                // preloaded. Because it is stored, later updates stop requesting.
                                val nextEpisode = LandscapeEpisode()
                                if (episodeJson != null) {
                                    nextEpisode.parseFromJson(episodeJson)
                                }
                                outMap?.put("next_episode", nextEpisode)
                                preloadNextLongVideo(nextEpisode)
                            }
                            // Holds the handle so progress updates that arrive during the request
                            // return early.
                            setNextRequestTask(task)
                        }
                    }
                }
            }
        }

        override fun onRenderStart(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
            super.onRenderStart(inquirer, entity)
            // Each new render refreshes feed preloading from the current position.
            preloadNextVideo()
        }
    }
}
