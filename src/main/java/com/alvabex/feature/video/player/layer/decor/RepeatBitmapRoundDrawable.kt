/*
 * Draws its bounds as a rounded rectangle with an 8dp corner radius, filled with a bitmap resource
 * tiled in both directions. The bitmap, shader and radius are prepared once in the constructor and
 * reused for every draw.
 */
package com.alvabex.feature.video.player.layer.decor

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.bytedance.common.utility.UIUtils
import com.ss.android.article.video.landscape.R

class RepeatBitmapRoundDrawable(context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val roundRect = RectF()
    private val tileShader: Shader
    private val radius: Float

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.a3g)
        // REPEAT on both axes tiles the bitmap to fill any size; with no shader matrix the tiles
        // line up with the canvas origin, not the bounds corner.
        tileShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.shader = tileShader
        radius = UIUtils.dip2Px(context, 8F)
    }

    override fun draw(canvas: Canvas) {
        // Reusing one RectF means each draw copies the current bounds without allocating.
        val r = roundRect
        r.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(),
                bounds.bottom.toFloat())
        canvas.drawRoundRect(r, radius, radius, paint)
    }

    /**
     * Translucent because the rounded corners leave pixels uncovered.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        // Invalidates only on a real change, so repeated equal values trigger no redraw.
        if (paint.alpha != alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
