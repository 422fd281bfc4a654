package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Clarity chosen by the user on wifi and on mobile networks, and the server's default for each
 * ("video_clarity_config"). Values are clarity indexes kept as text.
 */
class LandClarityConfig : ItemGroup("video_clarity_config") {
    val wifiClaritySetting = addSubItem(StringItem("video_wifi_clarity_setting", "", false, 60))
    val mobileClaritySetting = addSubItem(StringItem("video_mobile_clarity_setting", "", false, 60))
    private val wifiDefaultClarity = addSubItem(StringItem("wifi_default_clarity", "", true, 60))
    private val mobileDefaultClarity = addSubItem(StringItem("mobile_default_clarity", "", true, 60))

    fun wifiDefaultClarity(): StringItem = wifiDefaultClarity

    fun mobileDefaultClarity(): StringItem = mobileDefaultClarity
}
