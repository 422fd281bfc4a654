package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * The feedback entry in the settings page ("feedback_config"), off until the server's settings
 * turn it on with its title and page.
 */
class FeedbackSettings : ItemGroup("feedback_config") {
    private val entry = addSubItem(IntItem("feedback_entry_enable", 0, true, 5))
    private val url = addSubItem(StringItem("feedback_url", "https://h5.video.example/feedback/", true, 5))
    private val title = addSubItem(StringItem("feedback_title", "", true, 5))
    private val subtitle = addSubItem(StringItem("feedback_subtitle", "", true, 5))

    fun entry(): IntItem = entry

    fun url(): StringItem = url

    fun title(): StringItem = title

    fun subtitle(): StringItem = subtitle
}
