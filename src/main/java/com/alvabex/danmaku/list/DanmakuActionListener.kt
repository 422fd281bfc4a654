package com.alvabex.danmaku.list

import com.alvabex.danmaku.pb.VideoDanmaku

/** What a row of the danmaku list asks of its presenter: digg, report or delete its danmaku. */
interface DanmakuActionListener {
    fun onDigg(danmaku: VideoDanmaku.Danmaku)

    fun onReport(danmaku: VideoDanmaku.Danmaku)

    fun onDelete(danmaku: VideoDanmaku.Danmaku)
}
