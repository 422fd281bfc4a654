/*
 * Prepares the next feed video in the background while the current one plays, once it has played
 * and buffered long enough. The play listener records position, buffer, duration and DASH state
 * from player events and calls tryPrepareVideo after each, as does the preloader when a preload
 * ends. tryPrepareVideo first checks settings, app state and thresholds, then on the main thread
 * asks the provider for the target. It checks that target against the video context and hands a
 * built PlayEntity to VideoContext.prepare. mPreparedCalled limits this to one prepare per current
 * video until onVideoPreRelease clears all state.
 */
package com.alvabex.landscape.video.specific.prepare

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeVideoPrepareSettings
import com.alvabex.base.extension.service
import com.alvabex.base.utils.FrequencyControllableLogger
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.kotlin.delegate.LazyVal
import com.alvabex.landscape.video.protocol.ArticleVideoEntityConverter
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.protocol.prepare.PrepareHelper
import com.alvabex.landscape.video.protocol.prepare.PrepareInfoProvider
import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener
import com.alvabex.landscape.video.specific.clarity.ClarityStrategy
import com.alvabex.landscape.video.specific.clarity.PlayInfoSelector
import com.alvabex.landscape.video.specific.engine.VideoEngineFactory2
import com.alvabex.landscape.video.specific.engine.VideoEngineFactory
import com.alvabex.landscape.video.specific.holder.PlayEntityFactory
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.datasource.SimplePlayUrlConstructor
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.settings.PlaySettings

class VideoPrepareHelper(private val appContext: Context?, private val prepareParams: PrepareInfoProvider?) : PrepareHelper {
    /**
     * 是否是dash清晰度，dash and non dash prepare 标准不一样，
     * 由于只能再render start后读取，因此默认为false
     */

    private var mIsDash: Boolean = false

    /**
     * 是否已经调用prepare
     */

    protected var mPreparedCalled: Boolean = false

    /**
     * 播放进度
     */

    protected var mPlayProgress: Int = 0

    /**
     * 缓存进度
     */

    protected var mBufferProgress: Int = 0

    /**
     * 缓存进度百分比
     */

    protected var mBufferPercent: Int = 0

    /**
     * 视频时长
     */

    protected var mVideoDuration: Int = 0

    /**
     * Set only by layer command 5006 while videoPrepareIgnorePreload is on. In that mode it lets
     * prepareConditionConfirmed pass even when the target is not preloaded. It is cleared on
     * pre-release.
     */
    private var forcePrepared = false

    /**
     * A single instance, so unbindContext removes exactly the listener that bindContext added.
     */
    val playListener: IVideoPlayListener = PrepareVideoPlayListener()

    protected val mPlayEntityFactory: PlayEntityFactory by lazy { PlayEntityFactory }
    protected val mPreloadService: IVideoPreloadService? by LazyVal { service(IVideoPreloadService::class) }
    /**
     * Resolved from appContext on first access and kept afterwards, so a helper stays tied to one
     * VideoContext lookup.
     */
    protected val mVideoContext: VideoContext? by lazy { VideoContext.getVideoContext(getContext()) }

    /**
     * Read once when the helper is built; every threshold and switch below is fetched from this
     * object on each use.
     */
    val videoPrepareSettings: LandscapeVideoPrepareSettings = LandscapeSettings.instance.videoPrepareSettings

    private val logger: FrequencyControllableLogger by lazy {
        FrequencyControllableLogger(this::class.simpleName ?: "BaseVideoPrepareHelper").apply {
            setInterval(8 * 1000L)
        }
    }

    /**
     * Any finished preload triggers a new attempt, because shouldPrepareVideo refuses targets that
     * are not yet preloaded.
     */
    private val preloader = object : PreloadListener.PreloadListenerAdapter() {
        override fun onPreloadEnd(e: VideoEntity?, episode: Episode?) {
            super.onPreloadEnd(e, episode)
            tryPrepareVideo()
        }
    }

