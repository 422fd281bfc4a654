package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Middle video business settings ("video_mv_business_settings").
 */
class LandscapeMidVideoBusinessSettings : ItemGroup("video_mv_business_settings") {
    /**
     * Seconds played before a watch is reported to the history.
     */
    val historyReportThreshold = addSubItem(IntItem("report_history_interval", 3, true, 5))
}
