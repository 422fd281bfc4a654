package com.alvabex.common.meteor.render

import android.graphics.Canvas
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.item.RenderItem

/**
 * Items kept in show-time order. The renderer uses one to collect the items its layers are done
 * with and empties it after each frame.
 */
class DefaultRenderNode : RenderNode {
    private val children = ArrayList<RenderItem<DanmakuData>>()
    private var width = 0
    private var height = 0

    override fun draw(canvas: Canvas) {
        // Items handed here have left the screen; nothing of them is drawn.
    }

    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun addChild(child: RenderItem<DanmakuData>) {
        children.add(findIndex(child.showTime, false, true), child)
    }

    override fun getChildCount(): Int = children.size

    override fun getChildren(): List<RenderItem<DanmakuData>> = children

    /**
     * Index of the first child shown after [showTime] (where a new child of that time goes when
     * [create] is set), or of the first shown at or after it otherwise.
     */
    override fun findIndex(showTime: Long, needLongTextTime: Boolean, create: Boolean): Int {
        var low = 0
        var high = children.size
        while (low < high) {
            val mid = (low + high) ushr 1
            val time = children[mid].showTime
            if (time < showTime || (create && time == showTime)) low = mid + 1 else high = mid
        }
        return low
    }

    /** Replaces the children shown from [showTime] on with [children]. */
    override fun updateChildren(showTime: Long, children: List<RenderItem<DanmakuData>>) {
        val from = findIndex(showTime, false, false)
        while (this.children.size > from) this.children.removeAt(this.children.size - 1)
        this.children.addAll(children)
    }

    fun clear() {
        children.clear()
    }
}
