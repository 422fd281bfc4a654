/*
 * Handles a danmaku item being added: passes the group id, the item's ids and true to
 * draftHelper.actionDanmaku, then notifies the listener and reports the item.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.draw.IXGDanmakuData

internal class AddDanmakuCallback(
    private val presenter: DanmakuPresenter,
): Function1<IXGDanmakuData, Unit> {
    override fun invoke(data: IXGDanmakuData) {
        // The draft helper call always runs, even when the listener or reporter is null.
        presenter.draftHelper.actionDanmaku(presenter.groupId, data.danmakuId, data.danmakuUserId, data.danmakuDeviceId, true)
        presenter.danmakuListener?.sendDiggEvent(data.danmakuId)
        presenter.reporter?.addDanmaku(data)
    }

}
