/*
 * Playback listener that sets video engine options once a video model is fetched. It also releases
 * all prepared controllers on errors or status exceptions, and keeps the largest media-loader
 * cache hit size reported for an entity. DASH models get the P2P mode and the DASH range and read
 * settings. Other sources, including a null model, get the MP4 variants. Every fetched model then
 * gets option 160 and an auto range size.
 */
package com.alvabex.landscape.video.specific.prepare

import com.bytedance.common.utility.Logger
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.plugin.PluginVersionCache
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.media.VideoCodecSettings
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error

open class VideoPrepareListener : IVideoPlayListener.Stub() {

    /**
     * Ads always get 0, so they never reach the P2P options; for other entities the mEnablexyP2p
     * setting decides the mode.
     */
    private fun enableXYVodP2p(playEntity: PlayEntity?): Int {
        return if (PlayEntityUtils.isAd(playEntity)) {
            0
        } else AppSettings.inst().mEnablexyP2p.get()
    }

    private fun releasePreparedVideo(videoContext: VideoContext?) {
        if (videoContext != null) {
            videoContext.releaseAllPreparedVideoControllers()
        }
    }

    override fun onFetchVideoModel(inquirer: VideoStateInquirer, entity: PlayEntity, fromDirect: Boolean) {
        super.onFetchVideoModel(inquirer, entity, fromDirect)
        val engine = inquirer.videoEngine
        if (engine != null) {
            val videoModel = inquirer.videoModel
            if (videoModel != null && videoModel.isDashSource) {
                // medialoader插件的版本号
                val version = PluginVersionCache.getPluginVersion("com.ss.mediakit.medialoader")
                // 只有p2p模式为1或20时才设置
                val p2pMode = enableXYVodP2p(entity)
                // Only modes 1 and 20 change engine options; any other value, including the 0
                // returned for ads, leaves options 301 and 302 unset.
                if (p2pMode == 1 || p2pMode == 20) {
                    // With plugin version 584 or newer, the mode itself goes into option 301;
                    // older plugins get option 301 set to 0 and option 302 set to 1 instead.
                    if (version >= 584) {
                        engine.setIntOption(301, p2pMode)
                    } else {
                        // 插件版本较低时改用旧的开关
                        engine.setIntOption(301, 0)
                        engine.setIntOption(302, 1)
                    }
                }
                engine.setIntOption(33,
                        VideoCodecSettings.getShortVideoBashEnabled())
                engine.setIntOption(473,
                        AppSettings.inst().mShortRangeMode.get())
                engine.setIntOption(422,
                        AppSettings.inst().mShortVideoRangeSize.get())
                engine.setIntOption(483,
                        AppSettings.inst().mShortDashReadMode.get())
                engine.setIntOption(489, 2)
            } else {
                engine.setIntOption(473,
                        AppSettings.inst().mShortRangeModeMP4.get())
                engine.setIntOption(422,
                        AppSettings.inst().mShortVideoRangeSizeMP4.get())
                // For ads on non-DASH sources, options 33 and 483 are not set here.
                if (!PlayEntityUtils.isAd(entity)) {
                    engine.setIntOption(33,
                            VideoCodecSettings.getShortVideoMP4BashEnabled())
                    engine.setIntOption(483,
                            AppSettings.inst().mShortDashReadModeMP4.get())
                }

                engine.setIntOption(489, 4)
            }


            engine.setIntOption(160, 1)

            // 重新设置AutoRange，未指定时使用配置值
            var dynamicRangeSize = 0
            if (entity.bundle != null) {
                dynamicRangeSize = entity.bundle.getInt("feed_auto_play_prepare_range_size")
            }
            val finalRangeSize = if (dynamicRangeSize <= 0) {
                LandscapeSettings.instance.videoPrepareSettings.prepareRangeSize.get()
            } else {
                dynamicRangeSize
            }
            engine.setAutoRangeRead(2, finalRangeSize)
        }
    }

    /**
     * Any playback error drops all prepared controllers of the player's context; a context that is
     * not a VideoContext becomes null, so nothing is released.
     */
    override fun onError(inquirer: VideoStateInquirer?, entity: PlayEntity?, error: Error?) {
        val videoContext = inquirer?.videoContext
        releasePreparedVideo(if (videoContext is VideoContext) videoContext else null)

    }

    /**
     * Status exceptions get the same release as errors, whatever the status value.
     */
    override fun onVideoStatusException(inquirer: VideoStateInquirer?, entity: PlayEntity?, status: Int) {
        val videoContext = inquirer?.videoContext
        releasePreparedVideo(if (videoContext is VideoContext) videoContext else null)

    }

    override fun onPrepared(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        super.onPrepared(videoStateInquirer, playEntity)
    }

    override fun onVideoEngineInfos(inquirer: VideoStateInquirer?, entity: PlayEntity?, infos: VideoEngineInfos?) {
        super.onVideoEngineInfos(inquirer, entity, infos)
        // Only the mdlhitcachesize info key is handled; other engine infos are ignored.
        if (infos != null && "mdlhitcachesize" == infos.key) {
            val mdlHitCacheSize = infos.usingMDLHitCacheSize
            val oldValue = PlayEntityParams.getHitCacheSize(entity)
            Logger.d("IPreloader", "prepare onVideoEngineInfos [title = ${entity?.title}] [size = $mdlHitCacheSize] ")

            // Stores the size only when it grows, so the entity keeps the largest value seen:
            // reports of 100, 400 and 300 leave 400.
            if (mdlHitCacheSize > oldValue) {
                PlayEntityParams.setHitCacheSize(entity, mdlHitCacheSize)
            }
        }
    }

}
