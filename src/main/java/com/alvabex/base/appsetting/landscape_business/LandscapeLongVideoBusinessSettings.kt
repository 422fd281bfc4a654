package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Long video business settings ("video_lv_business_settings").
 */
class LandscapeLongVideoBusinessSettings : ItemGroup("video_lv_business_settings") {
    val autoPlayNextConfig = addSubItem(IntItem("auto_play_next_type", 1, true, 60))
    val preloadNextEpisode = addSubItem(IntItem("lv_preload_next_episode", 1, true, 60))
    val playNextConfig = addSubItem(IntItem("lv_play_next_tip_enable", 1, true, 60))
}
