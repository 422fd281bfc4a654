/*
 * Posts a like that waits on a login result to the main thread, where DiggLoginRunnable chooses
 * between liking and resuming.
 */
package com.alvabex.danmaku.like

import android.graphics.PointF
import android.graphics.RectF
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.utility.GlobalHandler

class DiggLoginAction(
    val controller: DiggController,
    val isHorizontalNeedLogin: Boolean,
    val danmakuData: DanmakuData,
    val itemRect: RectF,
    val clickPoint: PointF
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        GlobalHandler.getMainHandler().post(DiggLoginRunnable(this, p1))
    }
}
