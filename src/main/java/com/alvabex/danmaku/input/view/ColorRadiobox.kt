package com.alvabex.danmaku.input.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * One colour of the send panel's grid: a disc in the colour's gradient, ringed while selected,
 * with a soft edge for the first (default) colour.
 */
class ColorRadiobox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** A colour the server offers: its type and the two ends of its gradient. */
    class ColorItem(val colorType: Int, val startColor: Int, val endColor: Int)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    var radioGradientColor: ColorItem? = null
        set(value) {
            field = value
            invalidate()
        }

    var isHasShadow = false
        set(value) {
            field = value
            invalidate()
        }

    var isRadioSelected = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = radioGradientColor ?: return
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val ring = size / 12f
        val radius = size / 2f - ring * 2
        val cx = width / 2f
        val cy = height / 2f
        fillPaint.shader = LinearGradient(cx - radius, cy, cx + radius, cy, item.startColor, item.endColor, Shader.TileMode.CLAMP)
        if (isHasShadow) {
            fillPaint.setShadowLayer(ring, 0f, 0f, 0x66000000)
        } else {
            fillPaint.clearShadowLayer()
        }
        canvas.drawCircle(cx, cy, radius, fillPaint)
        if (isRadioSelected) {
            ringPaint.strokeWidth = ring
            canvas.drawCircle(cx, cy, radius + ring, ringPaint)
        }
    }
}
