package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Video preload switches and sizes ("video_preload_config").
 */
class VideoPlayerPreloadSettings : ItemGroup("video_preload_config") {
    val preloadEnable = addSubItem(IntItem("video_preload_enable", 1, true, 60))
    val shortVideoPreloadEnable = addSubItem(IntItem("middle_video_preload_enable", 1, true, 60))
    val longVideoPreloadEnable = addSubItem(IntItem("long_video_preload_enable", 1, true, 60))

    /**
     * Bit mask of the preload scenes: a scene preloads when its index and the mask share a bit.
     */
    val preloadSceneMask = addSubItem(IntItem("preload_scene_enable", 255, true, 60))
    val shortVideoPreloadSize = addSubItem(IntItem("xg_short_video_preload_size", 800000, true, 5))
    val longVideoPreloadSize = addSubItem(IntItem("xg_long_video_preload_size", 800000, true, 5))
    val preloadForbidP2p = addSubItem(IntItem("preload_disable_p2p", 0, true, 60))

    /**
     * Data loader options 1156 and 1157, handed to the engine as they are.
     */
    val key1156 = addSubItem(IntItem("short_preload_opt_low_bounds", 5000, true, 60))
    val key1157 = addSubItem(IntItem("short_preload_opt_upper_bounds", 15000, true, 60))
}
