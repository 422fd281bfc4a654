/*
 * Puts a VideoInfo's quality description into a preloader item's params map, but only when the
 * description is present and the info's key-7 value is not in VideoPreloadManager's resolution
 * name list.
 */
package com.alvabex.landscape.video.specific.preload

import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.model.VideoInfo
import java.util.HashMap

/**
 * @fileoverview 预加载参数处理逻辑
 */

/**
 * 增加额外信息
 */
fun PreloaderVideoModelItem.addExtraQualityDesc(videoInfo: VideoInfo) = apply {
    if (videoInfo.shouldAddPreloadParams()) {
        // Replaces any existing mParams map rather than adding to it.
        mParams = HashMap<Int, String>().apply {
            // 32 为 quality desc 字段
            put(32, videoInfo.getValueStr(32))
        }
    }
}

fun VideoInfo?.shouldAddPreloadParams(): Boolean {
    this ?: return false
    val qualityDesc = getValueStr(32)

    return if (qualityDesc.isNullOrEmpty()) {
        false
    } else {
        val currentQualityDesc = this.getValueStr(7)
        !VideoPreloadManager.allResolutionNameList.contains(currentQualityDesc)
    }
}
