/*
 * Implements the video preload service by turning feed entities and long-video episodes into
 * PreloadRequest objects and handing them to one shared preloader held in the companion. The
 * public preload overloads fetch a size and duration from PreloadSettings. The private overloads
 * then check the scene gate through isShortVideoPreloadEnableWithScene and that a video is
 * present, and submit the request together with the scene. The companion also relays player events
 * and data-loader notifications to the same preloader and resolves video models and resolution
 * names. Most members first consult a volatile hook whose non-null result replaces the member's
 * normal work.
 */
package com.alvabex.landscape.video.specific.preload

import com.alvabex.base.video.VideoModelCache
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService
import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import com.alvabex.landscape.video.protocol.preload.info.PreloadInfoProvider
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener
import com.alvabex.landscape.video.specific.preload.preloader.IPreloader
import com.alvabex.landscape.video.specific.preload.preloader.ShortVideoPreloader
import com.alvabex.landscape.video.specific.preload.resolution.PreloadResolver
import com.alvabex.landscape_baselist.protocol.entity.LandscapeEpisode
import com.alvabex.longvideo.entity.Episode
import com.alvabex.video.callback.VideoEventCallback
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

class VideoPreloadManager : IVideoPreloadService {

    /**
     * Submits an entity request only when the short-video gate for this scene passes and the
     * entity is non-null; otherwise it only logs in debug builds. The request takes the defaults
     * for resolution (null), preloaded size (-1) and order (0). The duration is widened from Int
     * to Float, so 800 becomes 800.0f.
     */
    private fun preload(
        entity: VideoEntity?,
        scene: ShortVideoPreloadScene,
        expectPreloadSize: Long,
        expectPreloadMillisecond: Int
    ) {
        // The private overloads share the hook name "preload" with the public ones and are told
        // apart only by the descriptor string.
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "preload",
                "(Lcom/alvabex/feature/video/entity/VideoEntity;Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;JI)V",
                this,
                arrayOf<Any?>(entity, scene, expectPreloadSize, expectPreloadMillisecond)
            ) != null
        ) {
            return
        }
        // isLongVideo is false here, so the short-video switch in PreloadSettings.isPreloadEnable
        // applies.
        if (isShortVideoPreloadEnableWithScene(scene, false) && entity != null) {
            innerPreloader.preload(
                PreloadRequest(
                    scene,
                    PreloadVideoInfo(entity, null),
                    expectPreloadSize = expectPreloadSize,
                    expectPreloadMillisecond = expectPreloadMillisecond.toFloat()
                ),
                scene
            )
            return
        }
        // Reached when the gate fails or the entity is null; for a missing entity, entity?.title
        // prints null.
        if (com.bytedance.android.standard.tools.logger.Logger.isDebug()) {
            com.bytedance.android.standard.tools.logger.Logger.d("IPreload", "can't preload video $scene: title = ${entity?.title}")
        }
    }

    /**
     * Follows the same flow as the entity overload, but for episodes, and checks the long-video
     * gate. An episode whose videoInfo or vid is null is skipped and only logged, so every
     * submitted episode request carries a vid. The entity slot is null, so PreloadRequest.isLong
     * reports true.
     */
    private fun preload(
        episode: LandscapeEpisode?,
        scene: ShortVideoPreloadScene,
        expectPreloadSize: Long,
        expectPreloadMillisecond: Int
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "preload",
                "(Lcom/alvabex/landscape_baselist/protocol/entity/LandscapeEpisode;Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;JI)V",
                this,
                arrayOf<Any?>(episode, scene, expectPreloadSize, expectPreloadMillisecond)
            ) != null
        ) {
            return
        }
        if (isShortVideoPreloadEnableWithScene(scene, true) && episode != null && episode.videoInfo?.vid != null) {
            innerPreloader.preload(
                PreloadRequest(
                    scene,
                    PreloadVideoInfo(null, episode),
                    expectPreloadSize = expectPreloadSize,
                    expectPreloadMillisecond = expectPreloadMillisecond.toFloat()
                ),
                scene
            )
            return
        }
        if (com.bytedance.android.standard.tools.logger.Logger.isDebug()) {
            com.bytedance.android.standard.tools.logger.Logger.d("IPreload", "can't preload video $scene: title = ${episode?.title}")
        }
    }

    /**
     * Forwards the tag unchanged to the preloader, passing null through as is.
     */
    override fun cancelAllPreload(tag: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("cancelAllPreload", "(Ljava/lang/String;)V", this, arrayOf<Any?>(tag)) != null) {
            return
        }
        innerPreloader.cancelAll(tag)
    }

    /**
     * Asks the preloader directly; no scene or settings check applies.
     */
    override fun isPreloaded(vid: String): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isPreloaded", "(Ljava/lang/String;)Z", this, arrayOf<Any?>(vid))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return innerPreloader.isPreloaded(vid)
    }

    override fun preload(entity: VideoEntity?, scene: ShortVideoPreloadScene) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "preload",
                "(Lcom/alvabex/feature/video/entity/VideoEntity;Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;)V",
                this,
                arrayOf<Any?>(entity, scene)
            ) != null
        ) {
            return
        }
        // The size comes from the short-video size setting and the duration from the app-wide
        // preload config.
        preload(
            entity,
            scene,
            PreloadSettings.getVideoPreloadSize(false),
            PreloadSettings.getVideoPreloadMillisecond()
        )
    }

    override fun preload(
        episode: LandscapeEpisode?,
        scene: ShortVideoPreloadScene
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "preload",
                "(Lcom/alvabex/landscape_baselist/protocol/entity/LandscapeEpisode;Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;)V",
                this,
                arrayOf<Any?>(episode, scene)
            ) != null
        ) {
            return
        }
        // This uses the long-video size setting and the same duration source as the entity overload.
        preload(
            episode,
            scene,
            PreloadSettings.getVideoPreloadSize(true),
            PreloadSettings.getVideoPreloadMillisecond()
        )
    }

    /**
     * Registration goes to the companion's shared preloader, so a listener registered through one
     * manager instance is seen by all of them.
     */
    override fun registerPreloader(preloadListener: PreloadListener) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "registerPreloader",
                "(Lcom/alvabex/landscape/video/protocol/preload/listener/IPreloadListener;)V",
                this,
                arrayOf<Any?>(preloadListener)
            ) != null
        ) {
            return
        }
        innerPreloader.registerPreloader(preloadListener)
    }

    /**
     * Unlike the other members, unregistering skips the hook and always reaches the preloader.
     */
    override fun unregisterPreloader(preloadListener: PreloadListener) {
        innerPreloader.unregisterPreloader(preloadListener)
    }

    /**
     * Companion state is shared by every VideoPreloadManager instance, so the preloader, the
     * resolution data and this hook are common to all of them.
     */
    companion object {
        // Hotfix hook: when set, it may take over the methods of this class
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Filled once by the companion init block below, and allResolutionNameList hands out this
         * same list.
         */
        private val resolutionNames: MutableList<String> = ArrayList()

        /**
         * Created on first access. Kotlin's default lazy is synchronized, so concurrent first
         * calls still build only one ShortVideoPreloader.
         */
        private val innerPreloaderLazy = lazy { ShortVideoPreloader() }

        /**
         * Every manager instance and every companion callback reach the same lazily built
         * preloader unless the hook supplies another one.
         */
        private val innerPreloader: IPreloader
            get() {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val result = fixer.fix(
                        "getInnerPreloader",
                        "()Lcom/alvabex/landscape/video/specific/preload/preloader/IPreloader;",
                        this,
                        arrayOfNulls<Any>(0)
                    )
                    if (result != null) {
                        return result.value as IPreloader
                    }
                }
                // Creating the preloader on first access leaves it unbuilt until a preload, query
                // or event needs it.
                return innerPreloaderLazy.value
            }

        // Creates a new strategy on every access
        private val preloadResolutionStrategy: PreloadInfoProvider
            get() {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val result = fixer.fix(
                        "getPreloadResolutionStrategy",
                        "()Lcom/alvabex/landscape/video/protocol/preload/resolution/IPreloadResolutionStrategy;",
                        this,
                        arrayOfNulls<Any>(0)
                    )
                    if (result != null) {
                        return result.value as PreloadInfoProvider
                    }
                }
                return PreloadResolver()
            }

        /**
         * Initialised once while the companion initialises, from preloadResolutionStrategy. The
         * hook declared above is still null at that point, so the field holds a single
         * PreloadResolver even though that getter builds a new one per call. The private setter
         * keeps reassignment inside the companion.
         */
        internal var resolutionStrategy: PreloadInfoProvider = preloadResolutionStrategy
            get() {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val result = fixer.fix(
                        "getResolutionStrategy\$video_specific_release",
                        "()Lcom/alvabex/landscape/video/protocol/preload/resolution/IPreloadResolutionStrategy;",
                        this,
                        arrayOfNulls<Any>(0)
                    )
                    if (result != null) {
                        return result.value as PreloadInfoProvider
                    }
                }
                return field
            }
            private set

        /**
         * A player callback object with its own hook field, separate from the companion's. Each
         * callback forwards to the shared preloader. Its hook names, onVideoPrePlay and
         * onVideoPreCompleted, follow the preloader methods rather than the overridden callbacks.
         */
        val videoPreloadListener: VideoEventCallback =
            object : VideoEventCallback {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onPlayStart() {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onVideoPrePlay", "()V", this, arrayOfNulls<Any>(0)) != null) {
                        return
                    }
                    innerPreloader.onVideoPrePlay()
                }

                override fun onVideoRenderStart(
                    entity: VideoEntity,
                    hitCacheSize: Long,
                    definition: String
                ) {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix(
                            "onVideoRenderStart",
                            "(Lcom/alvabex/feature/video/entity/VideoEntity;JLjava/lang/String;)V",
                            this,
                            arrayOf<Any?>(entity, hitCacheSize, definition)
                        ) != null
                    ) {
                        return
                    }
                    // A render start for an entity without a vid is ignored; the preloader
                    // receives only the vid, not the entity.
                    entity.vid?.let {
                        innerPreloader.onVideoRenderStart(it, hitCacheSize, definition)
                    }
                }

                override fun onPlayEnd() {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onVideoPreCompleted", "()V", this, arrayOfNulls<Any>(0)) != null) {
                        return
                    }
                    innerPreloader.onVideoPreCompleted()
                }
            }
            get() {
                // This getter reads the companion's hook, not the callback object's own field.
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val result = fixer.fix(
                        "getVideoPreloadListener",
                        "()Lcom/alvabex/video/protocol/api/IVideoPreloadListener;",
                        this,
                        arrayOfNulls<Any>(0)
                    )
                    if (result != null) {
                        return result.value as VideoEventCallback
                    }
                }
                return field
            }

        /**
         * Runs after the properties above are initialised, in declaration order. Each resolution
         * is rendered with VideoRef.TYPE_VIDEO and appended in the order getAllResolutions
         * returns.
         */
        init {
            Resolution.getAllResolutions().forEach {
                resolutionNames.add(it.toString(VideoRef.TYPE_VIDEO))
            }
        }

        /**
         * Returns the backing list itself under a read-only type, so callers see its current
         * contents without a copy.
         */
        internal val allResolutionNameList: List<String>
            get() {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val result = fixer.fix(
                        "getAllResolutionNameList\$video_specific_release",
                        "()Ljava/util/List;",
                        this,
                        arrayOfNulls<Any>(0)
                    )
                    if (result != null) {
                        @Suppress("UNCHECKED_CAST")
                        return result.value as List<String>
                    }
                }
                return resolutionNames
            }

        /**
         * An entity wins over an episode: when both are given, only the entity path runs. For an
         * entity, the model is first cached from its originArticle and then looked up by vid; the
         * as? cast yields null when originArticle is not an Article. With both arguments null, the
         * result is null.
         */
        internal fun getVideoModel(entity: VideoEntity?, episode: Episode?): VideoModel? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getVideoModel\$video_specific_release",
                    "(Lcom/alvabex/feature/video/entity/VideoEntity;Lcom/alvabex/longvideo/entity/Episode;)Lcom/ss/ttvideoengine/model/VideoModel;",
                    this,
                    arrayOf<Any?>(entity, episode)
                )
                if (result != null) {
                    return result.value as VideoModel?
                }
            }
            if (entity != null) {
                VideoModelCache.cacheModelFromArticle(entity.originArticle as? Article)
                return VideoModelCache.getModelByVid(entity.vid)
            }
            if (episode != null) {
                return VideoModelCache.loadModelFromEpisode(episode)
            }
            return null
        }

        /**
         * Called with data-loader progress. Apart from the hook, it only writes a debug log with
         * the task key.
         */
        fun onPreloadTaskProgress(progressInfo: DataLoaderHelper.DataLoaderTaskProgressInfo) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "onPreloadTaskProgress",
                    "(Lcom/ss/ttvideoengine/DataLoaderHelper\$DataLoaderTaskProgressInfo;)V",
                    this,
                    arrayOf<Any?>(progressInfo)
                ) != null
            ) {
                return
            }
            if (com.bytedance.android.standard.tools.logger.Logger.isDebug()) {
                com.bytedance.android.standard.tools.logger.Logger.d(
                    "VideoPreloadManager",
                    "vcloud preload finish. [fileHash = ${progressInfo.mKey}]"
                )
            }
            if (progressInfo.mKey == null) return
        }

        /**
         * Wraps PreloadSettings.isPreloadEnable behind the companion's own hook, so either hook
         * can override the decision.
         */
        internal fun isShortVideoPreloadEnableWithScene(scene: ShortVideoPreloadScene, isLongVideo: Boolean): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "isShortVideoPreloadEnableWithScene\$video_specific_release",
                    "(Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;Z)Z",
                    this,
                    arrayOf<Any?>(scene, isLongVideo)
                )
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return PreloadSettings.isPreloadEnable(scene, isLongVideo)
        }

        /**
         * Uses the same two-hook pattern, over PreloadSettings.isPreloadForbidP2p.
         */
        internal fun isPreloadForbidP2p(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isPreloadForbidP2p\$video_specific_release", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return PreloadSettings.isPreloadForbidP2p()
        }

        /**
         * Relays the data loader's cancel notice to the shared preloader with no argument.
         */
        fun onDataLoaderNotifyPreloadCancelled() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "onDataLoaderNotifyPreloadCancelled",
                    "()V",
                    this,
                    arrayOfNulls<Any>(0)
                ) != null
            ) {
                return
            }
            innerPreloader.onDataLoaderNotifyPreloadCancelled()
        }

        /**
         * Relays the trigger notice to the shared preloader in the same way.
         */
        fun onDataLoaderNotifyTriggerPreload() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "onDataLoaderNotifyTriggerPreload",
                    "()V",
                    this,
                    arrayOfNulls<Any>(0)
                ) != null
            ) {
                return
            }
            innerPreloader.onDataLoaderNotifyTriggerPreload()
        }
    }
}
