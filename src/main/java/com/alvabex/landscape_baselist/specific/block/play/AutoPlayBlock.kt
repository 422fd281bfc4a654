/*
 * Starts video playback on feed panels in response to feed events, item binding and player
 * readiness. handleCustomEvent maps numeric event types to a replay of the current panel, a player
 * release, a position change or an update of the userPaused flag. Playback on bind needs both the
 * video-init listener and the permission callback registered in onPrepared to have fired. Before
 * init, the bound panel is kept in currentHolder so that whichever callback fires last can start
 * it. Each start first reports a QoS click keyed by the panel's hash code.
 */
package com.alvabex.landscape_baselist.specific.block.play

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.base.model.CellRef
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.feature.video.player.qos.VideoQosManager
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PermissionCallback
import com.alvabex.landscape.video.protocol.episode.IVideoHolder
import com.alvabex.landscape.video.protocol.service.IVideoInitService
import com.alvabex.landscape.video.protocol.service.VideoInitListener
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.ScrollEvent
import com.alvabex.landscape_baselist.protocol.panel.PlayerPanel
import com.alvabex.longvideo.entity.Episode

class AutoPlayBlock(context: Context) : BaseBlock(context) {
    /**
     * Written only by bindFeedItem while video init is pending, and read only by the two callbacks
     * in onPrepared.
     */
    private var currentHolder: PlayerPanel<*>? = null
    private var permissionGranted = false
    private var videoInited = false
    /**
     * Set by event 100111; bindFeedItem passes its negation to playVideo and then clears it, so it
     * affects one bind at most.
     */
    private var userPaused = false

    /**
     * Takes the index from commonArg and returns for a non-Int argument, a footer row or an index
     * past the adapter, e.g. index 5 with itemCount 5. Nothing plays if no panel is laid out at
     * that position.
     */
    private fun handlePositionChanged(event: BaseFeedEvent) {
        val e = event as? CommonFeedEvent ?: return
        val index = e.commonArg as? Int ?: return

        val recyclerView = feedContext.getRecyclerView() as? ExtendRecyclerView ?: return
        if (recyclerView.isFooter(index)) {
            return
        }
        val adapter = recyclerView.adapter ?: return
        if (index >= adapter.itemCount) {
            return
        }
        // Load-more is checked before the panel lookup, so it still runs when no panel is found.
        checkNeedLoadMore(index)
        (recyclerView.findViewHolderForLayoutPosition(index) as? PlayerPanel<*>)?.let {
            if (!it.isPlaying()) {
                VideoQosManager.instance.onClickPlay(it.hashCode())
                it.playVideo(true)
            }
        }
    }

    private fun checkNeedLoadMore(index: Int) {
        // With 10 items, index 8 always asks for more; index 9 asks only when no load is running.
        if (index == feedContext.items.size - 2 || (index == feedContext.items.size - 1 && !feedController.isLoading())) {
            feedController.tryLoadMore(false)
        }
    }

    override fun getSupportedEvent(): List<Int> {
        return listOf(
                100051,
                100050,
                100100,
                100102,
                100103,
                100110,
                100111,
        )
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        // Event types not listed here do nothing.
        when (event.eventType) {
            100051, 100103 -> autoPlayCurrentHolder()
            100050 -> videoContext.release()
            100102 -> {
                // A player that is neither released nor completed is left alone, so a running
                // video is not restarted.
                if (videoContext.isReleased || videoContext.isPlayCompleted) {
                    autoPlayCurrentHolder()
                }
            }
            100110 -> handlePositionChanged(event)
            100111 -> {
                if (event is ScrollEvent) {
                    // True only for a non-smooth scroll to a nonzero position; other event classes
                    // leave the flag unchanged.
                    userPaused = !event.isSmoothScroll && event.position != 0
                }
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()

        // Each callback starts the stored panel only when the other flag is also set, so
        // whichever fires last starts it.
        service<IMainService>().addPermissionCallback(object : PermissionCallback {
            override fun onGranted() {
                permissionGranted = true
                if (videoInited && currentHolder?.isPlaying() == false) {
                    VideoQosManager.instance.onClickPlay(currentHolder?.hashCode() ?: 0)
                    currentHolder?.playVideo(true)
                }
            }
        })

        service(IVideoInitService::class.java).addVideoInitListener(object : VideoInitListener {
            override fun onInit() {
                videoInited = true
                if (permissionGranted && currentHolder?.isPlaying() == false) {
                    VideoQosManager.instance.onClickPlay(currentHolder?.hashCode() ?: 0)
                    currentHolder?.playVideo(true)
                }
            }
        })
    }

    override fun defineBlockService(): Class<out IBaseBlockService> {
        // Must name the interface that getBlockServiceImpl implements.
        return PlayFeedListener::class.java
    }

    override fun getBlockServiceImpl(): IBaseBlockService {
        return object : PlayFeedListener {
            override fun bindFeedItem(holder: RecyclerView.ViewHolder, data: IFeedData, videoHolder: IVideoHolder) {
                // Returns while the page is not visible, the same guard autoPlayCurrentHolder uses.
                if (!feedContext.isPageVisible()) {
                    return
                }
                // Other data types give an empty vid, and a CellRef without an article gives null.
                // Neither matches a real player videoId.
                val vid = when (data) {
                    is CellRef -> data.article?.mVid
                    is Episode -> data.videoInfo.vid
                    else -> ""
                }
                if (!videoInited) {
                    // 视频初始化还没准备好，还不能开启自动播放
                    if (holder is PlayerPanel<*>) {
                        // Only PlayerPanel holders are stored; any other holder leaves the
                        // previous one in place.
                        currentHolder = holder
                    }
                } else {
                    if (service<ILandAntiAddictionService>().isShowingAntiAlertDialog()) {
                        return
                    }

                    // Returns when permission is missing. It also returns when the player is still
                    // active and either videoHolder is inactive or the player already holds this
                    // vid. Example: the player is playing "a" and "a" is bound again, so it
                    // returns. After release or completion, only the permission check applies.
                    if (!permissionGranted || (!videoContext.isReleased && !videoContext.isPlayCompleted && (!videoHolder.isActive() || videoContext.playEntity?.videoId == vid))) {
                        return
                    }
                    if (holder is PlayerPanel<*>) {
                        VideoQosManager.instance.onClickPlay(holder.hashCode())
                        holder.playVideo(!userPaused)
                        userPaused = false
                    }
                }
            }
        }
    }

    private fun autoPlayCurrentHolder() {
        if (!feedContext.isPageVisible()) {
            return
        }
        if (service<ILandAntiAddictionService>().isShowingAntiAlertDialog()) {
            return
        }
        // feedType serves as the layout position to look up; a negative value skips playback.
        if (feedContext.feedType >= 0) {
            val recyclerView = feedContext.getRecyclerView() as? ExtendRecyclerView ?: return
            (recyclerView.findViewHolderForLayoutPosition(feedContext.feedType) as? PlayerPanel<*>)?.let {
                if (!it.isPlaying()) {
                    VideoQosManager.instance.onClickPlay(it.hashCode())
                    it.playVideo(true)
                }
            }
        }
    }
}
