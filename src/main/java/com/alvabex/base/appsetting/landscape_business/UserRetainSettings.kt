package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * New-user guide state ("land_xg_video_user_retain_config").
 */
class UserRetainSettings : ItemGroup("land_xg_video_user_retain_config") {
    val swipeGuideShown = addSubItem(BooleanItem("feed_guide_showed", false, false, 113))
}
