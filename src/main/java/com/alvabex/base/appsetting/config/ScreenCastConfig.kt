/*
 * Groups the cast-screen settings under "short_video_setting_cast_screen". The items are built as
 * fields and then registered into this group by the init block.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem

class ScreenCastConfig constructor(private val cloudSetting: StringItem) :
        ItemGroup("short_video_setting_cast_screen") {
    private val isFirstShowCastScreenBall = IntItem("is_first_show_cast_screen_ball", 1, true, 51)

    private val projectScreenEnable = IntItem("short_video_project_screen_enable", 1, true, 31)
    private val projectScreenType = IntItem("project_screen_type", 3, true, 51)
    private val lastSelectDeviceName = StringItem("screen_cast_last_select_device_name", "", false, 51)
    private val projectScreenLogoEnable = IntItem("short_video_project_screen_logo_enable", 0, true, 31)

    //投屏插件是否预加载，0-否，1-是
    private val preLoadProjectScreenPluginEnable = IntItem("pre_load_project_screen_plugin_enable", 0, true, 145)

    /**
     * Sits after all field initializers, so every item is already built when registered. The
     * registration order here differs from the declaration order, and any field left out of this
     * list would not belong to the group.
     */
    init {
        addSubItem(isFirstShowCastScreenBall)
        addSubItem(projectScreenType)
        addSubItem(lastSelectDeviceName)
        addSubItem(projectScreenEnable)
        addSubItem(projectScreenLogoEnable)
        addSubItem(preLoadProjectScreenPluginEnable)
    }
}
