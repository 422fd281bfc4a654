package com.alvabex.danmaku.api

import com.alvabex.danmaku.action.DanmakuConfig

/** What the danmaku code asks of its host (user, settings, toasts, reports) is DanmakuConfig. */
typealias IDanmakuDepend = DanmakuConfig
