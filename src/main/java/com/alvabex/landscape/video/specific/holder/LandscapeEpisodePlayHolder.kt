/*
 * Plays long-form episodes in a landscape list cell by building a play entity from an episode and
 * configuring the shared media view to play it. onEpisodeReady is the entry point: it stores the
 * episode and params, builds and syncs the play entity, applies the resume position in beforePlay,
 * then attaches layers, speed, clarity strategy and engine factory before the base class binds the
 * view. onExecCommand handles layer commands later: it releases the view, swaps in another episode
 * while keeping the album play list, or records a clarity the user chose. The episode field is
 * shared with beforePlay and playOnMainThread, so it must be set before either runs.
 */
package com.alvabex.landscape.video.specific.holder

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener
import com.alvabex.landscape.video.specific.blur.PlayEntityHelper
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService
import com.alvabex.landscape.video.specific.clarity.ClaritySelector
import com.alvabex.landscape.video.specific.clarity.ClarityStrategy
import com.alvabex.landscape.video.specific.engine.VideoEngineFactory
import com.alvabex.landscape.video.specific.layer.lvideo.LandLayerTypeRegistry
import com.alvabex.landscape.video.specific.prepare.VideoPrepareManager
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem
import com.alvabex.longvideo.entity.Episode
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.command.QualityDescCommand
import com.ss.android.videoshop.datasource.SimplePlayUrlConstructor
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.ttm.player.PlaybackParams

