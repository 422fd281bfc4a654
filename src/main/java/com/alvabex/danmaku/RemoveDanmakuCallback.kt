/*
 * On removal, passes the item's id to doReportDanmaku, then hands the whole item to the reporter
 * when one is set.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.draw.IXGDanmakuData

internal class RemoveDanmakuCallback(
    private val presenter: DanmakuPresenter,
): Function1<IXGDanmakuData, Unit> {
    override fun invoke(data: IXGDanmakuData) {
        presenter.doReportDanmaku(data.danmakuId)
        presenter.reporter?.removeDanmaku(data)
    }
}
