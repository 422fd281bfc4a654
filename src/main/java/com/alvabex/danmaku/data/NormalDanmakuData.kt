package com.alvabex.danmaku.data

/** A plain (not author) danmaku item is DanmakuData of this package. */
typealias NormalDanmakuData = DanmakuData