class LandscapeEpisodePlayHolder(parent: ViewGroup) : BaseVideoHolder(parent),
    EpisodePlayListener {
    /**
     * Last episode given to this holder, from onEpisodeReady or a 5002 command; null until the
     * first one arrives.
     */
    private var episode: Episode? = null
    private var videoEntity: VideoEntity? = null
    private var playEntity: PlayEntity? = null
    private var playParams: VideoPlayParams? = null

    override fun bindPlayParams(playParams: VideoPlayParams?) {
        this.playParams = playParams
    }

    override fun bindVideoEntity(videoEntity: VideoEntity?) {
        this.videoEntity = videoEntity
    }

    override fun bindPlayEntity(playEntity: PlayEntity?) {
        this.playEntity = playEntity
    }

    override fun handleMsg(msg: Message?) {
    }

    override fun getPlayEntity(): PlayEntity? {
        return playEntity
    }

    override fun getPlayParams(): VideoPlayParams? {
        return playParams
    }

    override fun getVideoEntity(): VideoEntity? {
        return videoEntity
    }

    override fun onEpisodeReady(parent: ViewGroup, episode: Episode, position: Int, playParams: VideoPlayParams) {
        this.episode = episode
        bindPlayParams(playParams)

        // Copies the episode's own group_id into parent_group_id in its logPb before the play
        // entity is built from it.
        val groupId = episode.logPb.optString("group_id")
        episode.logPb.put("parent_group_id", groupId)
        val playEntity = PlayEntityFactory.getLongPlayEntity(getContext(), episode, playParams, getPosition())
        // Syncs prepared data into the new entity before it is bound, so the bind and the later
        // steps see that data.
        VideoPrepareManager.syncPreparedPlayEntityData(getVideoContext(), playEntity)
        bindPlayEntity(playEntity)
        // Runs before the entity reaches the media view, so a resume start position is already set
        // when setPlayEntity is called.
        beforePlay()
        getPlayEntity()?.apply {
            PlayEntityUtils.saveModelParam(this, "video_can_play_next") { isAutoPlayNextEnabled() }
            PlayEntityUtils.saveModelParam(this, "video_auto_play_next") { autoPlayNext() }
        }
        getSimpleMediaView().let {
            // Layers are added before setPlayEntity below.
            addLayers()

            it.setPlayEntity(getPlayEntity(), true)

            val playbackParams = PlaybackParams()
            // The extended speed is read as a percentage, so a value of 150 becomes 1.5f; with the
            // option off playback stays at 1f.
            val speed = if (VideoConfig.isSpeedExtendOpen()) VideoConfig.getExtendSpeed() / 100f else 1f
            playbackParams.setSpeed(speed)
            it.setPlayBackParams(playbackParams)
            getSimpleMediaView().setVideoPlayConfiger(ClarityStrategy)
            it.setVideoEngineFactory(VideoEngineFactory)
            it.setPlayUrlConstructor(SimplePlayUrlConstructor())
            val layerMainContainer = it.getLayerHostMediaLayout().layerMainContainer
            layerMainContainer.visibility = View.VISIBLE
            it.setHideHostWhenRelease(false)
            it.getLayerHostMediaLayout().a(CommonLayerEvent(1000154))
        }

        // The base class binding runs last, after the media view is fully configured.
        super.onBindSimpleMediaView(parent, position, playParams)
    }

    /**
     * Acts only on BaseLayerCommand instances aimed at this holder's own media view; other
     * commands and entities fall through.
     */
    override fun onExecCommand(inquirer: VideoStateInquirer?, entity: PlayEntity?, command: IVideoLayerCommand?): Boolean {
        if (command is BaseLayerCommand) {
            if (currentSimpleMediaView(entity)) {
                when (command.command) {
                    5001 -> getSimpleMediaView().release()
                    5002 -> {
                        when (val params = command.params) {
                            is EpisodeDetail -> {
                                // The current album list is read before rebinding, because the new
                                // entity is built from the episode alone and would otherwise lose
                                // it.
                                val oldPlayList = PlayEntityHelper.getAlbumPlayList(getPlayEntity())
                                this.episode = params
                                val playEntity = PlayEntityFactory.getLongPlayEntity(getContext(), params, getPlayParams(), getPosition())
                                VideoPrepareManager.syncPreparedPlayEntityData(getVideoContext(), playEntity)
                                bindPlayEntity(playEntity)
                                beforePlay()

                                if (oldPlayList != null) PlayEntityHelper.setAlbumPlayList(getPlayEntity(), oldPlayList)
                                // Because episode was reassigned above, this reads the new
                                // episode's group_id and writes it back into that same logPb as
                                // parent_group_id.
                                episode?.logPb?.optString("group_id")?.let { params.logPb.put("parent_group_id", it) }

                                getSimpleMediaView().setPlayEntity(getPlayEntity())
                                getViewHolderContext()?.onFeedDataChanged(HighlightEpisodeItem(params))
                                getSimpleMediaView().play()
                            }
                        }

                    }
                    222 -> {
                        when (command) {
                            is QualityDescCommand -> {
                                val definition: String? = command.qualityDesc
                                // Only a non-empty quality chosen by the user is kept; automatic
                                // changes leave the default clarity as it was.
                                if (command.isByUser && !TextUtils.isEmpty(definition)) {
                                    // 记录用户设置清晰度
                                    ClaritySelector.setDefaultVideoClarity(Integer.parseInt(definition))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns false in every case, including after a command has been handled.
        return false
    }

    override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onVideoPreRelease(videoStateInquirer, playEntity)
    }

    /**
     * Gives the current episode to ClaritySelector before the base class starts playback; with no
     * episode, the selector is left unchanged.
     */
    override fun playOnMainThread() {
        episode?.let{
            ClaritySelector.setEpisode(it)
        }
        super.playOnMainThread()
    }

    override fun beforePlay() {
        episode?.let {
            getPlayEntity()?.apply {
                // Only a start time above zero is applied; zero or a negative value leaves the
                // entity's start position as it was, e.g. 0 means play from the default position.
                val startTime = VideoPlaySetupService.getLongVideoStartTime(it)
                if (startTime > 0) {
                    setStartPosition(startTime)
                    // Keep-position is turned off only when playSettings is present and a start
                    // time was applied.
                    playSettings?.isKeepPosition = false
                }
            }
        }
    }

    /**
     * Registers this holder's layer types on the media view; it must run before a play entity is
     * set on that view.
     */
    fun addLayers() {
        LandLayerTypeRegistry.addLayers(getSimpleMediaView())
    }
}
