/*
 * Hooks into the video engine's play pipeline. Four callbacks return false or null.
 * selectVideoInfoWithClarity hands stream choice to ClarityManager and records the requested and
 * actual clarity on the PlayEntity, with the standard index and then, if enabled, a fixed list of
 * names as fallbacks. onVideoInfoSelected installs a buffer policy built from settings. Because
 * getUserSelectClarity clears the stored choice, each selection here uses up the pending pick.
 */
package com.alvabex.landscape.video.specific.clarity

import com.bytedance.common.utility.NetworkUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.feature.video.player.loadcontrol.ProgressiveLoadControl
import com.alvabex.feature.video.player.resolution.ResolutionIndex
import com.alvabex.feature.video.player.resolution.ResolutionSelector
import com.alvabex.feature.video.player.token.api.VideoApiListener
import com.alvabex.feature.video.utils.PlayEntityParams
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.VideoClarityUtils
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

object PlayInfoSelector : VideoApiListener {
    /**
     * Returning false lets playback go ahead for every network type.
     */
    override fun interceptPlay(networkType: NetworkUtils.NetworkType?): Boolean {
        return false
    }

    override fun interceptPlayWhenVideoInfoReady(videoRef: VideoRef?): Boolean {
        return false
    }

    override fun selectVideoInfoToPlay(videoModel: VideoModel?): VideoInfo? {
        return null
    }

    override fun selectVideoInfoToPlay(videoRef: VideoRef?): VideoInfo? {
        return null
    }

    override fun onVideoInfoSelected(
        videoInfo: VideoInfo?,
        stateInquirer: VideoStateInquirer?,
        videoModel: VideoModel?,
        playEntity: PlayEntity?,
    ) {
        // Without an engine there is nothing to configure.
        val engine = stateInquirer?.getVideoEngine() ?: return

        if (!AppSettings.inst().mVideoBufferSettings.enableLoadControl().enable()) {
            return
        }

        // Arguments must follow the constructor's order. The ratio setting is stored ten times
        // larger, so a setting of 8 becomes 0.8f.
        val loadControl = ProgressiveLoadControl(
            AppSettings.inst().mVideoBufferSettings.minBuffer().get().toInt(),
            AppSettings.inst().mVideoBufferSettings.maxBuffer().get().toInt(),
            AppSettings.inst().mVideoBufferSettings.playBuffer().get().toInt(),
            AppSettings.inst().mVideoBufferSettings.bufferRatio().get().toFloat() / 10,
            AppSettings.inst().mVideoBufferSettings.rebuffer().get().toInt(),
            AppSettings.inst().mVideoBufferSettings.startBuffer().get().toInt()
        )
        engine.setLoadControl(loadControl)
    }

    override fun selectVideoInfoWithClarity(
        stateInquirer: VideoStateInquirer?,
        videoModel: VideoModel?,
        playEntity: PlayEntity
    ): VideoInfo? {
        var videoInfo: VideoInfo? = null
        // If any of the three is missing, the method returns null and no fallback is tried.
        if (videoModel != null && videoModel?.videoRef != null && stateInquirer != null) {
            playEntity.setUseQualityToChooseVideoInfo(true)
            val videoRef = videoModel.videoRef
            val clarityManager = ClarityManager
            val claritySet = ResolutionSelector.getSupportVideoInfos(videoRef)
            videoInfo = clarityManager.getVideoInfoWithClarity(claritySet)
            // Must come after getVideoInfoWithClarity. This read clears the stored choice, so one
            // pick applies to one playback.
            val userSelectClarity = clarityManager.getUserSelectClarity()
            PlayEntityParams.setParams(
                playEntity,
                "clarity_choose",
                userSelectClarity
            )
            // ClarityManager.isAutoMode() always returns false, so this always records the
            // user's pick read above.
            PlayEntityParams.setParams(
                playEntity,
                "start_clarity_choose",
                if (clarityManager.isAutoMode()) "" else userSelectClarity
            )
            // Recorded before the fallbacks below, so a stream found only by a fallback is logged
            // as "".
            PlayEntityParams.setParams(
                playEntity,
                "start_clarity_actual",
                if (videoInfo == null) "" else videoInfo.getValueStr(7)
            )
            // The first fallback is the standard index, used when the preferred selection found
            // nothing.
            if (videoInfo == null) {
                videoInfo = VideoClarityUtils.getVideoInfo(
                    videoRef,
                    ResolutionIndex.standardIndex
                )
            }
            // The last fallback is gated by a setting and tries 360p up to 1080p by name.
            if (videoInfo == null && AppSettings.inst().mClarityFallbackEnable.enable()) {
                videoInfo = clarityManager.findSuiteVideoInfo(videoRef)
            }
        }
        return videoInfo
    }

}
