/*
 * Configures playback engines from app settings, filling an existing TTVideoEngine with integer
 * and float options keyed by numeric ids. initVideoEngine reads the
 * middleVideoEngineInstanceConfig group once and copies its values onto the engine in one pass. A
 * few options are set only under a condition, and a few come from helpers or other services. Those
 * are the P2P flags from enableXYVodP2p and forbidP2p, the screen size, the connection type and
 * the device situation checked in isOpenXSpeedDrop. getVideoEngineType, getVideoEngineParams and
 * newVideoEngine return fixed values unless __fixer_ly06__ supplies a result, as each method here
 * checks it first.
 */
package com.alvabex.landscape.video.specific.engine

import android.content.Context
import com.bytedance.catower.DeviceSituation
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.base.video.VideoCachePaths
import com.alvabex.commonlib.protocol.ICommonLibService
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.specific.util.PlaySettingUtils
import com.alvabex.media.VideoCodecSettings
import com.alvabex.network.XGBoeHelper
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.IVideoContext
import com.ss.android.videoshop.api.IVideoEngineFactory
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.ScreenUtils
import com.ss.ttvideoengine.TTVideoEngine

object VideoEngineFactory2 : IVideoEngineFactory {
    // Hotfix hook: a non-null fix result replaces the method's own result.
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    private fun forbidP2p(entity: PlayEntity): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("forbidP2p", "(Lcom/ss/android/videoshop/entity/PlayEntity;)I",
                this, arrayOf<Any?>(entity))
            if (fixResult != null) {
                return fixResult.value as Int
            }
        }
        // Returns 1 for entities that PlayEntityUtils classifies as ads and 0 for all others;
        // initVideoEngine stores the result as option 302.
        return if (PlayEntityUtils.isAd(entity)) 1 else 0
    }

    override fun getVideoEngineType(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("getVideoEngineType", "()I", this, arrayOf<Any?>())
            if (fixResult != null) {
                return fixResult.value as Int
            }
        }
        // Without a hook result the engine type is always 0.
        return 0
    }

    override fun initVideoEngine(
        context: Context,
        videoEngine: TTVideoEngine,
        entity: PlayEntity,
        videoContext: IVideoContext
    ): TTVideoEngine {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix(
                "initVideoEngine",
                "(Landroid/content/Context;Lcom/ss/ttvideoengine/TTVideoEngine;Lcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/IVideoContext;)Lcom/ss/ttvideoengine/TTVideoEngine;",
                this,
                arrayOf<Any?>(context, videoEngine, entity, videoContext)
            )
            if (fixResult != null) {
                return fixResult.value as TTVideoEngine
            }
        }
        // The config group is read once and shared by every option below, so all of them come from
        // the same settings object.
        val it = LandscapeSettings.instance.middleVideoEngineInstanceConfig
        // Option 400 is 1 when XGBoeHelper reports it is enabled and 0 otherwise.
        videoEngine.setIntOption(400, if (XGBoeHelper.isEnabled()) 1 else 0)
        // The two P2P values come from the private helpers, each of which offers its own call to
        // the hook before reading settings or the entity.
        videoEngine.setIntOption(301, enableXYVodP2p())
        videoEngine.setIntOption(302, forbidP2p(entity))
        // enable() turns these settings into Booleans for the setters that take a Boolean, while
        // get() passes the raw value to setIntOption.
        videoEngine.setCacheControlEnabled(it.videoServerCacheSizeEnable.enable())
        videoEngine.setIntOption(7, it.shortVideoHardwareDecode.get())
        videoEngine.setIntOption(199, it.useTextureRender.get())
        videoEngine.setIntOption(215, it.shortMediaCodecRender.get())
        // Options 6, 20 and 160 are set to fixed values whatever the settings hold.
        videoEngine.setIntOption(6, 1)
        videoEngine.setIntOption(9, it.videoKsyDecoderEnable.get())
        videoEngine.setIntOption(18, it.videoPlayerUseDnsCache.get())
        videoEngine.setIntOption(101, it.shortVideoSharp.get())
        // The file cache directory is set only when videoCacheFileEnable is on; otherwise this
        // call is skipped and the engine keeps its own directory.
        if (it.videoCacheFileEnable.enable()) {
            videoEngine.setDefaultFileCacheDir(VideoCachePaths.mediaTmpDir)
        }
        videoEngine.setIntOption(20, 0)
        // The second argument, 1, is passed unchanged with the Boolean read from settings.
        videoEngine.setAsyncInit(it.shortVideoHardwareDecodeAsyncInit.enable(), 1)
        videoEngine.setIntOption(310, it.shortVideoNetworkTryCount.get())
        videoEngine.setIntOption(5, it.shortVideoPlayerRenderType.get())
        videoEngine.setIntOption(424, it.shortHijackRetryMainDnsType.get())
        videoEngine.setIntOption(425, it.shortHijackRetryBackupDnsType.get())
        videoEngine.setIntOption(12, it.shortVideoPlayerNetworkTimeout.get())
        // VideoCodecSettings.getShortVideoDashEnabled is called twice: here its value becomes
        // option 17, and below it decides whether the range options are set.
        videoEngine.setIntOption(17, VideoCodecSettings.getShortVideoDashEnabled())
        videoEngine.setIntOption(198, it.shortVideoDisableShortSeek.get())
        videoEngine.setIntOption(403, it.shortVideoEnableServerDns.get())
        videoEngine.setIntOption(313, it.shortVideoCheckHijack.get())
        videoEngine.setIntOption(111, it.shortVideoUsePlayerSpade.get())
        videoEngine.setIntOption(402, it.shortVideoEnableSeekEnd.get())
        videoEngine.setIntOption(
            416,
            it.shortVideoEnableSetPlayinfoToP2p.get()
        )
        videoEngine.setIntOption(
            314,
            it.shortVideoEnableTimeBarPercentage.get()
        )
        videoEngine.setIntOption(418, it.shortForbidP2pWhenSeek.get())
        videoEngine.setIntOption(460, it.shortHwDecDropNonRef.get())
        // The five options 204, 420, 474, 423 and 475 are set only when the dash value is above 0;
        // with 0 or less they are left as they were on the engine.
        if (VideoCodecSettings.getShortVideoDashEnabled() > 0) {
            videoEngine.setIntOption(
                204,
                it.shortSkipFindStreamInfo.get()
            )
            videoEngine.setIntOption(
                420,
                it.shortEnableIndexCache.get()
            )
            videoEngine.setIntOption(
                474,
                it.shortVideoRangeTime.get()
            )
            videoEngine.setIntOption(
                423,
                it.shortAudioRangeSize.get()
            )
            videoEngine.setIntOption(
                475,
                it.shortAudioRangeTime.get()
            )
        }
        videoEngine.setIntOption(472, it.engineAlogEnable.get())
        videoEngine.setIntOption(
            470,
            it.shortVideoOpenPerformanceUtils.get()
        )
        videoEngine.setIntOption(
            329,
            it.shortVideoEnableVolumeBalance.get()
        )
        videoEngine.setIntOption(
            343,
            it.volumeBalanceAudioEffectType.get()
        )
        // Each float option passes a setting together with a literal (-12.0f, 0.25f, -18.0f, 8.0f,
        // 0.007f here) to PlaySettingUtils.parseSetting and sets the float it returns.
        videoEngine.setFloatOption(
            344,
            PlaySettingUtils.parseSetting(it.shortVideoAeTargetLoudness.get(), -12.0f)
        )
        videoEngine.setFloatOption(
            325,
            PlaySettingUtils.parseSetting(it.shortVideoAePregain.get(), 0.25f)
        )
        videoEngine.setFloatOption(
            326,
            PlaySettingUtils.parseSetting(it.shortVideoAeThershold.get(), -18.0f)
        )
        videoEngine.setFloatOption(
            327,
            PlaySettingUtils.parseSetting(it.shortVideoAeRatio.get(), 8.0f)
        )
        videoEngine.setFloatOption(
            328,
            PlaySettingUtils.parseSetting(it.shortVideoAePredelay.get(), 0.007f)
        )
        videoEngine.setIntOption(478, it.shortVideoEnableBashAsync.get())
        videoEngine.setIntOption(603, it.shortEnableClearMdlCache.get())
        videoEngine.setIntOption(332, it.shortEnableCodecPool.get())
        videoEngine.setIntOption(525, it.shortSpeedPredictOutType.get())
        // The sampling rate goes through parseSetting with 0f as its literal.
        videoEngine.setFloatOption(
            535,
            PlaySettingUtils.parseSetting(it.shortSpeedReportSamplingRate.get(), 0f)
        )
        // Option 950 is read from the ttVideoEngineSettings group instead of the config group held
        // in it.
        videoEngine.setIntOption(
            950,
            LandscapeSettings.instance.ttVideoEngineSettings.engineOption950.get()
        )
        videoEngine.setIntOption(481, it.shortDelayBufferingUpdate.get())
        videoEngine.setIntOption(118, it.shortBufferingDataOfMs.get())
        videoEngine.setIntOption(486, it.shortSetFirstRangeSize.get())
        // Height goes to option 334 and width to 335, both read from ScreenUtils for the context
        // passed in.
        videoEngine.setIntOption(334, ScreenUtils.getScreenHeight(context))
        videoEngine.setIntOption(335, ScreenUtils.getScreenWidth(context))
        videoEngine.setIntOption(493, it.shortEnableDirectUrlBash.get())
        videoEngine.setIntOption(491, it.shortPrepareCacheMs.get())
        videoEngine.setIntOption(490, it.frcLevel.get())
        videoEngine.setIntOption(411, it.usePlayerThreadPool.get())
        videoEngine.setIntOption(495, it.shortUpdateTimestampMode.get())
        // The connection type is looked up through the ICommonLibService service and queried
        // twice.
        val service =
            service(ICommonLibService::class.java)
        // Only a positive connection type is passed on; for 0 or a negative value option 487 is
        // not set at all.
        if (service.getCurrentConnectionType() > 0) {
            videoEngine.setIntOption(487, service.getCurrentConnectionType())
        }
        videoEngine.setIntOption(340, it.disableResetSystemVolume.get())
        videoEngine.setIntOption(497, it.shortSetFirstFrameMs.get())
        videoEngine.setIntOption(661, it.openTextureAfterFirstFrame.get())
        videoEngine.setIntOption(370, it.playerLoadcontrolTimeoutEnable.get())
        // The buffer option comes from videoBufferSettings.bufferOptionValue rather than from the
        // config group.
        videoEngine.setIntOption(
            322,
            LandscapeSettings.instance.videoBufferSettings.bufferOptionValue()
        )
        videoEngine.setIntOption(498, it.shortEnableLazySeek.get())
        videoEngine.setIntOption(509, it.shortKeepFormatThreadAlive.get())
        videoEngine.setIntOption(508, it.shortEnableCacheTimestamp.get())
        videoEngine.setIntOption(
            604,
            it.shortNetlevelSampleInterval.get()
        )
        videoEngine.setIntOption(
            605,
            it.shortNetlevelMaxSampleCount.get()
        )
        videoEngine.setIntOption(488, it.shortDisableMediaCodecReuse.get())
        videoEngine.setIntOption(611, it.shortDisableKeepScreenOn.get())
        // Option 358 is set only when hfrXSpeedDropFrames is enabled, and its value then depends
        // on the device situation; when the setting is off the option is not touched.
        if (it.hfrXSpeedDropFrames.enable()) {
            videoEngine.setIntOption(
                358,
                if (isOpenXSpeedDrop()) 1 else 0
            )
        }
        videoEngine.setIntOption(160, 1)
        // The update interval for option 602 is applied only when playerAsyncApi is enabled.
        if (it.playerAsyncApi.enable()) {
            videoEngine.setIntOption(
                602,
                it.playerAsyncApiUpdateInterval.get()
            )
        }
        videoEngine.setIntOption(
            656,
            it.playerOptionEnableHeartBeat.get()
        )
        videoEngine.setIntOption(
            657,
            it.playerOptionHeartBeatInterval.get()
        )
        // Boolean settings become 1 or 0 here, through enable() for options 658 and 663 and
        // through a Boolean get() for options 680 and 618.
        videoEngine.setIntOption(
            658,
            if (it.playerOptionEnableFlushSeek.enable()) 1 else 0
        )
        videoEngine.setIntOption(
            663,
            if (it.playerOptionGetPositionSkipLooper.enable()) 1 else 0
        )
        videoEngine.setIntOption(
            543,
            it.playerOptionEnableNativeYv12Render.get()
        )
        videoEngine.setIntOption(
            563,
            it.playerOptionThreadPriorityValue.get()
        )
        videoEngine.setIntOption(
            564,
            it.playerOptionEnableAudiotrackSmoothClock.get()
        )
        videoEngine.setIntOption(
            565,
            it.playerOptionDisableSplitVoiceWrite.get()
        )
        videoEngine.setIntOption(
            566,
            it.playNativeRenderRotationadart.get()
        )
        videoEngine.setIntOption(
            562,
            it.playOptionEnableThreadPriority.get()
        )
        videoEngine.setIntOption(205, it.playerOptionSetMaxFps.get())
        videoEngine.setIntOption(
            677,
            it.shortThreadSafeRefSwitcher.get()
        )
        videoEngine.setIntOption(
            680,
            if (it.playerOptionClockResumeResetEof.get()) 1 else 0
        )
        videoEngine.setIntOption(
            618,
            if (it.playerOptionEnableBatteryStatusCollect.get()) 1 else 0
        )
        // The same engine passed in is returned after being changed in place; no new engine is
        // created here.
        return videoEngine
    }

    override fun getVideoEngineParams(): Map<Any, Any> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix(
                "getVideoEngineParams",
                "()Ljava/util/Map;",
                this,
                arrayOf<Any?>()
            )
            if (fixResult != null) {
                return fixResult.value as Map<Any, Any>
            }
        }
        // A new mutable map is built on each call, holding only enable_looper set to true.
        val map = mutableMapOf<Any, Any>()
        val bool = true
        map["enable_looper"] = bool
        return map
    }

    override fun newVideoEngine(
        context: Context?,
        engineType: Int,
        entity: PlayEntity?,
        videoContext: IVideoContext?
    ): TTVideoEngine? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix(
                "newVideoEngine",
                "(Landroid/content/Context;ILcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/IVideoContext;)Lcom/ss/ttvideoengine/TTVideoEngine;",
                this,
                arrayOf<Any?>(context, engineType, entity, videoContext)
            )
            if (fixResult != null) {
                return fixResult.value as TTVideoEngine?
            }
        }
        // Without a hook result this factory creates no engine and returns null.
        return null
    }

    private fun enableXYVodP2p(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("enableXYVodP2p", "()I", this, arrayOf<Any?>())
            if (fixResult != null) {
                return fixResult.value as Int
            }
        }
        // Reads the enableXyvodP2p setting, which initVideoEngine passes on as option 301.
        return LandscapeSettings.instance.middleVideoEngineInstanceConfig.enableXyvodP2p.get()
    }

    private fun isOpenXSpeedDrop(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("isOpenXSpeedDrop", "()Z", this, arrayOf<Any?>())
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }
        val situation = com.bytedance.catower.SituationDispatcher.situation.deviceSituation
        // Only the Low and MiddleLow device situations give true; any other situation gives false,
        // so option 358 becomes 0 in that case.
        return situation === DeviceSituation.Low || situation === DeviceSituation.MiddleLow
    }
}
