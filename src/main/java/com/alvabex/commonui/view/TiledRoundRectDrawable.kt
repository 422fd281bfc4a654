/*
 * A drawable that fills its bounds with a bitmap resource repeated in both directions, clipped to
 * a rounded rectangle. onBoundsChange rebuilds the clip path from the bounds, and draw uses that
 * path, so the shape follows every size change.
 */
package com.alvabex.commonui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.bytedance.common.utility.UIUtils
import com.ss.android.article.video.landscape.R

class TiledRoundRectDrawable(context: Context) : Drawable() {
    private val paint: Paint
    private val bounds: RectF
    private val clipPath: Path
    private var radius: Float
    private var scale = 1.0f
    private val shader: Shader
    private var hasColor = false
    private var color = 0
    /**
     * Saving and restoring the canvas keeps the clip from leaking into later drawing on the same
     * canvas. The optional color is drawn inside the same rounded clip.
     */
    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRect(bounds, paint)
        if (hasColor) {
            canvas.drawColor(color)
        }
        canvas.restoreToCount(saveCount)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Reports translucent because the rounded corners leave pixels uncovered.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(rect: Rect) {
        if (rect != null) {
            clipPath.reset()
            bounds.set(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Redraws only when the alpha actually changes.
        if (paint.alpha != alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.a1p)
        // The shader tiles from the canvas origin, not from the top-left corner of the bounds.
        shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        radius = UIUtils.dip2Px(context, 8.0f).toFloat()
        bounds = RectF()
        clipPath = Path()
    }
}
