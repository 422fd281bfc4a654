/*
 * Posts a tap's like to the main thread; DiggDirectRunnable only goes on when the boolean passed
 * in is true.
 */
package com.alvabex.danmaku.like

import android.graphics.PointF
import android.graphics.RectF
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.utility.GlobalHandler

class DiggDirectAction(
    val controller: DiggController,
    val danmakuData: DanmakuData,
    val itemRect: RectF,
    val clickPoint: PointF
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        GlobalHandler.getMainHandler().post(DiggDirectRunnable(this, p1))
    }
}
