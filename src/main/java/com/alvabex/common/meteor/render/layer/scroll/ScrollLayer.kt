package com.alvabex.common.meteor.render.layer.scroll

import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.RenderNode
import com.alvabex.common.meteor.render.draw.DrawItem
import com.alvabex.common.meteor.render.layer.base.BaseLayer

/**
 * Lines of items moving from the right edge to the left. An item enters the first line whose last
 * item has moved far enough in; an item that finds no free line is refused.
 */
class ScrollLayer(controller: DanmakuController, private val layer: RenderNode) :
    BaseLayer(controller, layer) {

    private fun lineCount(): Int {
        val lineSpace = controller.layout.lineHeight + controller.layout.lineMargin
        if (lineSpace <= 0f) return 0
        return minOf(controller.layout.maxLines, (height / lineSpace).toInt()).coerceAtLeast(if (height > 0) 1 else 0)
    }

    private fun lineY(line: Int): Float =
        layerY + line * (controller.layout.lineHeight + controller.layout.lineMargin)

    /** Speed in pixels per millisecond for an item of the given width. */
    private fun speed(item: DrawItem<DanmakuData>): Float =
        (width + item.width) / controller.scroll.showDuration.coerceAtLeast(1L)

    fun addItem(time: Long, item: DrawItem<DanmakuData>): Boolean {
        item.measure(controller)
        for (line in 0 until lineCount()) {
            val y = lineY(line)
            val last = drawingItems.lastOrNull { it.y == y + (controller.layout.lineHeight - it.height) / 2 }
            if (last == null || last.x + last.width + controller.layout.itemMargin <= width) {
                item.x = width
                item.y = y + (controller.layout.lineHeight - item.height) / 2
                item.showTime = time
                item.showDuration = 0
                item.frontItemWidth = last?.width ?: 0f
                drawingItems.add(item)
                return true
            }
        }
        return false
    }

    /**
     * Moves the items to their place at [time]; an item that has left the view goes to the render
     * node. A paused item keeps its place. Returns how many items are still on show.
     */
    fun typesetting(time: Long, advance: Boolean, relayout: Boolean): Int {
        val iterator = drawingItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (relayout) {
                item.measure(controller)
            }
            if (advance && !item.isPaused) {
                item.showDuration = (time - item.showTime).coerceAtLeast(0L)
                item.x = width - speed(item) * item.showDuration
            } else if (item.isPaused) {
                // Keep the position: move the start time on so the item resumes where it stopped.
                item.showTime = time - item.showDuration
            }
            if (item.x + item.width < 0f) {
                iterator.remove()
                layer.addChild(item)
            }
        }
        return drawingItems.size
    }
}
