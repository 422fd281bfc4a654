/*
 * Holds the smart fill screen settings: four IntItems registered into the smart_fill_screen_config
 * group through addSubItem, plus fillScreenOpen, which is created but never added to it. The
 * m-prefixed read-only properties and getFillScreenOpen return the item objects themselves, not
 * their values. The companion exposes a fixed mode value.
 */
package com.alvabex.base.appsetting.config2

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

class SmartFillScreenConfig : ItemGroup("smart_fill_screen_config") {

    @SettingsDesc("智能满屏开关")
    @SettingsScope(business = "播放器", modules = ["智能满屏"])
    private val enableSmartFillScreen = addSubItem(
        IntItem(
            "smart_fill_screen_enable", 1, true, 88,
        )
    )

    @SettingsDesc("智能满屏兜底，如果检测有黑边，则调整translationY使没有黑边")
    @SettingsScope(business = "播放器", modules = ["智能满屏"])
    private val fillScreenOptimizeBlackSide = addSubItem(
        IntItem(
            "video_fill_screen_optimize_blackside", 0, true, 72,
        )
    )

    @SettingsDesc("没有智能满屏信息的时候，普通满屏优化，向上平移，使得漏出字幕")
    @SettingsScope(business = "播放器", modules = ["智能满屏"])
    private val optimizeNormalFillScreen = addSubItem(
        IntItem(
            "video_fill_screen_optimize_normal", 1, true, 72
        )
    )

    @SettingsDesc("满屏是否默认开启")
    @SettingsScope(business = "播放器", modules = ["智能满屏"])
    private val defaultOpenFillScreenForSmartScreen = addSubItem(
        IntItem(
            "default_open_fill_screen",
            1,
            false,
            88
        )
    )

    /**
     * Because this item skips addSubItem, it is not a child of this group and is reachable only
     * through getFillScreenOpen.
     */
    @SettingsDesc("用户是否打开满屏")
    @SettingsScope(business = "播放器", modules = ["更多面板配置"])
    private val fillScreenOpen = IntItem(
        "fill_screen_open",
        0,
        false,
        60
    )

    val mEnableSmartFillScreen: IntItem
        get() = enableSmartFillScreen

    val mFillScreenOptimizeBlackSide: IntItem
        get() = fillScreenOptimizeBlackSide

    val mOptimizeNormalFillScreen: IntItem
        get() = optimizeNormalFillScreen

    val mDefaultOpenFillScreenForSmartScreen: IntItem
        get() = defaultOpenFillScreenForSmartScreen

    fun getFillScreenOpen(): IntItem {
        return fillScreenOpen
    }

    /**
     * Nothing in this class assigns fillScreenMode, and since it is private it cannot be set
     * elsewhere, so SMART_FILL_SCREEN_DEFAULT_OPEN always returns 2.
     */
    companion object {
        private var fillScreenMode = 2
        val SMART_FILL_SCREEN_DEFAULT_OPEN: Int
            get() = fillScreenMode
    }
}
