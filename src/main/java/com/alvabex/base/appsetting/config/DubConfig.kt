/*
 * Builds a settings group keyed "video_android_dub_config" that owns only the dub map item. The
 * four video dub items are registered into the caller's group instead, so they are stored and
 * looked up under that group. The init block runs after every field above is built, so no unbuilt
 * item is handed over.
 */
package com.alvabex.base.appsetting.config

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem

class DubConfig  constructor(videoBusinessConfig: ItemGroup): ItemGroup("video_android_dub_config"){

    private val dubMap = StringItem("dub_map", "", true, 72)
    private var videoDubType = IntItem("video_dub_type", -1, false, 72)
    private var serverDubType = IntItem("server_dub_type", -1, true, 72)
    private var serverDubVersion = StringItem("server_dub_version", "MU", true, 72)
    private var videoDubEnable = IntItem("video_dub_enable", 0, true, 72)

    init {
        addSubItem(dubMap)
        videoBusinessConfig?.addSubItem(videoDubType)
        videoBusinessConfig?.addSubItem(serverDubType)
        videoBusinessConfig?.addSubItem(serverDubVersion)
        videoBusinessConfig?.addSubItem(videoDubEnable)
    }
}
