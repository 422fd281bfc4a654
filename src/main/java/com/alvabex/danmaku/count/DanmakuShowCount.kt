/*
 * Tallies shown and discarded danmaku: each call bumps its total, and also the matching valid
 * counter only when the argument is exactly 1, so null or any other value counts just in the
 * total.
 */
package com.alvabex.danmaku.count

data class DanmakuShowCount(private var danmakuPlayCount:Int = 0,
                            private var danmakuDiscardCount:Int = 0) {
    private var validPlayCount:Int = 0
    private var validDiscardCount:Int = 0
    fun onDanmakuShow(integer: Int?) {
        if (integer == 1) {
            validPlayCount++
        }
        danmakuPlayCount++
    }

    fun onDanmakuDiscard(integer: Int?) {
        if (integer == 1) {
            validDiscardCount++
        }
        danmakuDiscardCount++
    }


}
