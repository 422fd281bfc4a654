/*
 * Paints a rounded rectangle with an 8dp corner radius, filled by one bitmap resource tiled in
 * both directions. The bitmap, shader and radius are fixed in init, and draw only copies the
 * current bounds in.
 */
package com.ss.android.videoshop.commonbase.widget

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

// Fills its bounds with a tiled bitmap pattern in a rounded rectangle.
class RoundRectPatternDrawable(context: Context) : Drawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw. This name shadows the Drawable's own bounds property, so draw reads
     * getBounds() explicitly.
     */
    private val bounds = RectF()
    private val shader: Shader
    private val radius: Float

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.a3g)
        shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.shader = shader
        radius = UIUtils.dip2Px(context, 8f)
    }

    override fun draw(canvas: Canvas) {
        bounds.set(getBounds().left.toFloat(), getBounds().top.toFloat(), getBounds().right.toFloat(), getBounds().bottom.toFloat())
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        // An unchanged alpha returns early, so no redraw is requested.
        if (paint.alpha == alpha) {
            return
        }
        paint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Color filters are ignored, and the paint keeps none.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        // Rounded corners leave pixels uncovered, so the drawable is never reported as opaque.
        return PixelFormat.TRANSLUCENT
    }
}
