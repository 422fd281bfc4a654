package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Comment settings ("video_comment_config").
 */
class LandscapeCommentSettings : ItemGroup("video_comment_config") {
    val commonConfigEnabled = addSubItem(BooleanItem("comment_common_config_enabled", true, true, 15))
}
