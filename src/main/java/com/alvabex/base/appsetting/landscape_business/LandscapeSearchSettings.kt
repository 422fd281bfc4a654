package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Search settings ("land_search_config").
 */
class LandscapeSearchSettings : ItemGroup("land_search_config") {
    private val searchTabConfig = addSubItem(StringItem("search_tab_config", "", true, 5))

    /**
     * How long a watched group counts as recent, in milliseconds.
     */
    val dataLoaderSettings = addSubItem(IntItem("recent_group_expire_millis", 30 * 60 * 1000, true, 5))

    /**
     * Result page tabs as JSON text.
     */
    fun searchTabConfig(): StringItem = searchTabConfig
}
