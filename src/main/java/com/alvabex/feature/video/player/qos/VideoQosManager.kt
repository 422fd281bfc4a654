/*
 * Times video playback quality by holding pending events in one FIFO queue and reporting each
 * event when the player callback that closes it arrives. A tap queues a FirstFrameQosEvent under
 * the scene type. onCallPlay rekeys that event to a newly made playSessionId stored on the
 * PlayEntity, and later callbacks find entries by that id to stamp elapsed-realtime milestones.
 * Buffer, seek and clarity events are opened by their start callbacks and then closed, reported
 * and often dequeued by their end callbacks, while error, play-start and play-end events are built
 * and reported at once. onVideoPreRelease and onVideoReleased drain whatever a session still has
 * queued.
 */
package com.alvabex.feature.video.player.qos

import android.os.SystemClock
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.qos.event.BaseQosEvent
import com.alvabex.feature.video.player.qos.event.BufferQosEvent
import com.alvabex.feature.video.player.qos.event.ClarityQosEvent
import com.alvabex.feature.video.player.qos.event.ErrorQosEvent
import com.alvabex.feature.video.player.qos.event.FirstFrameQosEvent
import com.alvabex.feature.video.player.qos.event.PlayEndQosEvent
import com.alvabex.feature.video.player.qos.event.SeekQosEvent
import com.alvabex.feature.video.player.qos.event.VideoPlayStartQosEvent
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoShop
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.log.IVideoEventLogger
import com.ss.ttvideoengine.model.VideoRef
import com.ss.ttvideoengine.utils.Error
import java.util.LinkedList
import java.util.Queue

/**
 * The shared object is instance, but eventQueue belongs to each object, so queued events are seen
 * only by callbacks that reach the same object that queued them.
 */
class VideoQosManager : IVideoPlayListener.Stub() {

    companion object {
        /**
         * Bit 0 is the master switch tested by isEnable. It is read from settings once, when the
         * companion is initialised, so later changes to the setting are not picked up.
         */
        private var enableFlags: Int = 0
        /**
         * isEnable ORs these per-class values into the switch. A listed class with a nonzero value
         * counts as enabled whatever enableFlags holds, and classes not listed add nothing. For
         * example, with flags 4, isEnable() is false, but isEnable(listOf(BufferQosEvent)) gives 0
         * or 2 = 2 and is true.
         */
        private val eventTypeCounts: HashMap<Class<out BaseQosEvent>, Int> = object : HashMap<Class<out BaseQosEvent>, Int>() {
            init {
                put(BufferQosEvent::class.java, 2)
            }
        }
        val instance: VideoQosManager by lazy { VideoQosManager() }

        init {
            enableFlags = VideoConfig.instance.getSettingDepend().getQosFlags()
        }

        /**
         * 判断qos上报是否开启.
         *
         * @param clazz 指定的qos上报事件,为空则只判断综合flags标志位
         * @return 指定事件或综合flags标志位是否开启
         */
        fun isEnable(clazz: List<Class<out BaseQosEvent>> = emptyList()): Boolean {
            // 1.全事件开关判断
            var flag = (enableFlags and 1)
            // 2.指定事件开关判断
            for (item in clazz) {
                // 获取开关计数
                flag = flag or (eventTypeCounts[item] ?: (enableFlags and 0))
                // 当flag大于0,中断循环
                if (flag > 0) return true
            }
            // 3.返回合并开关标志位
            return flag > 0
        }

        /**
         * 根据playSessionId取出队列中的事件,排在它之前的事件一并出队.
         *
         * @param playSessionId 待查询事件队列的playSessionId
         * @param queue         队列
         */
        private fun pollPlayEventById(
                playSessionId: String,
                queue: LinkedList<Pair<String, BaseQosEvent>>
        ): BaseQosEvent? {
            // Entries ahead of the match are discarded whatever session they belong to, and if
            // nothing matches the whole queue is emptied and null comes back. For example, polling
            // [A:first-frame, B:buffer, A:seek] for B returns the buffer event and leaves
            // [A:seek].
            var pair: Pair<String, BaseQosEvent>?
            do {
                pair = queue.poll()
            } while (pair != null && pair.first != playSessionId)

            return if (pair != null) {
                pair.second
            } else {
                null
            }
        }

        /**
         * 是否有指定的事件进行中.
         *
         * @param queue      待查询事件队列
         * @param eventTypes 不同事件类型
         */
        private fun isAnyEventInProgress(queue: Queue<Pair<String, BaseQosEvent>>,
                                         vararg eventTypes: Class<out BaseQosEvent>): Boolean {
            // Scans the entries of every session, not just one, so an open first-frame or seek
            // event of any session makes this return true.
            queue.forEach {
                eventTypes.forEach { type ->
                    if (type.isInstance(it.second)) return true
                }
            }
            return false
        }

        /**
         * Builds a play-end event and reports it at once. stop_type carries whether playback
         * completed, and ready_play carries the caller's flag for whether rendering began.
         */
        internal fun sendVideoEndQosEvent(inquirer: VideoStateInquirer, entity: PlayEntity, isReadyPlay: Boolean) {
            PlayEndQosEvent().apply {
                getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                getBundle().putLong("played_time", inquirer.watchedDuration.toLong())
                getBundle().putLong("played_position", inquirer.currentPosition.toLong())
                getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
                getBundle().putBoolean("stop_type", inquirer.isVideoPlayCompleted)
                getBundle().putBoolean("ready_play", isReadyPlay)
                getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                report(entity, inquirer, getBundle())
            }
        }
    }

