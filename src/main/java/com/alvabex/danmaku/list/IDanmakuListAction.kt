package com.alvabex.danmaku.list

/** The list rows call the presenter's DanmakuActionListener. */
typealias IDanmakuListAction = DanmakuActionListener
