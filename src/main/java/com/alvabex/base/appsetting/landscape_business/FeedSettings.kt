package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Feed settings ("landscape_feed_settings").
 */
class FeedSettings : ItemGroup("landscape_feed_settings") {
    /**
     * The day the refresh sound last played, so it plays once a day.
     */
    val refreshVoiceDate = addSubItem(StringItem("refresh_voice_date", "", false, 5))
}
