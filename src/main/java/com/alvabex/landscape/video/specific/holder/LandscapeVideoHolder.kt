/*
 * Binds one short episode's data to a media view and runs its landscape playback.
 * onShortEpisodeReady stores the video entity, the play params and a freshly built play entity,
 * applies a resume position and model params, adds layers and configures the media view, then
 * hands off to the base bind. Playback errors with certain internal codes start an AuthTokenTask
 * that reports back through the weak handler; handleMsg copies the new tokens onto the stored play
 * entity and restarts playback if the host is resumed. Engine options are chosen per source type
 * when the video model is fetched, and every progress update records the recently watched group.
 */
package com.alvabex.landscape.video.specific.holder

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.constants.Constants
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.loader.TextLoader
import com.alvabex.feature.video.player.token.AuthTokenTask
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener
import com.alvabex.landscape.video.specific.clarity.ClarityManager
import com.alvabex.landscape.video.specific.clarity.PlayInfoSelector
import com.alvabex.landscape.video.specific.engine.VideoEngineFactory2
import com.alvabex.landscape.video.specific.layer.middle.LayerRegistry
import com.alvabex.landscape.video.specific.netclient.UrlGetExecutor
import com.alvabex.landscape.video.specific.prepare.VideoPrepareManager
import com.alvabex.landscape.video.specific.progress.RecentGroupTracker
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.datasource.SimplePlayUrlConstructor
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.ttvideoengine.utils.Error

/**
 * Open, so subclasses can override addLayers. The three entity fields change only through the bind
 * methods and are read back through the getters.
 */
open class LandscapeVideoHolder(parent: ViewGroup) : BaseVideoHolder(parent), ShortEpisodeListener {
    private var videoEntity: VideoEntity? = null
    private var playEntity: PlayEntity? = null
    private var playParams: VideoPlayParams? = null
    /**
     * At most one request is kept here: refreshRequest cancels the previous one before starting a
     * new one, and release cancels it.
     */
    private var tokenRefreshRequest: AuthTokenTask? = null

    /**
     * Created on first use with this holder as its target, so the results that AuthTokenTask sends
     * to it arrive in handleMsg.
     */
    protected val handler: WeakHandler by lazy { WeakHandler(this) }

    override fun onShortEpisodeReady(parent: ViewGroup, videoEntity: VideoEntity, index: Int, playParams: VideoPlayParams) {
        bindVideoEntity(videoEntity)
        bindPlayParams(playParams)
        // The new entity goes through VideoPrepareManager with the current video context before it
        // is stored, so later steps see the synced entity.
        val playEntity = PlayEntityFactory.getMiddlePlayEntity(videoEntity, index)
        VideoPrepareManager.syncPreparedPlayEntityData(getVideoContext(), playEntity)
        bindPlayEntity(playEntity)
        // Must follow bindPlayEntity, because beforePlay and the model params below read the
        // stored play entity.
        beforePlay()
        // Both saves are skipped when no play entity is bound, and each passes a function
        // reference rather than a computed value.
        getPlayEntity()?.let { PlayEntityUtils.saveModelParam(it, "video_can_play_next", ::isAutoPlayNextEnabled) }
        getPlayEntity()?.let { PlayEntityUtils.saveModelParam(it, "video_auto_play_next", ::autoPlayNext) }
        // Layers are added before the play entity reaches the media view, so the layers are in
        // place when the view receives it.
        addLayers()
        getSimpleMediaView().setPlayEntity(getPlayEntity(), true)
        getSimpleMediaView().setVideoPlayConfiger(PlayInfoSelector)
        getSimpleMediaView().setVideoEngineFactory(VideoEngineFactory2)
        getSimpleMediaView().setPlayUrlConstructor(SimplePlayUrlConstructor())
        getSimpleMediaView().setHideHostWhenRelease(false)
        val mediaLayout = getSimpleMediaView().layerHostMediaLayout
        val layerMainContainer: ViewGroup = mediaLayout.layerMainContainer
        // The main layer container is set visible on every bind.
        layerMainContainer.visibility = View.VISIBLE
        getSimpleMediaView().layerHostMediaLayout.a(CommonLayerEvent(1000154))
        // The base bind runs last, after all media view configuration above.
        super.onBindSimpleMediaView(parent, index, playParams)
    }

    override fun bindVideoEntity(videoEntity: VideoEntity?) {
        this.videoEntity = videoEntity
    }

    override fun bindPlayParams(params: VideoPlayParams?) {
        this.playParams = params
    }

    override fun bindPlayEntity(playEntity: PlayEntity?) {
        this.playEntity = playEntity
    }

    override fun release() {
        super.release()
        // Cancelling here keeps a late token response from setting new tokens and restarting
        // playback on a released holder.
        tokenRefreshRequest?.apply {
            cancel()
        }
    }

