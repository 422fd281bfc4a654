/*
 * Hosts one SimpleMediaView inside a given parent view and drives playback for a feed item, while
 * subclasses supply the play entity, play params and video entity, plus a beforePlay hook. A play
 * request records a QoS call, runs beforePlay, tags the play entity with the auto-play flag, and
 * then posts the actual play to the main thread. The holder listens to its own media view, and
 * each callback drops events whose play entity is not the one bound to that view. Matching events
 * notify the preload listener, set playback speed and texture layout, and track the largest
 * cache-hit size. The list context given to bindViewHolderContext decides whether auto-play of the
 * next item may go ahead.
 */
package com.alvabex.landscape.video.specific.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.utils.kotlin.logD
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.player.qos.VideoQosManager
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.episode.IVideoHolder
import com.alvabex.landscape.video.specific.preload.VideoPreloadManager
import com.alvabex.landscape_baselist.protocol.block.FeedListProtocol
import com.alvabex.landscape_baselist.protocol.list.video.VideoPlayProtocol
import com.alvabex.utility.GlobalHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error

/**
 * Acts as the media view's play listener and as a WeakHandler callback. Each construction adds a
 * new media view to the parent, so building two holders on one parent stacks two views.
 */
abstract class BaseVideoHolder(parent: ViewGroup) : IVideoPlayListener.Stub(), WeakHandler.IHandler, IVideoHolder {
    private val parent: ViewGroup = parent
    private val context: Context = parent.context
    private val simpleMediaView: SimpleMediaView = SimpleMediaView(context)
    private val videoContext: VideoContext = VideoContext.getVideoContext(context)
    private var viewHolderContext: FeedListProtocol? = null
    /**
     * Stays -1 until onBindSimpleMediaView first runs, so getPosition returns -1 before any bind.
     */
    private var position: Int = -1

    init {
        simpleMediaView.visibility = View.VISIBLE
        // The media view fills the parent.
        simpleMediaView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Adding the view in init puts it in the hierarchy before any bind or play call.
        parent.addView(simpleMediaView)
    }

    /**
     * onCallPlay reads the play entity before beforePlay runs, so it does not see changes that
     * beforePlay makes. With a null entity the auto-type flag is not saved, but play is still
     * posted.
     */
    override fun play(type: Int, autoType: Boolean) {
        VideoQosManager.instance.onCallPlay(type, getPlayEntity())
        beforePlay()
        getPlayEntity()?.let { PlayEntityUtils.saveModelParam(it, "video_play_auto_type", autoType) }
        playOnMainThread()
    }

    /**
     * Only the position is stored here; registering this holder is what makes the callbacks below
     * start arriving.
     */
    fun onBindSimpleMediaView(parent: ViewGroup, position: Int, playParams: VideoPlayParams) {
        this.position = position
        // Both listeners are registered on every bind. recycle and release unregister only
        // this holder, not the QoS manager.
        simpleMediaView.registerVideoPlayListener(VideoQosManager.instance as IVideoPlayListener)
        simpleMediaView.registerVideoPlayListener(this as IVideoPlayListener)
    }

    protected abstract fun bindPlayEntity(playEntity: PlayEntity?)

    protected abstract fun bindPlayParams(playParams: VideoPlayParams?)

    protected abstract fun bindVideoEntity(videoEntity: VideoEntity?)

    override fun bindViewHolderContext(viewHolderContext: FeedListProtocol) {
        this.viewHolderContext = viewHolderContext
    }

    override fun notifyEvent(layerEvent: IVideoLayerEvent) {
        simpleMediaView.notifyEvent(layerEvent)
    }

    override fun addLayer(layer: BaseVideoLayer) {
        simpleMediaView.addLayers(layer)
    }

    /**
     * True only when the shared video context's current view is this holder's media view.
     */
    override fun isActive(): Boolean {
        return videoContext.isCurrentView(simpleMediaView)
    }

    override fun registerVideoPlayListener(iVideoPlayListener: IVideoPlayListener) {
        simpleMediaView.registerVideoPlayListener(iVideoPlayListener)
    }

    override fun unregisterVideoPlayListener(iVideoPlayListener: IVideoPlayListener) {
        simpleMediaView.unregisterVideoPlayListener(iVideoPlayListener)
    }

    override fun isPlaying(): Boolean {
        // Without a layer host layout there is nothing to query, so this reports not playing.
        if (simpleMediaView.layerHostMediaLayout == null) {
            return false
        }
        return simpleMediaView.layerHostMediaLayout!!.I()
    }

    /**
     * Every callback below uses this equality check to ignore events for other play entities.
     */
    fun currentSimpleMediaView(playEntity: PlayEntity?): Boolean {
        return playEntity == simpleMediaView.playEntity
    }

    override fun isPlayed(): Boolean {
        return simpleMediaView.isPlayed
    }

    /**
     * A looping view counts as play-next disabled, which makes autoPlayNext return early.
     */
    override fun isPlayNextDisabled(): Boolean {
        return simpleMediaView.isLoop
    }

    /**
     * A missing list context or protocol gives false.
     */
    override fun isAutoPlayNextEnabled(): Boolean {
        val videoPlayProtocol = viewHolderContext?.getBaseListView(VideoPlayProtocol::class.java)
        return videoPlayProtocol?.isVideoPlaying == true
    }

    /**
     * recycle keeps the media view alive, while release also releases it before unregistering.
     */
    override fun recycle() {
        simpleMediaView.unregisterVideoPlayListener(this as IVideoPlayListener)
    }

    override fun release() {
        simpleMediaView.release()
        simpleMediaView.unregisterVideoPlayListener(this as IVideoPlayListener)
    }

