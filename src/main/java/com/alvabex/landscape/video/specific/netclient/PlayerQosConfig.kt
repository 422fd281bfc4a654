package com.alvabex.landscape.video.specific.netclient

import com.bytedance.common.utility.NetworkUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.clarity.ClaritySelector
import com.alvabex.feature.video.setting.IVideoSettingsDepend
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.ss.android.videoshop.entity.PlayEntity

/**
 * The landscape app's answers to the player's settings questions, from AppSettings and the
 * entity's log data. The clarity manager picks clarities for the QoS reports.
 */
class PlayerQosConfig : IVideoSettingsDepend {
    private var clarityManager: ClaritySelector? = null

    fun setClarityManager(manager: ClaritySelector) {
        clarityManager = manager
    }

    override fun getQosFlags(): Int = AppSettings.inst().mEnableVideoQosReport.get()

    override fun getImprId(entity: PlayEntity?): String =
        PlayEntityUtils.getLogPb(entity)?.optString("impr_id") ?: ""

    override fun getNetSituation(): String =
        NetworkUtils.getNetworkTypeFast(VideoConfig.application).name

    override fun getExtendValue(): Any = VideoConfig.getExtendSpeed()

    override fun getResolutionConfig(): String =
        AppSettings.inst().resolutionConfigSettings.getResolutionRelation().get() ?: ""

    override fun getResolutionOrder(): String =
        AppSettings.inst().resolutionConfigSettings.getResolutionOrder().get() ?: ""

    override fun isAnimatorEnabled(): Boolean =
        AppSettings.inst().mVideoPlayerConfigSettings.getExperienceOptAnimator().enable()

    override fun isFirstFrameInfoEnable(): Boolean = AppSettings.inst().mEnableVideoQosReport.enable()

    override fun isQosLayerEnabled(): Boolean =
        AppSettings.inst().mVideoPlayerLocalTestTipConfig.getVideoPlayerQosLayerEnable().enable()

    override fun isEventV2UploadEnabled(): Boolean = AppSettings.inst().mEnableVideoQosReportForVC.enable()
}
