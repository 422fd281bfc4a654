/*
 * Answers the player's clarity question by delegating to ClaritySelector, then records on the
 * PlayEntity which clarity the user asked for and which one was actually used. The other
 * configuration hooks return false or null, or do nothing, unless the fixer answers, so
 * selectVideoInfoWithClarity is the only one with its own selection logic.
 */
package com.alvabex.landscape.video.specific.clarity

import com.bytedance.common.utility.NetworkUtils
import com.alvabex.feature.video.utils.PlayEntityParams
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

object ClarityStrategy : com.ss.android.videoshop.api.IVideoPlayConfiger {
    @Volatile
    private var iFixer: IFixer? = null

    /**
     * Returns null when the model has no videoRef or there is no state inquirer, before playEntity
     * is changed. Otherwise it marks playEntity to choose by quality, then tries ClaritySelector's
     * saved or automatic choice, then the superHighIndex info, then the first named quality found.
     */
    override fun selectVideoInfoWithClarity(think: VideoStateInquirer?, videoModel: VideoModel?, playEntity:com.ss.android.videoshop.entity.PlayEntity): VideoInfo? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("selectVideoInfoToPlayV2", "(Lcom/ss/android/videoshop/api/VideoStateInquirer;Lcom/ss/ttvideoengine/model/VideoModel;Lcom/ss/android/videoshop/entity/PlayEntity;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(think, videoModel, playEntity))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        var videoInfo = null as VideoInfo?
        val videoRef = videoModel?.videoRef ?: return videoInfo
        if (think == null) {
            return videoInfo
        }
        playEntity.setUseQualityToChooseVideoInfo(true)
        videoInfo = ClaritySelector.getVideoInfoWithClarity(com.alvabex.feature.video.player.resolution.ResolutionSelector.getSupportVideoInfos(videoRef))
        if (videoInfo == null) {
            videoInfo = com.ss.android.videoshop.utils.VideoClarityUtils.getVideoInfo(videoRef, com.alvabex.feature.video.player.resolution.ResolutionIndex.superHighIndex)
        }
        if (videoInfo == null) {
            videoInfo = ClaritySelector.findSuiteVideoInfo(videoRef)
        }
        // getUserSelectClarity resets the stored user choice, so this call uses it up. The actual
        // value is the chosen info's getValueStr(7), or an empty string when nothing was found.
        PlayEntityParams.setParams(playEntity, "start_clarity_choose", ClaritySelector.getUserSelectClarity())
        PlayEntityParams.setParams(playEntity, "start_clarity_actual", videoInfo?.getValueStr(7) ?: "")
        return videoInfo
    }
    override fun onVideoInfoSelected(videoInfo: VideoInfo?, think: VideoStateInquirer, videoModel: VideoModel?, playEntity: com.ss.android.videoshop.entity.PlayEntity) {}
    /**
     * Returns false, blocking nothing, unless the fixer gives a result;
     * interceptPlayWhenVideoInfoReady behaves the same way.
     */
    override fun interceptPlay(type: NetworkUtils.NetworkType?): Boolean {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("interceptPlay", "(Lcom/bytedance/common/utility/NetworkUtils\$NetworkType;)Z", this, arrayOf<Any?>(type))
            if (fixResult != null) return fixResult.value as Boolean
        }
        return false
    }

    override fun interceptPlayWhenVideoInfoReady(videoRef: VideoRef?): Boolean {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("interceptPlayWhenVideoInfoReady", "(Lcom/ss/ttvideoengine/model/VideoRef;)Z", this, arrayOf<Any?>(videoRef))
            if (fixResult != null) return fixResult.value as Boolean
        }
        return false
    }

    /**
     * Both selectVideoInfoToPlay overloads return null unless the fixer gives a result.
     */
    override fun selectVideoInfoToPlay(videoModel: VideoModel?): VideoInfo? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("selectVideoInfoToPlay", "(Lcom/ss/ttvideoengine/model/VideoModel;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoModel))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        return null
    }

    override fun selectVideoInfoToPlay(videoRef: VideoRef?): VideoInfo? {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("selectVideoInfoToPlay", "(Lcom/ss/ttvideoengine/model/VideoRef;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, arrayOf<Any?>(videoRef))
            if (fixResult != null) return fixResult.value as VideoInfo?
        }
        return null
    }
}
