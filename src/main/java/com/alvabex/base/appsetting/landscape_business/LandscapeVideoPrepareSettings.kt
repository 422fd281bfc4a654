package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Prepare-before-play settings ("video_prepare_config"). Times are milliseconds.
 */
class LandscapeVideoPrepareSettings : ItemGroup("video_prepare_config") {
    val prepareSwitch = addSubItem(IntItem("video_prepare_trigger_enable", 1, true, 60))
    val videoPrepareEnable = addSubItem(IntItem("video_prepare_enable", 1, true, 60))
    val midVideoPrepareEnable = addSubItem(IntItem("mid_video_prepare_enable", 1, true, 60))
    val longVideoPrepareEnable = addSubItem(IntItem("long_video_prepare_enable", 1, true, 60))
    val videoPrepareIgnorePreload = addSubItem(IntItem("video_prepare_ignore_preload", 0, true, 60))
    val shortPrepareDisableCurrentDashSourceVid = addSubItem(IntItem("short_prepare_disable_current_dash_source_vid", 0, true, 60))
    val shortVideoPrepareMaxCount = addSubItem(IntItem("short_video_prepare_max_count", 2, true, 60))
    val shortVideoPreparePlayTime = addSubItem(IntItem("short_video_prepare_play_time", 0, true, 60))
    val shortVideoPrepareBufferTime = addSubItem(IntItem("short_video_prepare_buffer_time", 0, true, 60))
    val shortDashVideoPreparePlayTime = addSubItem(IntItem("short_dash_video_prepare_play_time", 0, true, 60))
    val shortDashVideoPrepareBufferTime = addSubItem(IntItem("short_dash_video_prepare_buffer_time", 0, true, 60))
    val prepareRangeSize = addSubItem(IntItem("video_prepare_range_size", 0, true, 60))
}