    override fun handleMsg(msg: Message?) {
        when (msg?.what) {
            // Result of the token refresh request
            10 -> {
                val data = msg?.data
                if (data != null) {
                    // Missing keys read as empty strings, and an empty auth token changes nothing.
                    val auth = data.getString("auth_token", "")
                    val bizToken = data.getString("biz_token", "")
                    val videoId = data.getString("video_id", "")
                    getPlayEntity()?.let {
                        // A response is used only when its video_id matches the current entity, so
                        // a refresh for a video that has since been replaced is dropped.
                        if (!TextUtils.isEmpty(auth) && it.videoId == videoId) {
                            it.authorization = auth
                            it.ptoken = bizToken
                            // Only restart playback while the host is in the foreground
                            if ((getParent().context as? LifecycleOwner)
                                            ?.lifecycle
                                            ?.currentState
                                            ?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                                // The updated entity is set on the view again before playing, so
                                // playback uses the new authorization and ptoken.
                                getSimpleMediaView().setPlayEntity(getPlayEntity())
                                playOnMainThread()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getVideoEntity(): VideoEntity? {
        return videoEntity
    }

    override fun getPlayEntity(): PlayEntity? {
        return playEntity
    }

    override fun getPlayParams(): VideoPlayParams? {
        return playParams
    }

    override fun onError(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, error: Error?) {
        super.onError(videoStateInquirer, playEntity, error)
        if (error != null) {
            // These error codes are answered with a token refresh
            when (error.internalCode) {
                // Each matching error starts a new request that replaces any pending one, so
                // repeated errors leave only the latest request running.
                10408, 50401, 50404 -> refreshRequest()
            }
        }
    }

    override fun onExecCommand(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, command: IVideoLayerCommand?): Boolean {
        // Commands that are not BaseLayerCommand return false without reaching the base class.
        if (command !is BaseLayerCommand) return false
        if (currentSimpleMediaView(playEntity)) {
            if (command.command == 222) {
                if (command is com.ss.android.videoshop.command.QualityDescCommand) {
                    val qualityDesc = command.qualityDesc
                    // Remember the clarity the user picked
                    if (command.isByUser && !TextUtils.isEmpty(qualityDesc)) {
                        // qualityDesc is parsed as a decimal integer, so "720" is stored as 720.
                        // Only choices made by the user are stored.
                        ClarityManager.setUserChooseClarity(Integer.parseInt(qualityDesc))
                    }
                }
            }
        }
        // Every BaseLayerCommand still reaches the base class, whether or not a clarity was
        // stored.
        return super.onExecCommand(videoStateInquirer, playEntity, command)
    }

    override fun onFetchVideoModel(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, isFromCache: Boolean) {
        super.onFetchVideoModel(videoStateInquirer, playEntity, isFromCache)
        // The inquirer must not be null here. If the context has no video engine, no option is
        // set.
        val videoEngine = VideoContext.getVideoContext(videoStateInquirer!!.context)?.videoEngine
        if (videoEngine != null) {
            val videoModel = videoStateInquirer.videoModel
            if (videoModel != null && videoModel.isDashSource) {
                val xyVodP2p = enableXYVodP2p()
                // Option 301 is set only when the setting is 1 or 20. Any other value, for example
                // 0, leaves it untouched.
                if (xyVodP2p == 1 || xyVodP2p == 20) {
                    videoEngine.setIntOption(301, xyVodP2p)
                }
                // DASH sources take the dash triple of settings and all other sources take the
                // normal triple, for the same three option ids.
                videoEngine.setIntOption(473, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.dashOption473.get())
                videoEngine.setIntOption(422, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.dashOption422.get())
                videoEngine.setIntOption(483, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.dashOption483.get())
            } else {
                videoEngine.setIntOption(473, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.normalOption473.get())
                videoEngine.setIntOption(422, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.normalOption422.get())
                videoEngine.setIntOption(483, LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.normalOption483.get())
            }
        }
    }

    override fun onProgressUpdate(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, position: Int, duration: Int) {
        super.onProgressUpdate(videoStateInquirer, playEntity, position, duration)
        // This runs on every progress tick, not just once per video.
        recordRecentWatchedVideo(videoStateInquirer, playEntity)
    }

    /**
     * This override and the next two only delegate to the base class.
     */
    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPause(videoStateInquirer, playEntity)
    }

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPlay(videoStateInquirer, playEntity)
    }

    override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPreRelease(videoStateInquirer, playEntity)
    }

    override fun beforePlay() {
        // Nothing is applied unless both a video entity and a play entity are bound, which is why
        // onShortEpisodeReady calls this after bindPlayEntity.
        this.getVideoEntity()?.let { videoEntity ->
            this.getPlayEntity()?.let { playEntity ->
                val startPosition = VideoPlaySetupService.getMidVideoStartTime(videoEntity)
                // A start time of 0 or less leaves the play entity's start position and
                // keep-position setting as they were. A positive one, such as 30000, is set and
                // keep-position is switched off.
                if (startPosition > 0) {
                    playEntity.setStartPosition(startPosition)
                    playEntity.getPlaySettings()?.let {
                        it.setKeepPosition(false)
                    }
                }
            }
        }
    }

    /**
     * Returns without recording when the inquirer, the play entity or its article is null.
     */
    private fun recordRecentWatchedVideo(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        if (videoStateInquirer != null && playEntity != null) {
            val article = VideoEntityHelper.getArticle(playEntity)
            if (article != null) {
                RecentGroupTracker.recordVideo(videoStateInquirer, playEntity, article.mGroupId)
            }
        }
    }

    private fun refreshRequest() {
        tokenRefreshRequest?.cancel()
        val url = Constants.VIDEO_TOKEN_REFRESH_URL
        // With no play entity bound, the request is made for an empty video id. handleMsg ignores
        // any response whose video_id does not match the current entity.
        tokenRefreshRequest = AuthTokenTask(url, getPlayEntity()?.getVideoId() ?: "",
                UrlGetExecutor() as TextLoader, handler)
        tokenRefreshRequest?.start()
    }

    private fun enableXYVodP2p(): Int {
        // The setting is read again on each model fetch, so a changed value applies to the next
        // video model.
        return LandscapeSettings.getInstance().middleVideoEngineInstanceConfig.enableXyvodP2p.get()
    }

    /**
     * Runs once for each onShortEpisodeReady call. Subclasses can override it to replace the
     * registry's default layers.
     */
    open fun addLayers() {
        LayerRegistry.addLayers(getSimpleMediaView())
    }

    companion object
}
