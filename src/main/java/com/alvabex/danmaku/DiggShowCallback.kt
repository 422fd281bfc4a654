/*
 * Passes the possibly null Long straight to onDiggShowEvent when a listener is set.
 */
package com.alvabex.danmaku

import kotlin.jvm.functions.Function1

internal class DiggShowCallback(
    private val presenter: DanmakuPresenter,
) : Function1<Long?, Unit> {
    override fun invoke(l: Long?) {
        presenter.danmakuListener?.onDiggShowEvent(l)
    }
}