    /**
     * Does nothing for a null context or pair, a type whose prepare switch is off, or when the app
     * is in background. Returns silently if no entity can be built.
     */
    private fun prepareVideo(context: VideoContext?, pair: Pair<BaseVideoModel, Int>?) {
        if (context != null && pair != null && isPrepareEnabled(pair.first) && !ActivityStack.isAppBackGround()) {
            val entity = buildPlayEntity(pair, null, context) ?: return
            entity.videoModel
            if (entity.playSettings == null) {
                entity.setPlaySettings(PlaySettings.getDefaultSettings())
            }
            // Long entities get VideoEngineFactory and ClarityStrategy; all others get
            // VideoEngineFactory2 and PlayInfoSelector. maxPrepareCount comes from the short-video
            // setting in both cases.
            val isLong = entity is LongPlayerEntity
            // 设置prepare时的关键信息
            context.setPrepareVideoEngineFactory(
                if (isLong) VideoEngineFactory else VideoEngineFactory2
            )
            context.setPrepareVideoPlayConfiger(
                if (isLong) ClarityStrategy else PlayInfoSelector
            )
            context.preparePlayListener = VideoPrepareListener()
            context.preparePlayUrlConstructor = SimplePlayUrlConstructor()
            context.maxPrepareCount = videoPrepareSettings.shortVideoPrepareMaxCount.get()
            context.prepare(entity)
        }
    }

    /**
     * Returns false for a null context. The currently playing check is skipped once the context is
     * released.
     */
    private fun shouldPrepareVideo(context: VideoContext?, videoId: String?): Boolean {
        if (context != null) {
            if (!context.isReleased) {
                val playEntity = context.playEntity
                if (playEntity.videoId == videoId) {
                    logger.i(
                        "Try prepare failed: target video is playing.",
                        "target_video_playing",
                        true
                    )
                    return false
                }
            }
            // With the ignore-preload switch on, the preload service is not asked and the target
            // counts as preloaded.
            val preloaded = videoPrepareSettings.videoPrepareIgnorePreload.enable() || ServiceManager.getService(
                IVideoPreloadService::class.java
            ).isPreloaded(videoId)
            if (!preloaded) {
                logger.i(
                    "Try prepare failed: target video hasn't preloaded.",
                    "has_not_preloaded",
                    true
                )
            }
            val prepared = context.isPrepared(videoId)
            if (prepared) {
                logger.i(
                    "Try prepare failed: target video has prepared.",
                    "has_prepared",
                    true
                )
            }

            // Both failures are logged, but only the combination decides: preloaded and not yet
            // prepared.
            return preloaded && !prepared
        }

        return false
    }

    /**
     * Cheap gate run before posting to the main thread; the target itself is checked later in
     * shouldPrepareVideo.
     */
    private fun prepareConditionConfirmed(): Boolean {
        if (mPreparedCalled) {
            return false
        }

        val videoModel = mVideoContext?.playEntity?.videoModel
        // A DASH current video without a videoModel is given up for good: setting mPreparedCalled
        // blocks further attempts until pre-release resets it.
        if (videoModel == null && isDash() && videoPrepareSettings.shortPrepareDisableCurrentDashSourceVid.enable()) {
            mPreparedCalled = true
            return false
        }

        // prepare is switched off
        if (!isPrepareEnabled()) {
            logger.i(
                "Try prepare failed: prepare is not enabled.",
                "prepare_not_enabled",
                true
            )
            return false
        }

        // disable prepare when the app is in background
        if (ActivityStack.isAppBackGround()) {
            logger.i(
                "Try prepare failed: app is background.",
                "app_background"
            )
            return false
        }

        if (videoPrepareSettings.videoPrepareIgnorePreload.enable()) {
            // In ignore-preload mode the progress and buffer thresholds are skipped entirely. Only
            // forcePrepared or a preloaded target lets the attempt through, and a missing target
            // yields false.
            return forcePrepared || getTargetVideoAndPosition()?.first?.videoId?.let {
                ServiceManager.getService(IVideoPreloadService::class.java).isPreloaded(it)
            } ?: false
        } else {
            // 进度达标
            if (!conditionCheckProgress()) {
                logger.i(
                    "Try prepare failed: play progress is not enough.",
                    "progress_not_enough"
                )
                return false
            }

            // check buffer
            if (!conditionCheckBuffer()) {
                logger.i(
                    "Try prepare failed: buffer is not enough.",
                    "buffer_not_enough"
                )
                return false
            }
        }
        return true
    }

