package com.alvabex.common.meteor.render.draw

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.alvabex.common.meteor.control.ControllerConfig
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.common.meteor.render.item.RenderItem
import com.alvabex.common.meteor.render.text.TextData

/**
 * A laid-out danmaku on screen. This item measures and draws text data (draw type 1001) and image
 * data (1002); data of other types is drawn by the item an ItemProvider of the config gives.
 */
open class DrawItem<T : DanmakuData> : RenderItem<T>() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun measure(config: ControllerConfig) {
        update(config)
    }

    override fun update(config: ControllerConfig) {
        // Explicit casts rather than smart casts: the fields read below are Java fields.
        when (val item = data) {
            is TextData -> {
                val data = item as TextData
                applyTextStyle(data, config)
                val metrics = paint.fontMetrics
                width = paint.measureText(data.text?.toString() ?: "")
                height = metrics.descent - metrics.ascent
            }
            is ImageData -> {
                val data = item as ImageData
                width = data.width
                height = data.height
            }
        }
    }

    override fun draw(canvas: Canvas, config: ControllerConfig) {
        when (val item = data) {
            is TextData -> {
                val data = item as TextData
                val text = data.text?.toString() ?: return
                applyTextStyle(data, config)
                val baseline = y - paint.fontMetrics.ascent
                val strokeWidth = data.textStrokeWidth ?: config.text.strokeWidth
                if (strokeWidth > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = strokeWidth
                    paint.shader = null
                    paint.color = data.textStrokeColor ?: config.text.strokeColor
                    canvas.drawText(text, x, baseline, paint)
                }
                paint.style = Paint.Style.FILL
                applyTextColor(data, config)
                canvas.drawText(text, x, baseline, paint)
                if (data.hasUnderline) {
                    canvas.drawLine(x, y + height, x + width, y + height, paint)
                }
                if (data.highlight) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2f
                    paint.shader = null
                    rect.set(x - 4f, y, x + width + 4f, y + height)
                    canvas.drawRect(rect, paint)
                    paint.style = Paint.Style.FILL
                }
            }
            is ImageData -> {
                val data = item as ImageData
                val bitmap = data.bitmap ?: return
                if (bitmap.isRecycled) return
                rect.set(x, y, x + width, y + height)
                paint.shader = null
                canvas.drawBitmap(bitmap, null, rect, paint)
            }
        }
    }

    override fun getType(): Int = data?.drawType ?: 0

    override fun onDataChanged(data: T) {
        this.data = data
    }

    private fun applyTextStyle(data: TextData, config: ControllerConfig) {
        paint.textSize = data.textSize ?: config.text.textSize
        paint.typeface = data.typeface
        paint.isUnderlineText = false
    }

    private fun applyTextColor(data: TextData, config: ControllerConfig) {
        val gradient = data.textGradientColor
        if (data.enableColours && gradient != null && gradient.size >= 2 && gradient[0] != null && gradient[1] != null) {
            paint.shader = LinearGradient(x, y, x + width, y, gradient[0]!!, gradient[1]!!, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
            paint.color = if (data.enableColours) data.drawColor ?: data.textColor ?: config.text.textColor else config.text.textColor
        }
        paint.alpha = config.text.alpha
    }
}
