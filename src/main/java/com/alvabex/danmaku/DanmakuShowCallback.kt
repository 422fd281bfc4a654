/*
 * Handles a danmaku event in a set order: it records a discard in the presenter's counter, pushes
 * the updated counter to the reporter, then passes the event to the display.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.danmaku.data.DanmakuItem

internal class DanmakuShowCallback(private val presenter: DanmakuPresenter) :
    ((DanmakuData, Int) -> Unit) {
    override fun invoke(danmakuData: DanmakuData, now: Int) {
        // A value that is not a DanmakuItem yields a null source.
        presenter.danmakuCounter.onDanmakuDiscard((danmakuData as? DanmakuItem)?.source)
        presenter.reporter?.setDanmakuExtra(presenter.danmakuCounter)
        presenter.danmakuDisplay.onDanmakuEvent(danmakuData, now)
    }
}