    private fun conditionCheckProgress(): Boolean {
        // isDash is false until onRenderStart, so early checks use the non-DASH thresholds.
        val shortPrepareTime = if (isDash()) {
            videoPrepareSettings.shortDashVideoPreparePlayTime.get()
        } else {
            videoPrepareSettings.shortVideoPreparePlayTime.get()
        }
        // Example: with shortVideoPreparePlayTime 5000, progress 4999 fails and 5000 passes.
        return mPlayProgress >= shortPrepareTime
    }

    private fun conditionCheckBuffer(): Boolean {
        val bufferTime = if (isDash()) {
            videoPrepareSettings.shortDashVideoPrepareBufferTime.get()
        } else {
            videoPrepareSettings.shortVideoPrepareBufferTime.get()
        }
        // 0代表不检查进度
        if (bufferTime <= 0) {
            return true
        }
        // 缓存达到100,准备播放本条视频
        if (mBufferPercent == 100) {
            return true
        }
        // 缓存完毕,准备播放本条视频
        if (mBufferProgress == mVideoDuration && mVideoDuration > 0) {
            return true
        }
        // 缓存超过设定时间
        return mBufferProgress - mPlayProgress >= bufferTime
    }

    private fun isDash(): Boolean {
        return mIsDash
    }

    // The preload service hears the helper only while it is bound, so an unbound helper and its
    // context are let go.
    override fun bindContext(context: VideoContext?) {
        context?.registerVideoPlayListener(playListener)
        mPreloadService?.registerPreloader(preloader)
    }

    override fun unbindContext(context: VideoContext?) {
        context?.unregisterVideoPlayListener(playListener)
        mPreloadService?.unregisterPreloader(preloader)
    }

    /**
     * Reset does not clear state; it only runs another prepare attempt with the current state.
     */
    override fun reset() = tryPrepareVideo()

