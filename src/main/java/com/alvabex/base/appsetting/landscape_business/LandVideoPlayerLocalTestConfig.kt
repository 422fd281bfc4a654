package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Local player test switches ("play_local_config").
 */
class LandVideoPlayerLocalTestConfig : ItemGroup("play_local_config") {
    private val qosInfoSetting = addSubItem(IntItem("player_qos_info_enable", 0, false, 5))

    fun qosInfoSetting(): IntItem = qosInfoSetting
}
