/*
 * Declares the external subtitle settings as ten private items and, on construction, registers
 * each of them into the ItemGroup passed in, so the group rather than this class is the way to
 * reach them. Every item is an IntItem except the last, which is a BooleanItem. Only
 * externalSubtitleEnable has its value sync mode set, to 1. No getters are exposed, so readers
 * must look the items up through the group.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsHolder
import com.alvabex.storage.sp.util.SettingsScope

class ExternalSubtitleConfig(videoBusinessConfig: ItemGroup) : SettingsHolder {
    @SettingsDesc("字幕功能是否禁用")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var externalSubtitleEnable: IntItem = IntItem("video_external_subtitle_enable", 0, true, 72).setValueSyncMode(1)

    /**
     * Defaults to -2 and is the only item here whose third constructor argument is false instead
     * of true.
     */
    @SettingsDesc("记录用户选择的字幕类型")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var externalSubtitleType: IntItem = IntItem("video_external_subtitle_type", -2, false, 72)

    @SettingsDesc("提示自动开启字幕功能的频率")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var autoExternalSubtitleTipHz: IntItem = IntItem("video_auto_external_subtitle_tip_hz", -1, true, 72)

    @SettingsDesc("字幕功能是否默认打开")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var externalSubtitleDefaultOpen: IntItem = IntItem("video_external_subtitle_default_open", 0, true, 72)

    @SettingsDesc("有内嵌内幕视频，默认选择字幕时是否包含自动字幕")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var includeExternalSubtitleWithInside: IntItem = IntItem("include_external_subtitle_with_inside_subtitle", 0, true, 72)

    @SettingsDesc("无内嵌内幕视频，默认选择字幕时是否包含自动字幕")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var includeExternalSubtitleWithoutInside: IntItem = IntItem("include_external_subtitle_without_inside_subtitle", 0, true, 72)

    @SettingsDesc("打开加载字幕优化")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var subtitleLoadOptimize: IntItem = IntItem("subtitle_load_optimize", 0, true, 72)

    @SettingsDesc("字幕detach")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var recreateSubtitleIfDetach: IntItem = IntItem("enable_recreate_sub_if_detach", 0, true, 72)

    @SettingsDesc("下载字幕重试次数")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private var subtitleLoadRetryTimes: IntItem = IntItem("subtitle_load_retry_times", 3, true, 72)

    @SettingsDesc("外挂字幕渲染外抛查找效率优化")
    @SettingsScope(business = "播放器", modules = ["外挂字幕"])
    private val enableOptSubtitleSearch: BooleanItem =
        BooleanItem("player_option_enable_opt_sub_search", false, true, 57)

    /**
     * This block must follow every property declaration, because Kotlin runs initializers and init
     * blocks in textual order, so an item declared below it would still be null when added. The
     * group receives these objects, so reassigning one of the var items later would leave the
     * group holding the old one. Items are added in a different order from their declaration: the
     * retry count comes before recreateSubtitleIfDetach.
     */
    init {
        videoBusinessConfig.addSubItem(externalSubtitleEnable)
        videoBusinessConfig.addSubItem(externalSubtitleType)
        videoBusinessConfig.addSubItem(autoExternalSubtitleTipHz)
        videoBusinessConfig.addSubItem(externalSubtitleDefaultOpen)
        videoBusinessConfig.addSubItem(includeExternalSubtitleWithInside)
        videoBusinessConfig.addSubItem(includeExternalSubtitleWithoutInside)
        videoBusinessConfig.addSubItem(subtitleLoadOptimize)
        videoBusinessConfig.addSubItem(subtitleLoadRetryTimes)
        videoBusinessConfig.addSubItem(recreateSubtitleIfDetach)
        videoBusinessConfig.addSubItem(enableOptSubtitleSearch)
    }
}
