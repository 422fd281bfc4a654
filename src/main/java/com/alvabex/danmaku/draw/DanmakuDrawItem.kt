package com.alvabex.danmaku.draw

import android.graphics.Canvas
import com.alvabex.common.meteor.control.ControllerConfig
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.draw.DrawItem
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.common.meteor.render.text.TextData
import com.alvabex.danmaku.data2.XGDanmakuData
import com.alvabex.danmaku.digg.DanmakuDiggable
import com.alvabex.common.meteor.render.item.ItemProvider

/**
 * Draws one of the app's danmaku (draw types 2000 and 2004): its text, then its digg icon and
 * count when it carries digg data, side by side on the text's line.
 */
class DanmakuDrawItem : DrawItem<DanmakuData>() {
    private val text = DrawItem<TextData>()
    private val diggIcon = DrawItem<ImageData>()
    private val diggText = DrawItem<TextData>()

    private fun parts(): List<DrawItem<out DanmakuData>> {
        val d = data
        text.data = (d as? com.alvabex.danmaku.data.DanmakuData)?.textData ?: (d as? XGDanmakuData)?.textData
        val digg = (d as? DanmakuDiggable)?.danmakuDiggData
        diggIcon.data = digg?.diggIcon
        diggText.data = digg?.diggText
        return listOf(text, diggIcon, diggText).filter { it.data != null }
    }

    override fun update(config: ControllerConfig) {
        var w = 0f
        var h = 0f
        for (part in parts()) {
            part.measure(config)
            w += part.width
            h = maxOf(h, part.height)
        }
        width = w
        height = h
    }

    override fun draw(canvas: Canvas, config: ControllerConfig) {
        var left = x
        for (part in parts()) {
            part.x = left
            part.y = y + (height - part.height) / 2
            part.draw(canvas, config)
            left += part.width
        }
    }

    companion object {
        /** Gives the engine a new item for each danmaku of the app's draw types. */
        val PROVIDER = ItemProvider { DanmakuDrawItem() }
    }
}
