/*
 * Declares the pre-render settings but creates no group of its own. Each item is built as a
 * private field, and the init block registers it into the group passed in, so the items are stored
 * with the caller's group. The class exposes no accessors and keeps no other state.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

class VideoPrepareSettings (videoBusinessConfig : ItemGroup) {

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("窄屏低清总开关, 0:不打开, 1: 打开")
    private val prepareMaxCount: IntItem = IntItem("short_video_prepare_max_count", 1, true, 18)

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("二进制开关，分别是story，feed，内流场景，都开的话，对应7")
    private val prepareScene: IntItem = IntItem("short_video_prepare_scene", 0, true, 18)

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("mp4 range size")
    private val prepareRangeOffset: IntItem = IntItem("short_prepare_range_offset", 1024 * 120, true, 18)

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("当前mp4 播放时间buffer 大于播放时间多少时，才允许预渲染下一个")
    private val prepareBufferTime: IntItem = IntItem("short_video_prepare_buffer_time", 8000, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("当前mp4播放视频多少时间后，才允许预渲染下一个")
    private val preparePlayTime: IntItem = IntItem("short_video_prepare_play_time", 5000, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("如果下一个是dash，是否进行预渲染")
    private val enableNextDashPrepare: IntItem = IntItem("short_video_enable_prepare_next_dash", 1, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("如果当前播放的是dash，是否进行预渲染")
    private val enableCurrentDashPrepare: IntItem = IntItem("short_video_enable_current_dash_prepare", 1, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("预渲染是否依赖预加载成功. 1:表示依赖，0表示不依赖")
    private val prepareBasedOnPreload: IntItem = IntItem("short_video_prepare_base_on_preload", 1, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("是否开启预渲染横屏内流第一个的优化")
    private val optPrepareFirstVideo: IntItem = IntItem("short_video_opt_prepare_first_video", 0, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("dash 视频的range size")
    private val dashPrepareRangeOffset: IntItem = IntItem("short_dash_prepare_range_offset", 1024 * 500, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("Dash视频当前播放时间buffer 大于播放时间多少时，才允许预渲染下一个")
    private val dashPrepareBufferTime: IntItem = IntItem("short_dash_video_prepare_buffer_time", 8000, true, 31);

    @SettingsScope(business="播放器", modules = ["内流预渲染"])
    @SettingsDesc("Dash视频当前播放视频多少时间后，才允许预渲染下一个")
    private val dashPreparePlayTime: IntItem = IntItem("short_dash_video_prepare_play_time", 10000, true, 31);

    /**
     * Placed after every field initializer, so each item passed here already exists. The items
     * join the caller's group in the listed order, and a field missing from this list would never
     * be registered anywhere.
     */
    init {
        videoBusinessConfig?.addSubItem(prepareMaxCount)
        videoBusinessConfig?.addSubItem(prepareScene)
        videoBusinessConfig?.addSubItem(prepareRangeOffset)
        videoBusinessConfig?.addSubItem(prepareBufferTime)
        videoBusinessConfig?.addSubItem(preparePlayTime)
        videoBusinessConfig?.addSubItem(enableNextDashPrepare)
        videoBusinessConfig?.addSubItem(enableNextDashPrepare)
        videoBusinessConfig?.addSubItem(enableCurrentDashPrepare)
        videoBusinessConfig?.addSubItem(prepareBasedOnPreload)
        videoBusinessConfig?.addSubItem(optPrepareFirstVideo)
        videoBusinessConfig?.addSubItem(dashPrepareRangeOffset)
        videoBusinessConfig?.addSubItem(dashPrepareBufferTime)
        videoBusinessConfig?.addSubItem(dashPreparePlayTime)
    }
}
