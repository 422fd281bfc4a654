/*
 * Registers eleven video preload settings into the video_preload_config group, each created and
 * added in one addSubItem call. The two preload size items also have their value sync mode set to
 * 1 on the result of addSubItem, and their properties store whatever that call returns, typed as
 * IntItem. Nine getters return the item objects. shortVideoPreloadEvent and
 * shortVideoFeedPreloadCount have no getter and can only be reached through the group.
 */
package com.alvabex.base.appsetting.config2

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

class VideoPreloadConfig : ItemGroup("video_preload_config") {


    @SettingsDesc("视频预加载总开关")
    @SettingsScope(business = "播放器", modules = ["视频预加载"])
    private val videoPreloadEnable = addSubItem(IntItem("video_preload_enable", 1, true, 60))

    /**
     * Registered with no description or scope annotations, like longVideoPreloadEnable below, and
     * both default to 1 like the master switch above.
     */
    private val midVideoPreloadEnable = addSubItem(IntItem("middle_video_preload_enable", 1, true, 60))

    private val longVideoPreloadEnable = addSubItem(IntItem("long_video_preload_enable", 1, true, 60))

    /**
     * Defaults to 255, unlike the 0 and 1 defaults of the enable items above.
     */
    @SettingsDesc("预加载场景开关")
    private val preloadScene = addSubItem(IntItem("preload_scene_enable", 255, true, 60))


    @SettingsDesc("短视频预加载埋点采样开关")
    @SettingsScope(business = "播放器", modules = ["短视频预加载"])
    private val shortVideoPreloadEvent = addSubItem(IntItem("short_video_preload_event", 0, true, 5))

    @SettingsDesc("按大小预加载：预加载大小")
    @SettingsScope(business = "播放器", modules = ["短视频预加载"])
    private val shortVideoPreloadSize =
        addSubItem(IntItem("xg_short_video_preload_size", 800000, true, 5)).setValueSyncMode<IntItem>(1)

    @SettingsDesc("按大小预加载：预加载大小")
    @SettingsScope(business = "播放器", modules = ["短视频预加载"])
    private val longVideoPreloadSize =
        addSubItem(IntItem("xg_long_video_preload_size", 800000, true, 5)).setValueSyncMode<IntItem>(1)

    @SettingsDesc("Feed 预加载加载个数")
    @SettingsScope(business = "播放器", modules = ["短视频预加载"])
    private val shortVideoFeedPreloadCount = addSubItem(IntItem("xg_short_video_feed_preload_count", 5, true, 60))

    @SettingsDesc("预加载禁止 p2p")
    private val preloadDisableP2p = addSubItem(IntItem("preload_disable_p2p", 0, true, 60))

    /**
     * The two bounds default to 5000 and 15000, which leaves a gap of 10000 between the lower and
     * upper limits.
     */
    @SettingsDesc("点播控制播放水位优化开关：下限")
    private val preloadBufferLowBounds = addSubItem(IntItem("short_preload_opt_low_bounds", 5000, true, 60))

    @SettingsDesc("点播控制播放水位优化开关：上限")
    private val preloadBufferUpperBounds = addSubItem(IntItem("short_preload_opt_upper_bounds", 15000, true, 60))

    fun getVideoPreloadEnable(): IntItem {
        return videoPreloadEnable
    }

    fun getMidVideoPreloadEnable(): IntItem {
        return midVideoPreloadEnable
    }

    fun getLongVideoPreloadEnable(): IntItem {
        return longVideoPreloadEnable
    }

    fun getPreloadScene(): IntItem {
        return preloadScene
    }

    fun getShortVideoPreloadSize(): IntItem {
        return shortVideoPreloadSize
    }

    fun getLongVideoPreloadSize(): IntItem {
        return longVideoPreloadSize
    }

    /**
     * The getter name differs from the property it returns, preloadDisableP2p.
     */
    fun getPreloadForbidP2p(): IntItem {
        return preloadDisableP2p
    }

    fun getMPreloadBufferLowBounds(): IntItem {
        return preloadBufferLowBounds
    }

    fun getMPreloadBufferUpperBounds(): IntItem {
        return preloadBufferUpperBounds
    }

    companion object
}