    /**
     * 缓存事件队列,等待播放后取出并添加相关事件
     * Pair<playSessionId, BaseQosEvent>
     */
    private val eventQueue = LinkedList<Pair<String, BaseQosEvent>>()

    /**
     * 用于调用[VideoStateInquirer.getEngineLongOptionValue].
     *
     * @param key 引擎选项的key
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param logger 获得属性非null时调用,为null则不调用
     * @return 属性不为null获得[Long],为null获得null
     */
    private fun getEngineOptionValue(
            key: Int,
            inquirer: VideoStateInquirer,
            logger: ((Long) -> Unit)?
    ): Long? {
        // Only a Long result counts: any other value or null fails the cast, so the method returns
        // null and the logger is not called.
        return (inquirer.getEngineLongOptionValue(key) as? Long)?.apply {
            logger?.invoke(this)
        }
    }

    /**
     * 调用play之前回调.
     *
     * @param sceneType 视频播放渠道
     * @param entity    参考[onVideoReleased]中的[PlayEntity]
     */
    fun onCallPlay(sceneType: Int, entity: PlayEntity?) {
        // With no class list, only bit 0 decides; for example, flags 5 pass and flags 4 return
        // here.
        if (!isEnable()) return
        // A new session id is made on every call and written onto the entity through
        // PlayEntityUtils, and later callbacks for this entity key on that id.
        val playSessionId = makePlaySessionId(entity)
        PlayEntityUtils.putPlaySessionId(entity, playSessionId)
        var event: BaseQosEvent? = null
        // Takes the oldest entry keyed by this scene type. onClickPlay drops earlier entries for a
        // scene type before adding one, so this is the pending tap.
        val iterator = eventQueue.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            if (sceneType.toString() == pair.first) {
                event = pair.second
                iterator.remove()
                break
            }
        }
        // The call is logged even when there is no pending tap to rekey.
        debug(CallPlayLogAction(playSessionId))
        (event as? FirstFrameQosEvent)?.apply {
            // The tap's event gets its call_play stamp and is re-queued at the tail under the
            // session id, while any other event type taken from the scene slot is dropped.
            addEventItem("call_play", SystemClock.elapsedRealtime())
            getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
            // Rekeying is what lets session callbacks reach the event; an event left under the
            // scene key is never matched by them.
            eventQueue.offer(playSessionId to this)
        }
    }

    /**
     * 用于点击播放按钮.
     *
     * @param sceneType 视频播放渠道
     */
    fun onClickPlay(sceneType: Int, playCause: String = "click") {
        if (!isEnable()) return
        // The newest entry for this scene type marks a cut: it and everything queued before it,
        // from any session, are polled off, so a repeated tap replaces the unfinished one. For
        // example, [S:first, P:seek, S:first] with S as the scene loses all three entries.
        val lastPair = eventQueue.findLast {
            sceneType.toString() == it.first
        }
        debug(ClickPlayLogAction(sceneType))
        if (lastPair != null) {
            var pair: Pair<String, BaseQosEvent>?
            do {
                pair = eventQueue.poll()
            } while (pair != null && pair != lastPair)
        }

        // The new event is keyed by scene type, not by session, until onCallPlay rekeys it;
        // play_cause defaults to "click".
        eventQueue.offer(sceneType.toString() to FirstFrameQosEvent().apply {
            getBundle().putString("play_cause", playCause)
            getBundle().putInt("click_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
            addEventItem("click_play", SystemClock.elapsedRealtime())
        })
    }

    /**
     * 播放器缓冲结束回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     */
    override fun onBufferEnd(inquirer: VideoStateInquirer?, entity: PlayEntity) {
        // The class list goes through eventTypeCounts, which maps BufferQosEvent to 2, so this
        // check passes whatever enableFlags holds.
        if (!isEnable(listOf(BufferQosEvent::class.java))) return
        // Without a session id on the entity, nothing is stamped or reported.
        PlayEntityUtils.getPlaySessionId(entity)?.let { psId ->
            debug(BufferEndLogAction(entity))
            // Visits every entry of the session: a first-frame event gets buffer_end, and a buffer
            // event is completed and reported.
            eventQueue.forEach {
                it.run {
                    if (psId == first) {
                        if (second is FirstFrameQosEvent) {
                            val firstFrameQosEvent = second as FirstFrameQosEvent
                            firstFrameQosEvent.addEventItem("buffer_end", SystemClock.elapsedRealtime())
                        }
                        if (second is BufferQosEvent) {
                            val bufferQosEvent = second as BufferQosEvent
                            bufferQosEvent.run {
                                getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                                addEventItem("loading_end", SystemClock.elapsedRealtime())
                                getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                                // The buffer event is reported in place and not removed; it leaves
                                // the queue when another callback dequeues or drains the session's
                                // entries.
                                report(entity, inquirer, getBundle())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放器缓冲开始回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     */
    override fun onBufferStart(inquirer: VideoStateInquirer, entity: PlayEntity?) {
        // Passes whatever enableFlags holds, for the same eventTypeCounts reason as in
        // onBufferEnd.
        if (!isEnable(listOf(BufferQosEvent::class.java))) return
        var playSessionId = PlayEntityUtils.getPlaySessionId(entity)
        // A buffer can start before onCallPlay has run, so a missing session id is created and
        // stored here, and the matching onBufferEnd can then find it.
        if (playSessionId == null) {
            playSessionId = makePlaySessionId(entity)
            PlayEntityUtils.putPlaySessionId(entity, playSessionId)
        }
        playSessionId?.let { psId ->
            debug(BufferStartLogAction(entity))
            // Stalls are stamped onto the session's first-frame event as buffer_start.
            eventQueue.forEach {
                it.run {
                    if (psId == first) {
                        if (second is FirstFrameQosEvent) {
                            val firstFrameQosEvent = second as FirstFrameQosEvent
                            firstFrameQosEvent.addEventItem("buffer_start", SystemClock.elapsedRealtime())
                        }
                    }
                }
            }
            // A separate buffer event is opened only when no first-frame or seek event is queued
            // for any session; otherwise none is made.
            if (!isAnyEventInProgress(eventQueue, FirstFrameQosEvent::class.java, SeekQosEvent::class.java)) {
                eventQueue.offer(psId to BufferQosEvent().apply {
                    getBundle().putInt("click_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                    // played_time and played_position are taken at stall start, and onBufferEnd
                    // later adds loading_end.
                    getBundle().putLong("played_time", inquirer.watchedDuration.toLong())
                    getBundle().putLong("played_position", inquirer.currentPosition.toLong())
                    getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
                    addEventItem("loading_start", SystemClock.elapsedRealtime())
                })
            }
        }
    }

    /**
     * TTVideoEngine初始化回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     */
    override fun onEngineInitPlay(inquirer: VideoStateInquirer, entity: PlayEntity) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { psId ->
            debug(EngineInitPlayLogAction(entity))
            // Stamps engine_init_play on each first-frame event of the session.
            eventQueue.forEach {
                it.run {
                    if (psId == first) {
                        if (second is FirstFrameQosEvent) {
                            val firstFrameQosEvent = second as FirstFrameQosEvent
                            firstFrameQosEvent.addEventItem("engine_init_play", SystemClock.elapsedRealtime())
                        }
                    }
                }
            }
            // The play-start event bypasses the queue: it is built and reported right away with
            // the engine's start position.
            VideoPlayStartQosEvent().apply {
                getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                getBundle().putLong("played_position", inquirer.startPlayPosition)
                getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
                getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                report(entity, inquirer, getBundle())
            }
        }
    }

    /**
     * TTVideoEngine启动回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     */
    override fun onEnginePlayStart(inquirer: VideoStateInquirer?, entity: PlayEntity?, sysTime: Int) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let {
            debug(EnginePlayStartLogger(entity))
            // For each entry, the run block yields the event when the key equals the session id
            // and Unit otherwise. Unit is never a FirstFrameQosEvent, so the type check below
            // skips non-matching entries. Later callbacks use the same pattern.
            eventQueue.forEach { event ->
                event.run {
                    if (it == first) {
                        return@run second
                    } else Unit
                }?.let { e ->
                    if (e is FirstFrameQosEvent) {
                        e.addEventItem("engine_play", SystemClock.elapsedRealtime())

                        // When the first-frame info setting is on and an inquirer is present, five
                        // milestone times from this event are copied into the engine's event log
                        // as custom info; a null videoEngine skips all five.
                        if (VideoConfig.instance.getSettingDepend().isFirstFrameInfoEnable() && inquirer != null) {
                            inquirer.videoEngine?.apply {
                                setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_FFTIME_CLICK, e.getClickSenderEventTime())
                                setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_FFTIME_VIDEOMODEL, e.get_video_fetched_video_info_time())
                                setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_FFTIME_CUSTOMPLAY, e.getVideoCallPlayEventTime())
                                setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_FFTIME_INITENGINE, e.getVideoEngineInitPlayTime())
                                setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_FFTIME_PLAYENGINE, e.get_video_engine_play_time())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放错误回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     * @param error    播放错误信息
     */
    override fun onError(inquirer: VideoStateInquirer, entity: PlayEntity, error: Error) {
        // Reported at once without touching the queue, so the session's pending events stay
        // queued.
        if (!isEnable()) return
        ErrorQosEvent().run {
            getBundle().putLong("played_position", inquirer.currentPosition.toLong())
            getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
            getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
            // The code, domain and description come straight from the engine Error.
            getBundle().putInt("error_code", error.code)
            getBundle().putString("domain", error.domain)
            getBundle().putString("error_desc", error.description)
            getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
            report(entity, inquirer, getBundle())
        }
    }

    /**
     * Marks when video info arrived and whether it was intercepted, on each first-frame entry of
     * the session.
     */
    override fun onFetchVideoModel(inquirer: VideoStateInquirer?, entity: PlayEntity?, intercept: Boolean) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let {
            debug(FetchVideoModelLogger(entity, intercept))
            eventQueue.forEach { event ->
                event.run {
                    if (it == first) {
                        return@run second
                    } else Unit
                }?.let { e ->
                    if (e is FirstFrameQosEvent) {
                        // Resets the hit cache size to 0, so values reported later by
                        // onVideoEngineInfos start from a clean count.
                        e.setMHitCacheSize(0L)
                        e.addEventItem("fetched_video_info", SystemClock.elapsedRealtime())
                        e.getBundle().putBoolean("video_model_intercepted", intercept)
                    }
                }
            }
        }
    }

    /**
     * 加载状态改变回调.
     *
     * @param inquirer  参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity    参考[onVideoReleased]中的[PlayEntity]
     * @param loadState 加载状态
     */
    override fun onLoadStateChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, loadState: Int) {
        if (!isEnable()) return
        // Only logs the load state; no event is changed.
        debug(LoadStateLogAction(entity, loadState))
    }

    override fun onPreRenderStart(inquirer: VideoStateInquirer, entity: PlayEntity) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(RenderStartLogAction(playSessionId))
            // Removes the first queued entry of the session, whatever its type. Only a
            // FirstFrameQosEvent goes on to be completed and reported.
            eventQueue.find { playSessionId == it.first }?.apply { eventQueue.remove(this) }?.let {
                (it.second as? FirstFrameQosEvent)?.apply {
                    getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                    getBundle().putString("extend_value", VideoConfig.instance.getSettingDepend().getExtendValue().toString())
                    addEventItem("render_start", SystemClock.elapsedRealtime())
                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))

                    // qos上报：渲染时长,引擎选项615与614的差值
                    val renderStart = getEngineOptionValue(614, inquirer, EnginePlayStartTimeAction(this))
                    // Both options are read before they are compared, and each value found is also
                    // passed to its action. For example, 614 returning 1200 and 615 returning 1350
                    // gives an engine_render_start_duration of 150, which is also stored as the
                    // entity's QoE first frame.
                    val renderEnd = getEngineOptionValue(615, inquirer, EngineRenderStartTimeAction(this))
                    // If either option is not a Long, no duration is written, and only the QoS
                    // first-frame time below is stored.
                    if (renderStart != null && renderEnd != null) {
                        val durration = renderEnd - renderStart
                        getBundle().putLong("engine_render_start_duration", durration)
                        PlayEntityParams.setQoeFirstFrame(entity, durration)
                    }
                    // 存储视频首帧渲染时间
                    PlayEntityParams.setQosFirstFrame(entity, getFirstFrameTime())

                    report(entity, inquirer, getBundle())
                }
            }
        }
    }

    /**
     * seek前回调.
     *
     * @param inquirer 参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity   参考[onVideoReleased]中的[PlayEntity]
     */
    override fun onPreVideoSeek(inquirer: VideoStateInquirer, entity: PlayEntity, current: Long) {
        if (!isEnable()) return
        val videoContext = inquirer.videoContext as? VideoContext
        debug(PreVideoSeekLogAction(entity))
        // A seek can come before onCallPlay, so a missing session id is made and stored on the
        // entity.
        var playSessionId = PlayEntityUtils.getPlaySessionId(entity)
        if (playSessionId == null) {
            playSessionId = makePlaySessionId(entity)
            PlayEntityUtils.putPlaySessionId(entity, playSessionId)
        }
        var element: Pair<String, BaseQosEvent>? = null
        // If the session already has a seek event, seekStart() is called on it again and no new
        // event is queued, so repeated seeks before render completes share one event.
        eventQueue.forEach {
            if (playSessionId == it.first) {
                element = it
                if (element?.second is SeekQosEvent) {
                    (element?.second as? SeekQosEvent)?.seekStart()
                    return
                }
            }
        }
        eventQueue.offer(playSessionId to SeekQosEvent().apply {
            getBundle().putInt("click_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
            getBundle().putLong("start_position", inquirer.currentPosition.toLong())
            // start_percent is the position as a percentage of duration with one decimal; for
            // example, 30000 of 120000 gives "25.0", and a zero or negative duration gives "0.0".
            getBundle().putString("start_percent", String.format("%.1f", 100 * (if (inquirer.duration > 0) inquirer.currentPosition.toFloat() / inquirer.duration else 0f)))
            getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
            // seek_start is stamped only on a new event; repeat seeks only call seekStart().
            addEventItem("seek_start", SystemClock.elapsedRealtime())
            seekStart()
        })
    }

    override fun onRenderSeekComplete(inquirer: VideoStateInquirer, entity: PlayEntity, isLoop: Boolean) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(RenderSeekCompleteLogAction(playSessionId))
            // pollPlayEventById also discards every entry queued ahead of the match, from any
            // session, and a matching entry that is not a seek is removed without a report.
            pollPlayEventById(playSessionId, eventQueue)?.let {
                (it as? SeekQosEvent)?.apply {
                    // in_buffer holds 1 when isLoop is true, else 0.
                    getBundle().putInt("in_buffer", if (isLoop) 1 else 0)
                    getBundle().putBoolean("error", false)
                    getBundle().putLong("end_position", inquirer.currentPosition.toLong())
                    getBundle().putString("end_percent", String.format("%.1f", 100 * (if (inquirer.duration > 0) inquirer.currentPosition.toFloat() / inquirer.duration else 0f)))
                    getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                    addEventItem("seek_render", SystemClock.elapsedRealtime())
                    report(entity, inquirer, getBundle())
                }
            }
        }
    }

    /**
     * 分辨率变更回调.
     *
     * @param inquirer   参考[onVideoReleased]中的[VideoStateInquirer]
     * @param entity     参考[onVideoReleased]中的[PlayEntity]
     * @param resolution 参考[Resolution]
     * @param res        为true时记录清晰度切换
     */
    override fun onResolutionChanged(inquirer: VideoStateInquirer, entity: PlayEntity, resolution: Resolution?, res: Boolean) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(ResolutionChangedLogAction(entity))
            // No clarity event is opened or updated while any session has a first-frame or seek
            // event queued, or when res is false.
            if (isAnyEventInProgress(eventQueue, FirstFrameQosEvent::class.java, SeekQosEvent::class.java) || !res) return
            // An open clarity change for this session only has its target clarity overwritten;
            // clarity_before and the start stamp keep the values from the first change.
            for (item in eventQueue) {
                if (playSessionId == item.first) {
                    if (item.second is ClarityQosEvent) {
                        item.second.getBundle().putString("clarity", resolution?.toString(VideoRef.TYPE_VIDEO) ?: "empty")
                        return
                    }
                }
            }

            eventQueue.offer(playSessionId to ClarityQosEvent().apply {
                // When Auto is selected, the engine's chosen auto resolution is used as the
                // starting clarity.
                val beforeResolution = when (inquirer.resolution) {
                    Resolution.Auto -> inquirer.autoResolution
                    else -> inquirer.resolution
                }
                getBundle().putInt("click_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
                getBundle().putString("clarity_before", beforeResolution?.toString(VideoRef.TYPE_VIDEO) ?: "empty")
                // A null resolution is recorded as "empty".
                getBundle().putString("clarity", resolution?.toString(VideoRef.TYPE_VIDEO) ?: "empty")
                addEventItem("change_clarity_start", SystemClock.elapsedRealtime())
            })
            return
        }
    }

    override fun onResolutionChangedByQuality(inquirer: VideoStateInquirer?, entity: PlayEntity?, qualityDesc: String?, isAutoQuality: Boolean, isResolutionChanged: Boolean) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(ResolutionChangedAltLogAction(entity))
            // Uses the same gate as onResolutionChanged, with isResolutionChanged in place of res.
            if (isAnyEventInProgress(eventQueue, FirstFrameQosEvent::class.java, SeekQosEvent::class.java) || !isResolutionChanged) return
            val beforeQuality: String?
            if (inquirer != null && inquirer.isCurrentAutoQuality) {
                beforeQuality = ResolutionManager.getAutoResolutionInfo()?.name
            } else {
                beforeQuality = ResolutionManager.getResolutionInfo(inquirer?.getCurrentQualityDesc())?.name
            }

            val afterQuality: String?
            if (isAutoQuality) {
                afterQuality = ResolutionManager.getAutoResolutionInfo()?.name
            } else {
                afterQuality = ResolutionManager.getResolutionInfo(qualityDesc)?.name
            }

            // Applies the same merge rule as onResolutionChanged: an open clarity event only gets
            // its new target.
            for (item in eventQueue) {
                if (playSessionId == item.first) {
                    if (item.second is ClarityQosEvent) {
                        item.second.getBundle().putString("clarity", afterQuality ?: "empty")
                        return
                    }
                }
            }

            eventQueue.offer(playSessionId to ClarityQosEvent().apply {
                getBundle().putInt("click_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
                getBundle().putString("clarity_before", beforeQuality ?: "empty")
                getBundle().putString("clarity", afterQuality ?: "empty")
                addEventItem("change_clarity_start", SystemClock.elapsedRealtime())
            })
            return
        }
    }

    override fun onStreamChanged(inquirer: VideoStateInquirer?, entity: PlayEntity, size: Int) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(StreamChangedLogAction(entity))
            // Takes the session's first entry off the queue. A clarity event is finished and
            // reported, a first-frame event is put back at the tail so startup tracking continues,
            // and any other type is dropped.
            val event = eventQueue.find { playSessionId == it.first }?.apply { eventQueue.remove(this) }?.second
            (event as? ClarityQosEvent)?.apply {
                getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                addEventItem("change_clarity_finish", SystemClock.elapsedRealtime())
                getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                report(entity, inquirer, getBundle())
            }
            (event as? FirstFrameQosEvent)?.apply {
                eventQueue.offer(playSessionId to this)
            }
        }
    }

    override fun onVideoEngineInfos(inquirer: VideoStateInquirer?, entity: PlayEntity?, infos: VideoEngineInfos?) {
        if (!isEnable()) return
        infos?.run {
            // Only the "mdlhitcachesize" info is used; other keys are ignored.
            if (key == "mdlhitcachesize") {
                PlayEntityUtils.getPlaySessionId(entity)?.let {
                    debug(VideoEngineInfosLogAction(entity))
                    eventQueue.forEach { event ->
                        event.run {
                            if (it == first) {
                                return@run second
                            } else Unit
                        }?.let { e ->
                            if (e is FirstFrameQosEvent) {
                                // Keeps the largest reported size; for example, 4096 followed by
                                // 1024 leaves 4096. onFetchVideoModel resets the size to 0 before
                                // this.
                                e.setMHitCacheSize(Math.max(e.getMHitCacheSize(), usingMDLHitCacheSize))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onVideoPause(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let {
            debug(VideoPauseLogAction(entity))
            // Pauses are stamped on first-frame and seek events, but not on buffer or clarity
            // events.
            eventQueue.forEach { event ->
                event.run {
                    if (it == first) {
                        return@run second
                    } else Unit
                }?.let { e ->
                    (e as? FirstFrameQosEvent)?.apply {
                        addEventItem("video_pause", SystemClock.elapsedRealtime())
                    }
                    (e as? SeekQosEvent)?.apply {
                        addEventItem("video_pause", SystemClock.elapsedRealtime())
                    }
                }
            }
        }
    }

    override fun onVideoPlay(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let {
            debug(VideoPlayLogAction(entity))
            // Only first-frame events get video_play.
            eventQueue.forEach { event ->
                event.run {
                    if (it == first) {
                        return@run second
                    } else Unit
                }?.let { e ->
                    (e as? FirstFrameQosEvent)?.apply {
                        addEventItem("video_play", SystemClock.elapsedRealtime())
                    }
                }
            }
        }
    }

    override fun onVideoPreCompleted(inquirer: VideoStateInquirer, entity: PlayEntity) {
        if (!isEnable()) return
        // A completed video reports its end here, because onVideoPreRelease sends its end report
        // only for playback that did not complete.
        sendVideoEndQosEvent(inquirer, entity, inquirer.isRenderStarted)
    }

    override fun onVideoPreRelease(inquirer: VideoStateInquirer, entity: PlayEntity) {
        // Passes whatever enableFlags holds, since the class list hits the BufferQosEvent value in
        // eventTypeCounts.
        if (!isEnable(listOf(BufferQosEvent::class.java))) return
        debug(VideoPreReleaseLogAction(entity))
        PlayEntityUtils.getPlaySessionId(entity)?.let { psId ->
            eventQueue.iterator().run {
                while (hasNext()) {
                    val item = next()
                    if (item.first == psId) {
                        item.second?.run {
                            when (this) {
                                is SeekQosEvent -> {
                                    // A seek closed at release gets an end position and end
                                    // percent like onRenderSeekComplete, plus stopped set to true.
                                    getBundle().putLong("end_position", inquirer.currentPosition.toLong())
                                    getBundle().putString("end_percent", String.format("%.1f", 100 * (if (inquirer.duration > 0) inquirer.currentPosition.toFloat() / inquirer.duration else 0f)))
                                    getBundle().putBoolean("stopped", true)
                                    getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                                    addEventItem("seek_render", SystemClock.elapsedRealtime())
                                    report(entity, inquirer, getBundle())
                                }
                                is BufferQosEvent -> {
                                    getBundle().putBoolean("loading_stopped", true)
                                    getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                                    addEventItem("loading_end", SystemClock.elapsedRealtime())
                                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                                    report(entity, inquirer, getBundle())
                                }
                                is ClarityQosEvent -> {
                                    getBundle().putBoolean("change_stopped", true)
                                    getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
                                    addEventItem("change_clarity_finish", SystemClock.elapsedRealtime())
                                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                                    report(entity, inquirer, getBundle())
                                }
                            }
                        }
                        remove()
                    }
                }
            }
            // With an async player, the end report is handed to
            // inquirer.addAsyncPreReleaseRunnable instead of being sent now; otherwise it is sent
            // immediately.
            if (!inquirer.isVideoPlayCompleted) {
                when {
                    VideoShop.isPlayerAsync() -> {
                        inquirer.addAsyncPreReleaseRunnable(Runnable {
                            sendVideoEndQosEvent(inquirer, entity, inquirer.isRenderStarted)
                        })
                    }
                    else -> {
                        sendVideoEndQosEvent(inquirer, entity, inquirer.isRenderStarted)
                    }
                }
            }
        }
    }

    override fun onVideoReleased(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        if (!isEnable()) return
        PlayEntityUtils.getPlaySessionId(entity)?.let { playSessionId ->
            debug(VideoReleasedLogAction(playSessionId))
            // Removes all remaining entries of the session without reporting them.
            eventQueue.iterator().run {
                while (hasNext()) {
                    if (next().first == playSessionId) {
                        remove()
                    }
                }
            }
        }
    }

    override fun onVideoSeekComplete(inquirer: VideoStateInquirer, entity: PlayEntity, isSuccess: Boolean) {
        if (!isEnable()) return
        debug(VideoSeekCompleteLogAction(entity))
        PlayEntityUtils.getPlaySessionId(entity)?.let { psId ->
            if (!isSuccess) {
                val event = eventQueue.find { psId == it.first }?.apply { eventQueue.remove(this) }?.second
                (event as? SeekQosEvent)?.apply {
                    addEventItem("seek_video", SystemClock.elapsedRealtime())
                    getBundle().putBoolean("error", true)
                    getBundle().putLong("end_position", inquirer.currentPosition.toLong())
                    getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
                    getBundle().putString("end_percent", String.format("%.1f", 100 * (if (inquirer.duration > 0) inquirer.currentPosition.toFloat() / inquirer.duration else 0f)))
                    report(entity, inquirer, getBundle())
                }
            } else {
                // A successful seek only gets the seek_video stamp; the event stays queued until
                // onRenderSeekComplete or release reports it.
                eventQueue.forEach { event ->
                    event.run {
                        if (psId == first) {
                            return@run second
                        } else Unit
                    }?.let { e ->
                        (e as? SeekQosEvent)?.apply {
                            addEventItem("seek_video", SystemClock.elapsedRealtime())
                        }
                    }
                }
            }
        }
    }

    override fun onVideoSeekStart(inquirer: VideoStateInquirer?, entity: PlayEntity?, current: Long) {
        if (!isEnable()) return
        // Only logs; seek events are opened in onPreVideoSeek.
        debug(VideoSeekStartLogAction(entity))
    }

    override fun onVideoStatusException(inquirer: VideoStateInquirer, entity: PlayEntity, status: Int) {
        if (!isEnable()) return
        // Reported like onError, except that error_code holds the status value and no domain or
        // description is set.
        ErrorQosEvent().run {
            getBundle().putLong("played_position", inquirer.currentPosition.toLong())
            getBundle().putString("net_situation", VideoConfig.instance.getSettingDepend().getNetSituation())
            getBundle().putInt("play_net_status", NetworkUtils.getNetworkTypeFast(VideoConfig.instance.application).value)
            getBundle().putInt("error_code", status)
            getBundle().putString("impr_id", VideoConfig.instance.getSettingDepend().getImprId(entity))
            report(entity, inquirer, getBundle())
        }
    }

}
