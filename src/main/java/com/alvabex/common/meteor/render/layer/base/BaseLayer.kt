package com.alvabex.common.meteor.render.layer.base

import android.graphics.Canvas
import com.alvabex.common.meteor.control.ControllerConfig
import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.RenderNode
import com.alvabex.common.meteor.render.draw.DrawItem

/**
 * A band of the danmaku view holding the items on show in it. Items that have run their time are
 * handed to the render node, which the renderer empties after each frame.
 */
abstract class BaseLayer(danmakuController: DanmakuController, node: RenderNode) {
    protected val controller: ControllerConfig = danmakuController.config
    val drawingItems: MutableList<DrawItem<DanmakuData>> = ArrayList()
    var layerY = 0f
        private set
    var width = 0f
        private set
    var height = 0f
        private set

    open fun onLayoutChanged(left: Float, top: Float, right: Float, bottom: Float) {
        layerY = top
        width = right - left
        height = bottom - top
    }

    fun draw(canvas: Canvas) {
        for (item in drawingItems) {
            item.draw(canvas, controller)
        }
    }

    /** The topmost item under the point, or null. */
    fun findItemAt(x: Float, y: Float): DrawItem<DanmakuData>? {
        return drawingItems.lastOrNull { x >= it.x && x <= it.x + it.width && y >= it.y && y <= it.y + it.height }
    }

    fun findItem(data: DanmakuData): DrawItem<DanmakuData>? = drawingItems.firstOrNull { it.data === data }
}
