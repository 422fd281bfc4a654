/*
 * Shows at most one item at a time, centred in its layer. addItem installs a new item, and
 * typesetting ages it by 16 per call while it is not paused. Once the item reaches
 * maxShowDuration, or when addItem replaces it after minShowDuration, it is passed to
 * layer.addChild and dropped from drawingItems. Layout is redone on layer size changes or on
 * request.
 */
package com.alvabex.common.meteor.render.layer.top

import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.RenderNode
import com.alvabex.common.meteor.render.draw.DrawItem
import com.alvabex.common.meteor.render.layer.base.BaseLayer

class TopLayer(controller: DanmakuController, private val layer: RenderNode) :
    BaseLayer(controller, layer) {

    private fun measureAndLayout() {
        drawingItems.forEach {
            it.measure(controller)
            it.y = layerY + (height - it.height) / 2
            it.x = (width - it.width) / 2f
        }
    }

    /**
     * Returns 0 if nothing is held, otherwise the count left after ageing (0 or 1).
     */
    fun typesetting(time: Long, advance: Boolean, relayout: Boolean): Int {
        if (advance) {
            val item = drawingItems.takeIf { it.isNotEmpty() }?.firstOrNull() ?: return 0
            if (!item.isPaused) {
                // With maxShowDuration 3000, an unpaused item expires on the 188th advancing call,
                // since 187 × 16 = 2992 and 188 × 16 = 3008.
                item.showDuration += 16
            }
            if (item.showDuration >= controller.maxShowDuration.value) {
                // The item goes to layer.addChild before clearing, so it is handed on rather than
                // just discarded.
                layer.addChild(item)
                drawingItems.clear()
            }
        }
        if (relayout) {
            measureAndLayout()
        }
        return drawingItems.size
    }

    fun getCurrentItemShowDuration(): Long? {
        return drawingItems.takeIf { it.isNotEmpty() }?.firstOrNull()?.showDuration
    }

    override fun onLayoutChanged(left: Float, top: Float, right: Float, bottom: Float) {
        super.onLayoutChanged(left, top, right, bottom)
        measureAndLayout()
    }

    fun addItem(time: Long, item: DrawItem<DanmakuData>): Boolean {
        // The current item is only replaced once it is not paused and has been shown long enough
        drawingItems.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
            if (it.isPaused || it.showDuration < controller.minShowDuration.value) {
                return false
            }
            drawingItems.clear()
            layer.addChild(it)
        }
        item.measure(controller)
        item.x = (width - item.width) / 2f
        item.y = layerY + (height - item.height) / 2f
        item.showTime = time
        // Clearing before adding keeps exactly one item, so firstOrNull is always the current one.
        drawingItems.clear()
        drawingItems.add(item)
        return true
    }
}
