package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Global video engine options ("video_global_engine_config").
 */
class LandscapeGlobalTTVideoEngineSettings : ItemGroup("video_global_engine_config") {
    val httpDnsFirst = addSubItem(IntItem("video_http_dns_enable", 0, true, 60))
    val mainDnsType = addSubItem(IntItem("short_video_main_dns", 0, true, 60))
    val backupDnsType = addSubItem(IntItem("short_video_backup_dns", 1, true, 60))

    /**
     * Engine option 119, handed to the engine as it is.
     */
    val key119 = addSubItem(IntItem("engine_option_119", 0, true, 60))

    /**
     * Engine option 950, handed to the engine as it is.
     */
    val engineOption950 = addSubItem(IntItem("engine_option_950", 0, true, 60))
    val volumeBalanceType = addSubItem(IntItem("volume_balance_type", 0, true, 72))

    /**
     * Whether short videos play dash sources (VideoCodecSettings.getShortVideoDashEnabled): > 0 on.
     */
    val shortVideoEnableDash = addSubItem(IntItem("short_video_player_enable_dash", 1, true, 18))
}
