/*
 * Advances playback automatically when the host asks through VideoPlayProtocol.canPlayVideo. It
 * first tries the next episode of the current long video, either from a cached EpisodeDetail or by
 * requesting it. If that path does not apply or the request fails, it scrolls the feed to the next
 * item, or asks for more items when on the last one. Two flags govern this: player commands and
 * feed events lock and unlock advancing, and a pending flag turns a later feed event into the
 * deferred scroll.
 */
package com.alvabex.landscape_baselist.specific.block.play

import android.content.Context
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.list.video.VideoPlayProtocol
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.GlobalHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.entity.PlayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AutoPlayNextBlock(context: Context) : BaseBlock(context) {

    /**
     * While true, enableAutoPlayNext is false, so advance requests are ignored; a request made
     * while locked leaves autoPlayState at STATE_AUTO_PLAY, and unlockAutoPlayNext replays it.
     */
    private var autoPlayLocked = false
    /**
     * Set when more items were requested from the last position, or by event 100109; event 100103
     * consumes it once by scrolling one position ahead.
     */
    private var autoPlayPending = false
    /**
     * Only canPlayVideo and onNextEpisodeFailed set STATE_AUTO_PLAY, and every pass past the gate
     * resets it, so one request yields at most one advance.
     */
    private var autoPlayState = STATE_UNKNOWN

    /**
     * Returns true when an advance was started or deferred, and false when disabled, locked, or at
     * the end of an interactive list.
     */
    private fun autoPlayNextInternal(entity: PlayEntity?): Boolean {
        if (!enableAutoPlayNext()) return false
        if (autoPlayNextEpisode(entity)) {
            autoPlayState = STATE_UNKNOWN
            return true
        }
        autoPlayState = STATE_UNKNOWN
        val position = this.feedContext.feedType
        val items = feedContext.items
        val interactProvider = feedContext.getBlockService(InteractiveListProtocol::class.java)
        val isInteractiveStream = interactProvider?.isInteractive
        // With 5 items, position 3 scrolls to 4; position 4 triggers a load more unless the list
        // is interactive.
        if (position >= items.size - 1) {
            if (isInteractiveStream == true) {
                return false
            } else {
                // Last item: load more and scroll once the list has changed
                autoPlayPending = true
                feedController.tryLoadMore(true)
                return true
            }
        } else {
            feedController.scrollToPositionSmooth(position + 1, true)
        }
        return true
    }

    /**
     * Returns true when it handles the advance, even if the request is still in flight; false
     * sends the caller to the feed fallback, and a null entity always falls back.
     */
    private fun autoPlayNextEpisode(entity: PlayEntity?): Boolean {
        if (entity == null) return false
        if (!LandscapeSettings.instance.lvBusinessSettings.autoPlayNextConfig.enable()) return false
        val currentEpisode = entity.getEpisode() as? EpisodeDetail ?: return false
        val businessModel = entity.getBusinessModel(HashMap::class.java) as? HashMap<String, Any?> ?: return false
        val nextEpisode = businessModel["next_episode"] as? EpisodeDetail
        // Use the cached next episode when it matches, otherwise request it
        if (currentEpisode.nextEpisodeId == nextEpisode?.parentEpisodeId || currentEpisode.nextEpisodeId == nextEpisode?.episodeId) {
            videoContext.layerHostMediaLayout.a(BaseLayerCommand(PRELOAD_NEXT_EPISODE, nextEpisode))
            return true
        } else if (currentEpisode.nextEpisodeId > 0) {
            // Hides the controls and shows loading while the request runs.
            val playControlView = videoContext.layerHostMediaLayout.a(PlayControlView::class.java)
            playControlView?.autoDismissPlayControl(true)
            val loadingView = videoContext.layerHostMediaLayout.a(LoadingView::class.java)
            loadingView?.showLoading(true, true)
            // The call returns at once, so this path reports success before the result arrives.
            SorakaClient.create("https://api.videoapp.example", ILongRequestApi::class.java)
                .getNextEpisode(currentEpisode.timestamp, currentEpisode.nextEpisodeId)
                .build()
                .retry(1)
                .onError {
                    // On error, playback falls back to the next feed item.
                    onNextEpisodeFailed()
                    ErrorReporter.report(it)
                }
                .onSuccess { episodeJson ->
                    val episodeObj = try {
                        JSONObject(episodeJson)
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                        onNextEpisodeFailed()
                        return@onSuccess
                    }
                    val episode = EpisodeDetail()
                    episodeObj.optJSONObject("episode")?.let {
                        episode.parseFromJson(it)
                    }
                    // The layer command is posted to the main handler.
                    GlobalHandler.getMainHandler().post {
                        videoContext.layerHostMediaLayout.a(BaseLayerCommand(PRELOAD_NEXT_EPISODE, episode))
                    }
                    // Cached under the key read above, so a later call for the same episode takes
                    // the cached branch.
                    businessModel[EPISODE_KEY] = episode
                }
            return true
        }
        return false
    }

    /**
     * Sets STATE_AUTO_PLAY again because the earlier pass reset it; with a null entity the episode
     * path is skipped and the feed advance runs.
     */
    private fun onNextEpisodeFailed() {
        GlobalHandler.getMainHandler().post {
            autoPlayState = STATE_AUTO_PLAY
            autoPlayNextInternal(null)
        }
    }

    override fun getVideoPlayListener(): IVideoPlayListener = object : IVideoPlayListener.Stub() {
            override fun onExecCommand(
                stateInquirer: VideoStateInquirer?,
                entity: PlayEntity?,
                command: IVideoLayerCommand?
            ): Boolean {
                // ENTITY_STATUS locks advancing until ENTITY_DETAIL_LOAD_FINISH arrives.
                when (command?.command) {
                    ENTITY_STATUS -> {
                        lockAutoPlayNext()
                    }

                    ENTITY_DETAIL_LOAD_FINISH -> {
                        unlockAutoPlayNext()
                    }
                }
                return super.onExecCommand(stateInquirer, entity, command)
            }
        }

    private fun enableAutoPlayNext(): Boolean = !autoPlayLocked && autoPlayState == STATE_AUTO_PLAY

    private fun lockAutoPlayNext() {
        autoPlayLocked = true
    }

    /**
     * Posting lets a request deferred by the lock run; with no request pending, the state gate
     * stops it.
     */
    private fun unlockAutoPlayNext() {
        autoPlayLocked = false
        GlobalHandler.getMainHandler().post {
            autoPlayNextInternal(null)
        }
    }

    override fun getSupportedEvent(): List<Int> = arrayListOf(100103, 100150, 100151, 100109)

    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100103 -> if (autoPlayPending) {
                autoPlayPending = false
                // Scrolls one past feedType once the load triggered at the last item has changed
                // the list.
                feedController.scrollToPositionSmooth(feedContext.feedType + 1, true)
            }
            100109 -> autoPlayPending = true
            100150 -> lockAutoPlayNext()
            100151 -> unlockAutoPlayNext()
        }
    }

    override fun defineBlockService(): Class<out IBaseBlockService> {
        return VideoPlayProtocol::class.java
    }

    override fun getBlockServiceImpl(): IBaseBlockService {
        return object : VideoPlayProtocol {
            override fun isVideoPlaying(): Boolean {
                // True while feedType is before the last item.
                return feedContext.feedType < feedContext.items.size - 1
            }

            override fun canPlayVideo(entity: PlayEntity?): Boolean {
                autoPlayState = STATE_AUTO_PLAY
                return autoPlayNextInternal(entity)
            }
        }
    }

    companion object {
        private var TAG = "AutoPlayNextBlock"

        private const val ENTITY_STATUS = 5004
        private const val ENTITY_DETAIL_LOAD_FINISH = 5005
        private const val PRELOAD_NEXT_EPISODE = 5002
        private const val STATE_UNKNOWN = -1
        private const val STATE_AUTO_PLAY = 1

        private const val EPISODE_KEY = "next_episode"
    }
}
