package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Smart fill-screen settings ("smart_fill_screen_config").
 */
class SmartFillScreenSettings : ItemGroup("smart_fill_screen_config") {
    /**
     * 1: smart fill screen on; SmartFillScreenMode.SMART_FILL_SCREEN_DEFAULT_OPEN: also on by
     * default.
     */
    val smartFillScreenEnable = addSubItem(IntItem("smart_fill_screen_enable", 1, true, 88))
    val optimizeBlackSideEnable = addSubItem(IntItem("video_fill_screen_optimize_blackside", 0, true, 72))
    val optimizeNormalFillScreenEnable = addSubItem(IntItem("video_fill_screen_optimize_normal", 1, true, 72))
    val fillScreenByDefaultEnable = addSubItem(IntItem("default_open_fill_screen", 1, false, 88))

    /**
     * Whether the user turned fill screen on.
     */
    val enableFillScreen = addSubItem(BooleanItem("fill_screen_open", false, false, 60))
    val smartFillEnable = addSubItem(IntItem("smart_fill_texture_enable", 0, true, 88))
    /** Read by the more panel as whether fill screen is open: the same setting. */
    val fillScreenEnable get() = enableFillScreen
    val fillScreenCropItem = addSubItem(IntItem("fill_screen_crop_cover", 0, true, 88))
    val centerCropSetting = addSubItem(IntItem("fill_screen_center_crop", 0, true, 88))
    private val immersiveCover = addSubItem(IntItem("fill_screen_immersive_cover", 0, true, 88))
    private val cropStrategy = addSubItem(IntItem("fill_screen_crop_strategy", 0, true, 88))
    private val limitTranslationY = addSubItem(IntItem("fill_screen_limit_translation_y", 1, true, 88))
    private val defaultTranslationY = addSubItem(IntItem("fill_screen_default_translation_y", 0, true, 88))

    fun immersiveCover(): IntItem = immersiveCover

    fun cropStrategy(): IntItem = cropStrategy

    fun limitTranslationY(): IntItem = limitTranslationY

    fun defaultTranslationY(): IntItem = defaultTranslationY
}
