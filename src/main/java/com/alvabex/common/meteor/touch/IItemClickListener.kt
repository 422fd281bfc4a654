package com.alvabex.common.meteor.touch

import android.graphics.PointF
import android.graphics.RectF
import com.alvabex.common.meteor.data.DanmakuData

/** A danmaku was tapped: its data, its rect on screen and the tap point. */
interface IItemClickListener {
    fun onItemClick(data: DanmakuData, rect: RectF, point: PointF)
}
