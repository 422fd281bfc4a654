/*
 * Wraps the presenter's emoji filter check as a predicate over danmaku data and returns its result
 * unchanged.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.data.DanmakuData

internal class DanmakuFilterPredicate(private val presenter: DanmakuPresenter) :
    (DanmakuData) -> Boolean {
    override fun invoke(danmakuData: DanmakuData): Boolean {
        return presenter.checkFilterEmoji(danmakuData)
    }
}