    fun tryPrepareVideo() {
        if (!prepareConditionConfirmed()) {
            return
        }
        // Only the condition check runs on the calling thread; lookup of the target and the
        // prepare itself are posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            val pair = getTargetVideoAndPosition()
            val articleItemCell = pair?.first
            val videoId = articleItemCell?.videoId
            if (videoId == null) {
                logger.i(
                    "Try prepare failed: target vid is null.",
                    "target_vid_is_null",
                    true
                )
                return@post
            }
            logger.i(
                "got target prepare video:[type = ${
                    if (articleItemCell is ArticleFeedData)
                        "middle" else "long"}] [title = ${articleItemCell?.getTitle()}] [vid = $videoId], ",
                "got_prepare_video",
                true
            )
            if (shouldPrepareVideo(mVideoContext, videoId)) {
                // Set before prepareVideo, so this current video triggers no further prepare even
                // if prepareVideo returns early.
                mPreparedCalled = true
                logger.i(
                    "Start prepare video: [type = ${
                        if (articleItemCell is ArticleFeedData)
                            "middle" else "long"}] [title = ${articleItemCell?.getTitle()}] [vid = $videoId],",
                    "start_prepare",
                    true
                )
                prepareVideo(mVideoContext, pair)
            }
        }
    }

    open inner class PrepareVideoPlayListener : IVideoPlayListener.Stub() {
        override fun onBufferingUpdate(
            videoStateInquirer: VideoStateInquirer?,
            playEntity: PlayEntity?,
            percent: Int
        ) {
            // Buffer updates are ignored after a prepare has been issued for the current video.
            if (!mPreparedCalled) {
                // Integer arithmetic: duration 12345 at 33 percent gives 407385 / 100 = 4073. With
                // duration still 0 before render start, the result is 0.
                mBufferProgress = mVideoDuration * percent / 100
                mBufferPercent = percent
                tryPrepareVideo()
            }
        }

        override fun onExecCommand(
            videoStateInquirer: VideoStateInquirer?,
            playEntity: PlayEntity?,
            command: IVideoLayerCommand?
        ): Boolean {
            // Command code 5006 only matters in ignore-preload mode. The command is always passed
            // on to the base implementation, whose result is returned.
            if (videoPrepareSettings.videoPrepareIgnorePreload.enable() && command?.command == 5006) {
                forcePrepared = true
            }
            return super.onExecCommand(videoStateInquirer, playEntity, command)
        }

        override fun onProgressUpdate(
            videoStateInquirer: VideoStateInquirer?,
            playEntity: PlayEntity?,
            position: Int,
            duration: Int
        ) {
            // Progress is read from the inquirer, not from the position parameter, and falls back
            // to 0 without one.
            mPlayProgress = videoStateInquirer?.currentPosition ?: 0
            tryPrepareVideo()
        }

        override fun onRenderStart(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            // Duration and the DASH flag are only taken here, which the buffer and progress
            // thresholds depend on.
            mVideoDuration = videoStateInquirer?.duration ?: 0
            mIsDash = videoStateInquirer?.isDashSource ?: false
            tryPrepareVideo()
        }

        /**
         * Clears every per-video field, including mPreparedCalled and forcePrepared, so the next
         * video starts a fresh prepare cycle.
         */
        override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
            mPlayProgress = 0
            mBufferProgress = 0
            mVideoDuration = 0
            mBufferPercent = 0
            mPreparedCalled = false
            mIsDash = false
            logger.reset()
            forcePrepared = false
        }
    }

    /**
     * The global switch must be on. With a model, ArticleFeedData also needs the middle switch,
     * and any other type needs the long switch.
     */
    fun isPrepareEnabled(baseVideoModel: BaseVideoModel? = null): Boolean {
        return if (baseVideoModel == null) {
            videoPrepareSettings.videoPrepareEnable.enable()
        } else {
            videoPrepareSettings.videoPrepareEnable.enable()
                    && (if (baseVideoModel is ArticleFeedData) {
                videoPrepareSettings.midVideoPrepareEnable
            } else {
                videoPrepareSettings.longVideoPrepareEnable
            }).enable()
        }
    }

    /**
     * Returns null for models other than ArticleFeedData or HighlightEpisodeCell, a missing
     * article or episode, or a null appContext.
     */
    fun buildPlayEntity(nextData: Pair<BaseVideoModel, Int>, playParams: VideoPlayParams?, context: VideoContext?): PlayEntity? {
        val baseVideoModel = nextData.first
        when (baseVideoModel) {
            is ArticleFeedData -> {
                val article = baseVideoModel.article ?: return null
                val videoEntity = ArticleVideoEntityConverter.buildVideoEntity(article, null)
                return mPlayEntityFactory.getMiddlePlayEntity(videoEntity, nextData.second).also { entity ->
                    VideoPlaySetupService.getMidVideoStartTime(videoEntity).takeIf { it > 0 }?.let {
                        entity.setStartPosition(it)
                        entity.playSettings?.setKeepPosition(false)
                    }
                }
            }

            is HighlightEpisodeCell -> {
                val episode = baseVideoModel.item.episode ?: return null
                // Long entities are built with a fresh VideoPlayParams.
                val playParam = VideoPlayParams()
                return mPlayEntityFactory.getLongPlayEntity(appContext ?: return null, episode, playParam, nextData.second).also { entity ->
                    VideoPlaySetupService.getLongVideoStartTime(episode).takeIf { it > 0 }?.let {
                        entity.setStartPosition(it)
                        entity.playSettings?.setKeepPosition(false)
                    }
                }
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Null when there is no provider or it has no target; tryPrepareVideo then logs a null vid and
     * stops.
     */
    fun getTargetVideoAndPosition(): Pair<BaseVideoModel, Int>? {
        return prepareParams?.prepareInfo
    }

    fun getContext(): Context? {
        return appContext
    }
}
