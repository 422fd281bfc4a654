package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * User experience optimisations ("user_experience_optimization").
 */
class LandUserExperienceSettings : ItemGroup("user_experience_optimization") {
    private val networkRecoverSetting = addSubItem(IntItem("network_recover_enable", 1, true, 60))

    fun networkRecoverSetting(): IntItem = networkRecoverSetting
}
