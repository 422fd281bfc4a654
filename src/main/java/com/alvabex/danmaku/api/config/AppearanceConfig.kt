package com.alvabex.danmaku.api.config

import com.alvabex.danmaku.api.base.DanmakuStyle

/** The danmaku look (digg colours, round rectangle, fans-group text) is DanmakuStyle. */
typealias AppearanceConfig = DanmakuStyle
