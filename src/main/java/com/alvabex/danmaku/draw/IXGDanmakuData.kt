package com.alvabex.danmaku.draw

import com.alvabex.danmaku.data.DanmakuItem

/** A danmaku with its id, sender and device is a DanmakuItem. */
typealias IXGDanmakuData = DanmakuItem
