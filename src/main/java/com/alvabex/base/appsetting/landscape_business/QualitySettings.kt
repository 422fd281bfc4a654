package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Quality monitoring and optimisation switches ("quality_opt_settings").
 */
class QualitySettings : ItemGroup("quality_opt_settings") {
    /**
     * Fresco content check.
     */
    val config = addSubItem(IntItem("fresco_content_check_enabled", 0, true, 60))
    val fpsMonitorSettings = addSubItem(IntItem("fps_monitor_enable", 0, true, 60))
    val imageResizeOpt = addSubItem(IntItem("image_resize_opt_enable", 0, true, 60))
    private val slardarSwitch = addSubItem(IntItem("user_quality_report_slardar", 1, true, 60))
    private val teaSwitch = addSubItem(IntItem("user_quality_report_tea", 1, true, 60))

    fun slardarSwitch(): IntItem = slardarSwitch

    fun teaSwitch(): IntItem = teaSwitch
}
