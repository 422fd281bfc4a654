package com.alvabex.danmaku.api.base

/** The danmaku behaviour settings (login guidance) are BehaviorConfig. */
typealias DanmakuBehavior = BehaviorConfig