    protected fun getContext(): Context {
        return context
    }

    protected fun getSimpleMediaView(): SimpleMediaView {
        return simpleMediaView
    }

    protected fun getVideoContext(): VideoContext {
        return videoContext
    }

    protected fun getViewHolderContext(): FeedListProtocol? {
        return viewHolderContext
    }

    protected abstract fun getVideoEntity(): VideoEntity?

    protected abstract fun getPlayEntity(): PlayEntity?

    protected abstract fun getPlayParams(): VideoPlayParams?

    protected fun getPosition(): Int {
        return position
    }

    /**
     * Continues only when the list reports a video playing and the view is not looping. For
     * example, a null isVideoPlaying returns here, and otherwise the list's canPlayVideo receives
     * this holder's play entity.
     */
    open fun autoPlayNext() {
        val videoPlayProtocol = viewHolderContext?.getBaseListView(VideoPlayProtocol::class.java)
        if (videoPlayProtocol?.isVideoPlaying != true || isPlayNextDisabled()) {
            return
        }
        viewHolderContext?.getBaseListView(VideoPlayProtocol::class.java)?.canPlayVideo(getPlayEntity())
    }

    abstract fun beforePlay()

    /**
     * postAtFrontOfQueue puts the play ahead of messages already queued. Even a main-thread caller
     * gets the play after play() has returned, not inline.
     */
    open fun playOnMainThread() {
        GlobalHandler.getMainHandler().postAtFrontOfQueue(Runnable {

            getSimpleMediaView().play()
        })
    }

    protected fun getParent(): ViewGroup {
        return parent
    }

    /**
     * Runs once the engine is set up for this entity. It applies speed and texture layout before
     * rendering.
     */
    override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onEngineInitPlay(videoStateInquirer, playEntity)
        if (currentSimpleMediaView(playEntity).not()) {
            return
        }

        VideoPreloadManager.videoPreloadListener.onPlayStart()

        val playbackParams = PlaybackParams()
        // The extend speed is divided by 100, so a configured 150 gives 1.5f. When the extension
        // is off, speed is 1f.
        playbackParams.speed = if (VideoConfig.isSpeedExtendOpen()) VideoConfig.getExtendSpeed()
                .toFloat() / 100 else 1f
        this.simpleMediaView.setPlayBackParams(
                playbackParams
        )

        // Texture layout 2 when smart fill is enabled, otherwise 0
        val textureLayout = if (LandscapeSettings.getInstance().smartFillScreenSettings.smartFillEnable.enable()) {
            2
        } else {
            0
        }

        // The layout is written both to the entity's play settings and to the live layout, which
        // may be null and is then skipped.
        getPlayEntity()?.let { it.playSettings?.setTextureLayout(textureLayout) }
        simpleMediaView.layerHostMediaLayout?.setTextureLayout(textureLayout)

    }

    /**
     * Errors for this view are only logged; nothing here retries or stops playback.
     */
    override fun onError(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
        super.onError(videoStateInquirer, playEntity, error)
        if (currentSimpleMediaView(playEntity).not()) {
            return
        }
        this@BaseVideoHolder.logD("BaseVideoHolder is play error,[code = ${error?.code}] [internalCode = ${error?.internalCode}] [description = ${error?.description}]")
    }

    override fun onRenderStart(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onRenderStart(videoStateInquirer, playEntity)
        if (currentSimpleMediaView(playEntity).not()) {
            return
        }
        // Without a video entity the preload listener is not told about the render start.
        val videoEntity = PlayEntityUtils.getVideoEntity(playEntity) ?: return
        // The last argument falls back to "empty" when there is no inquirer or no current video
        // info.
        VideoPreloadManager.videoPreloadListener.onVideoRenderStart(
                videoEntity,
                PlayEntityParams.getHitCacheSize(playEntity),
                videoStateInquirer?.getCurrentVideoInfo()?.getValueStr(7) ?: "empty"
        )
    }

    override fun onVideoEngineInfos(
            videoStateInquirer: VideoStateInquirer?,
            playEntity: PlayEntity?,
            videoEngineInfos: VideoEngineInfos?
    ) {
        super.onVideoEngineInfos(videoStateInquirer, playEntity, videoEngineInfos)
        if (currentSimpleMediaView(playEntity).not()) {
            return
        }
        videoEngineInfos?.let {
            val videoEngineKey = "mdlhitcachesize"
            // Engine infos with any other key are ignored.
            if (videoEngineKey != it.key) {
                return
            }
            // Keep the largest cache hit size reported for this entity
            val usingMDLHitCacheSize = it.usingMDLHitCacheSize
            // If 200 is already stored, a report of 150 is dropped and a report of 300 replaces
            // it.
            if (usingMDLHitCacheSize <= PlayEntityParams.getHitCacheSize(playEntity)) {
                return
            }
            PlayEntityParams.setHitCacheSize(playEntity, usingMDLHitCacheSize)
        }
    }

    /**
     * Pre-completion, not final completion, is what signals the preload listener that playback
     * ended.
     */
    override fun onVideoPreCompleted(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPreCompleted(videoStateInquirer, playEntity)
        if (currentSimpleMediaView(playEntity).not()) {
            return
        }
        VideoPreloadManager.videoPreloadListener.onPlayEnd()
    }

    /**
     * Replay and release need no extra handling here beyond the base listener.
     */
    override fun onVideoReplay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoReplay(videoStateInquirer, playEntity)
    }

    override fun onVideoReleased(
            videoStateInquirer: VideoStateInquirer?,
            playEntity: PlayEntity?
    ) {
        super.onVideoReleased(videoStateInquirer, playEntity)
    }
}
