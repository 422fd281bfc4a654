package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Switches for the SDKs the app starts ("sdk_settings_config").
 */
class SDKSettings : ItemGroup("sdk_settings_config") {
    /**
     * Lets the first requests wait for the device id with the shorter, optimised lock.
     */
    val optEnable = addSubItem(BooleanItem("did_lock_opt_enable", false, true, 149))
}
