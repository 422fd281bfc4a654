package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * App update settings ("update_config").
 */
class LandUpdateSettings : ItemGroup("update_config") {
    /**
     * Largest update package accepted, in bytes.
     */
    val maxApkSize = addSubItem(LongItem("max_apk_size", 200L * 1024 * 1024, true, 5))
}
