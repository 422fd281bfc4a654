package com.alvabex.base.appsetting.business

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup

/**
 * Player buffer option ("video_buffer_settings").
 */
class VideoBufferSettings : ItemGroup("video_buffer_settings") {
    private val bufferOption = addSubItem(IntItem("short_video_buffer_option", 0, true, 60))

    /**
     * The value handed to the engine's buffer option.
     */
    fun bufferOptionValue(): Int = bufferOption.get()
}
