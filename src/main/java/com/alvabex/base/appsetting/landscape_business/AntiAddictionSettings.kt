package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Anti-addiction settings ("anti_addiction_settings").
 */
class AntiAddictionSettings : ItemGroup("anti_addiction_settings") {
    /**
     * Default daily time limit, in milliseconds.
     */
    val middleVideoEngineInstanceConfig = addSubItem(LongItem("addiction_use_total_duration_limit", 40 * 60 * 1000L, true, 113))

    /**
     * Whether anti-addiction mode is on.
     */
    val dataLoaderSettings = addSubItem(BooleanItem("anti_addiction_enable", false, false, 113))
}
