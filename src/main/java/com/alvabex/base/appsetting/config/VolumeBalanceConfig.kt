/*
 * Declares the volume balance settings and registers each one into the player options group handed
 * to the constructor, so no group of its own is created. Numeric parameters such as loudness and
 * gain are kept as StringItem text, for example "-12" and "0.25", so whatever reads them receives
 * strings.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsHolder
import com.alvabex.storage.sp.util.SettingsScope

class VolumeBalanceConfig (mVideoPlayerOptions : ItemGroup) : SettingsHolder {

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡开关")
    private var volumeBalanceEnable: IntItem = IntItem("little_video_enable_volume_balance", 0, true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡一期二期，0一期")
    private var volumeBalanceAudioEffectType: IntItem = IntItem("little_volume_balance_audio_effect_type", 0, true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("中视频音量均衡优化")
    private var volumeBalanceTimeOptimize: IntItem = IntItem("volume_balance_time_optimize", 0, true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("中视频音量均衡优化参数")
    private var volumeBalanceTimeSetting: StringItem = StringItem("volume_balance_time_setting", "0-7:0.2,8-22:0.4,23-23:0.3", true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡目标响度")
    private var volumeBalanceTargetLoudness: StringItem = StringItem("little_video_ae_target_loudness", "-12", true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡参数")
    private var volumeBalancePregain: StringItem = StringItem("little_video_ae_pregain", "0.25", true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡参数")
    private var volumeBalanceThreshold: StringItem = StringItem("little_video_ae_thershold", "-18", true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡参数")
    private var volumeBalanceRatio: StringItem = StringItem("little_video_ae_ratio", "8", true, 72)

    @SettingsScope(business="播放器", modules = ["音量均衡"])
    @SettingsDesc("小视频音量均衡参数")
    private var volumeBalancePredelay: StringItem = StringItem("little_video_ae_predelay", "0.007", true, 72)

    /**
     * Calls go straight to the parameter with no null-safe operator. Its type is non-null, so
     * Kotlin callers cannot pass null, and a Java caller passing null fails at the generated
     * parameter check before this block runs. The block comes after every field, so all nine items
     * exist when added.
     */
    init{
        mVideoPlayerOptions.addSubItem(volumeBalanceEnable)
        mVideoPlayerOptions.addSubItem(volumeBalanceAudioEffectType)
        mVideoPlayerOptions.addSubItem(volumeBalanceTimeOptimize)
        mVideoPlayerOptions.addSubItem(volumeBalanceTimeSetting)
        mVideoPlayerOptions.addSubItem(volumeBalanceTargetLoudness)
        mVideoPlayerOptions.addSubItem(volumeBalancePregain)
        mVideoPlayerOptions.addSubItem(volumeBalanceThreshold)
        mVideoPlayerOptions.addSubItem(volumeBalanceRatio)
        mVideoPlayerOptions.addSubItem(volumeBalancePredelay)
    }

}
