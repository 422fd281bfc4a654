/*
 * Builds a new TTVideoEngine on each request and configures it from the long-video, middle-video
 * and engine settings in LandscapeSettings. The DRM flag is worked out from the play entity first,
 * because it goes into the constructor along with an extra-info map and then decides the
 * DRM-specific options. After that a long run of numeric int and float options is applied. Most
 * are copied straight from a setting or mapped from a boolean setting to 1 or 0, and a few are set
 * only when a guarding setting is on. An optional debug toast reports the decoder choices.
 */
package com.alvabex.landscape.video.specific.engine

import android.content.Context
import android.widget.Toast
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.commonlib.protocol.ICommonLibService
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.landscape.video.specific.util.PlaySettingUtils
import com.alvabex.network.XGBoeHelper
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.videoshop.api.IVideoContext
import com.ss.android.videoshop.api.IVideoEngineFactory
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.TTVideoEngine
import java.util.Locale

/**
 * 播放器引擎工厂
 */
object VideoEngineFactory : IVideoEngineFactory {
    override fun newVideoEngine(
        context: Context?,
        type: Int,
        entity: PlayEntity?,
        videoContext: IVideoContext?
    ): TTVideoEngine {
        // All three settings groups are read on every call, so changed settings apply to the next
        // engine created.
        val config = LandscapeSettings.getInstance().longVideoEngineInstanceConfig
        val middleConfig = LandscapeSettings.getInstance().middleVideoEngineInstanceConfig
        val ttvideoEngineSettings = LandscapeSettings.getInstance().ttVideoEngineSettings

        val extraInfoMap = mutableMapOf<String, Any?>().apply {
            // The looper entry is true only when the engine-looper setting is on and the
            // async-play setting is off.
            put("enable_looper", config.mEnableEngineLooper.enable() && !config.mVideoPlayAysnc.enable())
        }
        // DRM is on only for a LongPlayerEntity with drmEnabled; a null or other entity passes 0
        // to the constructor and skips the DRM branch below.
        val enableDrm = entity is LongPlayerEntity && entity.drmEnabled
        val engine = TTVideoEngine(
            context,
            if (enableDrm) 1 else 0,
            extraInfoMap
        )
        // Engine options are set by their numeric TTVideoEngine keys
        engine.setIntOption(13, 1)
        engine.setIntOption(12, config.networkTimeout.get())
        // For entities that are not LongPlayerEntity, key 34 is not set here at all.
        if (entity is LongPlayerEntity) {
            if (entity.drmEnabled) {
                engine.setIntOption(34, 1)
                engine.setIntOption(17, 1)
                // The token URL template is applied only when the setting returns a non-null,
                // non-empty string.
                if (config.mDrmTokenUrlTemplate.get().isNullOrEmpty().not()) engine.setTokenUrlTemplate(
                    config.mDrmTokenUrlTemplate.get()
                )
            } else {
                engine.setIntOption(34, 0)
            }
        }

        // These three flags are read once and reused both for the options and for the debug toast
        // text.
        val enableHardware = config.mLongVideoHardwareEnable.enable()
        val enableH265 = config.mLongVideoH265Enable.enable()
        val enableDash = config.mLongVideoEnableDash.enable()

        engine.setIntOption(7, if (enableHardware) 1 else 0)
        if (enableHardware) {
            // The audio decoder option is set only when hardware decoding is enabled; otherwise
            // key 199 is left unset.
            engine.setIntOption(199, middleConfig.enableHardwareAudioDecoder.get())
        }
        if (config.mPlayerAsyncPosition.enable()) {
            // The position update interval is applied only when async position reporting is
            // enabled.
            engine.setIntOption(
                602,
                config.mPlayerAsyncPositionUpdateInterval.get()
            )
        }
        engine.setIntOption(6, if (enableH265) 1 else 0)
        engine.setIntOption(17, if (enableDash) 1 else 0)
        engine.setIntOption(18, if (middleConfig.enableSplit.enable()) 1 else 0)
        engine.setIntOption(312, if (config.mLongVideoHttpsPlayEnable.enable()) 1 else 0)
        engine.setIntOption(313, config.mLongVideoCheckHijack.get())
        engine.setIntOption(314, config.mEnableTimeBarPercentage.get())
        engine.setIntOption(400, if (XGBoeHelper.isEnabled()) 1 else 0)
        engine.setIntOption(111, config.mUsePlayerSpade.get())
        engine.setIntOption(
            33,
            if (config.mEnableBash.enable()) 1 else 0
        )
        engine.setIntOption(
            204,
            if (config.mSkipFindStreamInfo.enable()) 1 else 0
        )
        engine.setIntOption(473, config.mRangeMode.get())
        engine.setIntOption(422, config.mVideoRangeSize.get())
        engine.setIntOption(423, config.mAudioRangeSize.get())
        engine.setIntOption(474, config.mVideoRangeTime.get())
        engine.setIntOption(475, config.mAudioRangeTime.get())
        engine.setIntOption(424, config.mMainDnsType.get())
        engine.setIntOption(425, config.mBackupDnsType.get())
        engine.setIntOption(160, if (config.mEnableDataLoader.enable()) 1 else 0)
        engine.setIntOption(161, config.mMdlLimitSize.get())
        engine.setIntOption(478, if (config.asyncBash.enable()) 1 else 0)
        engine.setIntOption(483, config.bashReadMode.get())
        engine.setIntOption(495, config.updateTimestampMode.get())
        engine.setIntOption(496, config.enableOpenTimeout.get())
        engine.setIntOption(
            411,
            config.mUsePlayerThreadPool.get()
        )
        engine.setIntOption(
            950,
            ttvideoEngineSettings.volumeBalanceType.get()
        )
        engine.setIntOption(301, config.cdnType.get())
        engine.setIntOption(
            198,
            config.disableShortSeek.get()
        )
        engine.setIntOption(
            26,
            if (config.mVideoReuseSocket.enable()) 1 else 0
        )
        engine.setIntOption(20, 0)
        engine.setAsyncInit(
            config.mEnableDecoderAsyncInit.enable(),
            if (config.mLongVideoH265Enable.enable()) 1 else 0
        )

        if (config.mShowPlayerDebugToast.enable()) {
            // The toast text uses the Chinese on/off labels for hardware decoding, H265 and Dash,
            // for example "硬解开 H265关 Dash开".
            val debugStr = String.format(
                Locale.CHINA, "硬解%s H265%s Dash%s",
                if (enableHardware) "开" else "关",
                if (enableH265) "开" else "关",
                if (enableDash) "开" else "关"
            )
            Toast.makeText(context, debugStr, Toast.LENGTH_SHORT).show()
        }
        engine.setIntOption(
            329,
            config.mLongEnableVolumeBalance.get()
        )
        engine.setIntOption(343, config.mLongAeType.get())
        // Each float option here passes its second argument to PlaySettingUtils.parseSetting along
        // with the raw setting, for example 0.25f for key 325 and -18.0f for key 326.
        engine.setFloatOption(
            325, PlaySettingUtils.parseSetting(
                config.mLongAePRegain.get(), 0.25f
            )
        )
        engine.setFloatOption(
            326, PlaySettingUtils.parseSetting(
                config.mLongAeThreshold.get(), -18.0f
            )
        )
        engine.setFloatOption(
            327, PlaySettingUtils.parseSetting(
                config.mLongAeRatio.get(), 8.0f
            )
        )
        engine.setFloatOption(
            328, PlaySettingUtils.parseSetting(
                config.mLongAePReDelay.get(), 0.007f
            )
        )
        engine.setIntOption(
            481,
            config.mShortDelayBufferingUpdate.get()
        )
        engine.setFloatOption(
            344, PlaySettingUtils.parseSetting(
                config.mLongAeTLoudness.get(), -12.0f
            )
        )
        engine.setIntOption(
            118,
            config.mShortBufferingDataOfMs.get()
        )
        engine.setIntOption(
            490,
            middleConfig.autoSwitchAudioChannels.get()
        )
        // The service is looked up on every call; when it is not registered, -1 is set as the
        // connection type.
        val commonLibService =
            ServiceManager.getService(ICommonLibService::class.java)
        engine.setIntOption(
            487,
            commonLibService?.currentConnectionType ?: -1
        )
        engine.setIntOption(
            340,
            config.getMLVDisableResetSystemVolume().get()
        )
        engine.setIntOption(
            498,
            middleConfig.enableMarkErrorStatus.get()
        )
        engine.setIntOption(509, config.mRetryOption.get())
        engine.setIntOption(402, config.enableSeekEnd.get())
        // Auto range read is applied only for a mode of zero or above; a negative mode skips the
        // call, and the offset setting is then not read.
        val mdlReadMode = config.mdlReadMode.get()
        if (mdlReadMode >= 0) {
            engine.setAutoRangeRead(mdlReadMode, config.autoRangeOffset.get())
        }
        engine.setIntOption(
            322,
            config.mLongNotifyBufferingDirectly.get()
        )
        engine.setIntOption(
            370,
            middleConfig.preloadEnableAsync.get()
        )
        // The two subtitle switches and the subtitle host are set only when subtitles are enabled;
        // otherwise none of keys 531, 533 or 534 is touched.
        if (config.mSubtitleEnable.enable()) {
            engine.setIntOption(533, 1)
            engine.setIntOption(534, 1)
            engine.setStringOption(531, "subtitle.example") // 字幕 host
        }
        engine.setIntOption(
            604,
            config.mLongVideoNetLevelSampleInterval.get()
        )
        engine.setIntOption(
            605,
            config.mLongVideoNetLevelMaxSampleCount.get()
        )
        engine.setIntOption(
            663,
            config.mPlayerOptionGetPositionSkipLooper.get()
        )
        engine.setIntOption(
            656,
            if (config.mLvPlayerOptionEnableHeartBeat.enable()) 1 else 0
        )
        engine.setIntOption(
            657,
            config.mLvPlayerOptionHeartBeatInterval.get()
        )
        engine.setIntOption(
            658,
            if (config.mLvPlayerOptionEnableFlushSeek.enable()) 1 else 0
        )
        engine.setIntOption(
            215,
            config.mLongMediaCodecRender.get()
        )
        // These last three settings are used as booleans through get() instead of enable(), and
        // each is mapped to 1 or 0.
        engine.setIntOption(
            678,
            if (config.enableOptSubSearch.get()) 1 else 0
        )
        engine.setIntOption(
            680,
            if (config.clockResumeResetEof.get()) 1 else 0
        )
        engine.setIntOption(
            618,
            if (config.batteryStatusCollect.get()) 1 else 0
        )
        // The engine has its options applied but no data source; nothing here starts playback.
        return engine
    }
}
