/*
 * Defines the super-resolution settings group "video_android_sr_config". Each option is a typed
 * item field, and the init block registers all of them into this group once the fields exist. The
 * fields hold plain items rather than addSubItem results, so a new field must also be added to the
 * init list to join the group.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsScope

class SuperResolutionConfig : ItemGroup("video_android_sr_config") {
    companion object

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srEnable = IntItem("sr_enable", 0, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srFormatType = IntItem("sr_format_type", 1, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srVideoMinDurationSecond =
            IntItem("sr_video_min_duration_second", 0, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srVideoMaxDurationSecond =
            IntItem("sr_video_max_duration_second", 1 * 3600, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srMinPower = IntItem("sr_min_power", 20, true, 65)

    /**
     * The default 7 is binary 111, with the three low bits set.
     */
    @SettingsScope(business="播放器", modules = ["超分"])
    private val srSupportPosition = IntItem("sr_support_position", 7, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srEnableMultipleSpeed =
            IntItem("sr_enable_multiple_speed", 0, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srPercent = IntItem("sr_percent", 100, true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srSupportResolution =
            StringItem("sr_support_resolution", "480*854 360*640 720*1280 480*848 360*636 720*1270 480*640 360*480 480*852 480*860 540*960 360*644 720*1290 720*960 360*642 544*960 404*720 480*960 360*720 368*640 360*626 576*1024 360*638 720*1440 480*856 486*864 720*816 480*1040 480*850 720*1278", true, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val shortVideoSrToastEnable =
            IntItem("short_video_sr_toast_enable", 0, false, 65)

    @SettingsScope(business="播放器", modules = ["超分"])
    private var srMaxWidth = IntItem("sr_max_width", 1440, true, 114)

    @SettingsScope(business="播放器", modules = ["超分"])
    private var srMaxHeight = IntItem("sr_max_height", 720, true, 114)

    /**
     * The default 1024 by 576 is smaller on both numbers than the 1440 by 720 pair above.
     */
    @SettingsScope(business="播放器", modules = ["超分"])
    private var srMaxWidthNoFullscreen = IntItem("sr_max_width_no_fullscreen", 1024, true, 132)

    @SettingsScope(business="播放器", modules = ["超分"])
    private var srMaxHeightNoFullscreen = IntItem("sr_max_height_no_fullscreen", 576, true, 132)

    @SettingsScope(business="播放器", modules = ["超分"])
    private val srEngineStrategyEnable = IntItem("sr_engine_strategy_enable", 0 , true, 132)

    @SettingsScope(business="播放器", modules = ["超分"])
    private var srAlgType= IntItem("sr_alg_type", 0, true, 114)

    @SettingsScope(business="播放器", modules = ["超分"])
    private var srIsMaliSync = IntItem("sr_is_mali_sync", 0, true, 132)


    /**
     * Runs after every field initializer above, so no uninitialized item is registered. srAlgType
     * is added before srEngineStrategyEnable, the reverse of their declaration order.
     */
    init {
        addSubItem(srEnable)
        addSubItem(srFormatType)
        addSubItem(srVideoMinDurationSecond)
        addSubItem(srVideoMaxDurationSecond)
        addSubItem(srMinPower)
        addSubItem(srSupportPosition)
        addSubItem(srEnableMultipleSpeed)
        addSubItem(srPercent)
        addSubItem(srSupportResolution)
        addSubItem(shortVideoSrToastEnable)
        addSubItem(srMaxWidth)
        addSubItem(srMaxHeight)
        addSubItem(srMaxWidthNoFullscreen)
        addSubItem(srMaxHeightNoFullscreen)
        addSubItem(srAlgType)
        addSubItem(srEngineStrategyEnable)
        addSubItem(srIsMaliSync)
    }
}
