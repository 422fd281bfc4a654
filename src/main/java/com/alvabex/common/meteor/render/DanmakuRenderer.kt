package com.alvabex.common.meteor.render

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.alvabex.common.meteor.control.DanmakuCommand
import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.control.DanmakuEvent
import com.alvabex.common.meteor.control.ICommandMonitor
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.draw.DrawItem
import com.alvabex.common.meteor.render.layer.base.BaseLayer
import com.alvabex.common.meteor.render.layer.scroll.ScrollLayer
import com.alvabex.common.meteor.render.layer.top.TopLayer
import com.alvabex.common.meteor.touch.ITouchDelegate
import com.alvabex.common.meteor.touch.TouchTarget

/**
 * Lays the danmaku out in three layers (scrolling 1001, top 1002, bottom 1003), draws them, and
 * reports each item shown (event 1000) and each item done or refused (1001).
 */
class DanmakuRenderer(
    private val controller: DanmakuController,
    private val onItemClick: (DanmakuData, RectF, PointF) -> Unit
) : ITouchDelegate, ICommandMonitor {

    private val doneNode = DefaultRenderNode()
    private val scrollLayer = ScrollLayer(controller, doneNode)
    private val topLayer = TopLayer(controller, doneNode)
    private val bottomLayer = TopLayer(controller, doneNode)
    private val layers: List<BaseLayer> = listOf(scrollLayer, topLayer, bottomLayer)

    fun onLayoutSizeChanged(width: Int, height: Int) {
        doneNode.setSize(width, height)
        val lineHeight = controller.config.layout.lineHeight
        val w = width.toFloat()
        val h = height.toFloat()
        scrollLayer.onLayoutChanged(0f, 0f, w, h)
        topLayer.onLayoutChanged(0f, 0f, w, minOf(lineHeight, h))
        bottomLayer.onLayoutChanged(0f, maxOf(0f, h - lineHeight), w, h)
    }

    fun addItems(time: Long, dataList: List<DanmakuData>) {
        for (data in dataList) {
            val item = createItem(data)
            item.data = data
            val added = when (data.layerType) {
                1002 -> topLayer.addItem(time, item)
                1003 -> bottomLayer.addItem(time, item)
                else -> scrollLayer.addItem(time, item)
            }
            controller.notifyEvent(DanmakuEvent(if (added) 1000 else 1001, data, null))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createItem(data: DanmakuData): DrawItem<DanmakuData> {
        val provided = controller.config.itemProviders[data.drawType]?.item
        return provided as? DrawItem<DanmakuData> ?: DrawItem()
    }

    /** Moves every layer on to [time]; returns how many items are still on show. */
    fun typesetting(time: Long, advance: Boolean): Int {
        val count = scrollLayer.typesetting(time, advance, false) +
            topLayer.typesetting(time, advance, false) +
            bottomLayer.typesetting(time, advance, false)
        if (doneNode.getChildCount() > 0) {
            for (item in doneNode.getChildren()) {
                controller.notifyEvent(DanmakuEvent(1001, item.data, null))
                item.recycle()
            }
            doneNode.clear()
        }
        return count
    }

    fun draw(canvas: Canvas) {
        for (layer in layers) {
            layer.draw(canvas)
        }
    }

    fun findItemAt(event: MotionEvent): DrawItem<DanmakuData>? {
        for (layer in layers.asReversed()) {
            layer.findItemAt(event.x, event.y)?.let { return it }
        }
        return null
    }

    /**
     * Only DOWN reaches the controller, so a tap on an item is reported here; the item then takes
     * whatever else of the gesture arrives.
     */
    override fun findTarget(event: MotionEvent): TouchTarget? {
        val item = findItemAt(event) ?: return null
        val data = item.data ?: return null
        onItemClick(data, RectF(item.x, item.y, item.x + item.width, item.y + item.height), PointF(event.x, event.y))
        return object : TouchTarget {
            override fun handleTouchEvent(event: MotionEvent): Boolean = true
        }
    }

    /** 1001 pauses the item of the data, 1002 resumes it, 1003 measures it again. */
    override fun onCommand(cmd: DanmakuCommand) {
        val data = cmd.data ?: return
        val item = layers.firstNotNullOfOrNull { it.findItem(data) } ?: return
        when (cmd.what) {
            1001 -> item.isPaused = true
            1002 -> item.isPaused = false
            1003 -> {
                item.measure(controller.config)
                controller.notifyEvent(DanmakuEvent(1002, data, RectF(item.x, item.y, item.x + item.width, item.y + item.height)))
            }
        }
    }
}
