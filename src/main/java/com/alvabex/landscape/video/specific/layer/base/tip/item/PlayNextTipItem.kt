/*
 * Drives end-of-episode tips and next-episode playback for a tips layer, based on player events.
 * handleEvent is the entry point. On progress events it runs one of two flows. The related-episode
 * flow toggles a tip through handlePlayNextTip, then calls autoPlayNextEpisode once playback
 * passes the ending mark. The countdown flow runs updateCountDownTip, gated by
 * canShowNextPlayTips, then a lambda supplied by the model. The ending mark is mEnding in seconds,
 * compared against positions in milliseconds. isNextTipShown and nextRequestTask carry state
 * across events, and every method first consults the shared companion iFixer.
 */
package com.alvabex.landscape.video.specific.layer.base.tip.item

import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.error.reportError
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.base.tip.TipListener
import com.alvabex.landscape.video.specific.layer.base.tip.TipModel
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.android.videoshop.utils.FloatUtils
import com.ss.ttvideoengine.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class PlayNextTipItem : TipListener {
    companion object {
        /**
         * Shared by all instances. When it is set and its fix call returns non-null for a method
         * name and signature, that method skips its own body. The Boolean methods return the fix
         * value instead.
         */
        @Volatile
        private var iFixer: IFixer? = null
    }

    /**
     * Holds the pending next-episode fetch. While it is active, further fetch attempts in
     * autoPlayNextEpisode return false. Both request callbacks clear it through
     * setNextRequestTask.
     */
    private var nextRequestTask: Job? = null
    /**
     * Last tip state set by handlePlayNextTip, so the tip is shown or dismissed only when the
     * state changes.
     */
    private var isNextTipShown = false
    override fun handleEvent(event: IVideoLayerEvent?, layer: PlayTipsLayer) {
        val iFixer = iFixer
        if (iFixer != null && iFixer.fix("handleEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)V", this, arrayOf(event, layer)) != null) {
            return
        }
        event ?: return
        when (event.type) {
            200 -> {
                if (event !is ProgressChangeEvent) {
                    return
                }
                // Events whose seek timestamps lack an ending are ignored. mEnding is in seconds,
                // hence the ×1000 comparisons with millisecond positions.
                val totalSeconds = layer.playEntity?.videoModel?.videoSeekTS?.mEnding ?: return

                val episode = layer.playEntity.getEpisode() as? EpisodeDetail ?: return
                // The related-episode flow needs a positive relatedEpisodeId and the enabled
                // setting. Its return keeps the countdown flow below from also running.
                if (episode.relatedEpisodeId > 0 && LandscapeSettings.getInstance().lvBusinessSettings.playNextConfig.enable()) {
                    //新的下一级剧集逻辑
                    handlePlayNextTip(event.position, totalSeconds, layer)
                    // Runs on every progress event at or past the ending, e.g. mEnding 90.0 from
                    // position 90000 onward. An in-flight fetch makes the repeated calls return
                    // false.
                    if (event.position >= totalSeconds * 1000) {
                        autoPlayNextEpisode(layer.playEntity, layer)
                    }
                    return
                }
                updateCountDownTip(event, layer)

                // The lambda stored under video_auto_play_next, if present and of that type, runs
                // on each event at or past the ending.
                if (event.position >= totalSeconds * 1000) {
                    (PlayEntityUtils.getModelParam(layer.playEntity, "video_auto_play_next") as? (() -> Unit))?.invoke()
                }
            }
            112 -> {
                // Reset here so handlePlayNextTip re-evaluates the tip from scratch on later
                // progress events.
                isNextTipShown = false
                if (layer.playEntity.getEpisode() !is EpisodeDetail) {
                    return
                }
                val opening = layer.playEntity?.videoModel?.videoSeekTS?.mOpening ?: return
                // Shows the tip only when the start position lies near the opening mark; the
                // opening is converted to milliseconds and 1000f is passed as the margin.
                if (FloatUtils.isNear(opening * 1000, layer.videoStateInquirer.startPlayPosition.toFloat(), 1000f)) {
                    layer.showTip(TipModel(layer.context.getString(R.string.vk), 8))
                }
            }
            else -> {
            }
        }
    }

    private fun handlePlayNextTip(currentPos: Long, totalSeconds: Float, layer: PlayTipsLayer) {
        val iFixer = iFixer
        if (iFixer != null && iFixer.fix("handlePlayNextTip", "(JFLcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)V", this, arrayOf(currentPos, totalSeconds, layer)) != null) {
            return
        }
        // With totalSeconds 120.5, the ending is 120500 ms. At position 117600, 2900 ms remain,
        // under 3000, so the tip should show.
        val shouldShow = ((totalSeconds * 1000).toLong() - currentPos) < 3000L
        // An unchanged state returns early, so showTip and dismissTip run once per crossing rather
        // than on every progress tick.
        if (shouldShow == isNextTipShown) {
            return
        }
        isNextTipShown = shouldShow
        if (shouldShow) {
            showPlayTip(layer)
        } else {
            dismissPlayTip(layer)
        }
    }

    private fun showPlayTip(layer: PlayTipsLayer) {
        val iFixer = iFixer
        if (iFixer != null && iFixer.fix("showPlayTip", "(Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)V", this, arrayOf(layer)) != null) {
            return
        }
        val episode = layer.playEntity.getEpisode() as? EpisodeDetail ?: return
        layer.showTip(TipModel(layer.context.getString(R.string.af2, episode.rank + 1), 7), true)
    }

    private fun dismissPlayTip(layer: PlayTipsLayer) {
        val iFixer = iFixer
        if (iFixer != null && iFixer.fix("dismissPlayTip", "(Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)V", this, arrayOf(layer)) != null) {
            return
        }
        layer.dismissTip()
    }

    private fun autoPlayNextEpisode(playEntity: PlayEntity?, layer: PlayTipsLayer): Boolean {
        val iFixer = iFixer
        if (iFixer != null) {
            val fix = iFixer.fix("autoPlayNextEpisode", "(Lcom/ss/android/videoshop/entity/PlayEntity;Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)Z", this, arrayOf(playEntity, layer))
            if (fix != null) {
                return (fix.value as Boolean)
            }
        }
        // A missing entity, episode or business map means no switch, reported as false.
        playEntity ?: return false
        val episodeParam = playEntity.getEpisode() as? EpisodeDetail ?: return false
        val nextEpisodeParam = playEntity.getBusinessModel(HashMap::class.java)?.let {
            it as? HashMap<String, Any?>
        } ?: return false
        //如果已存在nextEpisode，那么直接切换
        val nextEpisodeInCache = (nextEpisodeParam["next_episode"] as? EpisodeDetail)
        // A cached next_episode counts only if its parentEpisodeId or episodeId equals this
        // episode's relatedEpisodeId; otherwise a fetch is needed.
        if (nextEpisodeInCache == null ||
                (episodeParam.relatedEpisodeId != nextEpisodeInCache.parentEpisodeId &&
                episodeParam.relatedEpisodeId != nextEpisodeInCache.episodeId)) {
            // This check stops repeated end-of-video progress events from starting duplicate
            // requests.
            if (episodeParam.relatedEpisodeId <= 0 || nextRequestTask?.isActive == true) {
                return false
            }
            //尝试拉取
            layer.getLayerStateInquirer<PlayControlView>(PlayControlView::class.java)?.autoDismissPlayControl(true)
            layer.getLayerStateInquirer<LoadingView>(LoadingView::class.java)?.showLoading(true, true)
            // The returned Job is stored so the isActive check above can see it.
            nextRequestTask = build(SorakaClient.getService<ILongRequestApi>("https://api.service.example", ILongRequestApi::class.java).getNextEpisode(episodeParam.timestamp, episodeParam.relatedEpisodeId))
                    .setMode(1)
                    .onError {
                        // Cleared first so a later progress event can retry.
                        setNextRequestTask(null)
                        GlobalScope.launch(Dispatchers.Main) {
                            layer.getLayerStateInquirer<LoadingView>(LoadingView::class.java)?.showLoading(false, true)
                        }
                        it.reportError()
                    }
                    .onSuccess {
                        setNextRequestTask(null)
                        // An unparseable body or a missing episode node still yields a default
                        // EpisodeDetail, which is dispatched and cached like a parsed one.
                        val json = try {
                            JSONObject(it)
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        val episodeNode = json.optJSONObject("episode")
                        val episode = EpisodeDetail()
                        episodeNode?.let {
                            episode.parseFromJson(episodeNode)
                        }
                        // Command dispatch and loading changes from the callbacks are posted to
                        // the main dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            layer.execCommand(BaseLayerCommand(5002, episode))
                        }
                        //以便下次切换剧集
                        nextEpisodeParam["next_episode"] = episode
                    }
        } else {
            //直接执行CMD，进入新剧集的播放链路
            layer.execCommand(BaseLayerCommand(5002, nextEpisodeInCache))
        }
        // True means either a cached switch was dispatched or a fetch was started.
        return true
    }

    private fun updateCountDownTip(event: ProgressChangeEvent, layer: PlayTipsLayer) {
        val iFixer = iFixer
        if (iFixer != null && iFixer.fix("updateCountDownTip", "(Lcom/ss/android/videoshop/event/ProgressChangeEvent;Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)V", this, arrayOf(event, layer)) != null) {
            return
        }
        val currentPosition = event.position
        val totalSeconds = layer.playEntity?.videoModel?.videoSeekTS?.mEnding ?: return
        // With mEnding 100 and position 96500, 3500 ms remain. That is within the 4000 ms window,
        // so the countdown proceeds.
        val leftTimeMills = totalSeconds * 1000 - currentPosition
        if (leftTimeMills > 4000) {
            return
        }
        if (!canShowNextPlayTips(event, layer)) {
            return
        }
        // Float division truncated toward zero: 3500 gives 3, and -200 past the end gives -0.2,
        // which becomes 0. The return below therefore triggers only once a full second has passed
        // beyond the ending.
        val leftSeconds = ((totalSeconds * 1000 - currentPosition)/ 1000).toInt()
        if (leftSeconds < 0) {
            return
        }
        layer.showTip(TipModel(layer.context.getString(R.string.af5, leftSeconds.toString()), 4))
    }

    private fun canShowNextPlayTips(event: ProgressChangeEvent, layer: PlayTipsLayer): Boolean {
        val iFixer = iFixer
        if (iFixer != null) {
            val fix = iFixer.fix("canShowNextPlayTips", "(Lcom/ss/android/videoshop/event/ProgressChangeEvent;Lcom/alvabex/landscape/video/specific/layer/base/tip/PlayTipsLayer;)Z", this, arrayOf(event, layer))
            if (fix != null) {
                return (fix.value as Boolean)
            }
        }
        val videoModel: VideoModel = layer.playEntity?.videoModel ?: return false
        val outro: Float = videoModel.videoSeekTS?.mEnding ?: return false
        val currentPosition: Long = event.position
        // Repeats the four-second window check, so this returns false outside it whatever the
        // caller.
        if (outro * 1000 - currentPosition > 4000) {
            return false
        }
        // Looping playback never shows the next-play countdown.
        if (layer.videoStateInquirer.isLoop) {
            return false
        }
        // The video_can_play_next lambda can veto the tip. When it is absent or of another type,
        // the tip is allowed.
        return (PlayEntityUtils.getModelParam(layer.playEntity, "video_can_play_next") as? (() -> Boolean))?.invoke() ?: true
    }

    /**
     * Used by the request callbacks to clear the job, and it consults iFixer like the other
     * methods.
     */
    fun setNextRequestTask(job: Job?) {
        val iFixer = PlayNextTipItem.iFixer
        if (iFixer != null && iFixer.fix("setNextRequestTask", "(Lkotlinx/coroutines/Job;)V", this, arrayOf(job)) != null) {
            return
        } else {
            nextRequestTask = job
        }
    }
}
