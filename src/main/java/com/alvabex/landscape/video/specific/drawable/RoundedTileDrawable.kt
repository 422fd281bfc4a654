/*
 * Paints a tiled bitmap inside a rounded rectangle that follows the drawable's bounds. The init
 * block decodes the image once, wraps it in a shader that repeats on both axes, puts that shader
 * on the paint and sets an 8 dp corner radius. onBoundsChange rebuilds the clip path from the new
 * bounds, and draw clips to that path before filling the rectangle with the shader paint. Every
 * overridden method first offers the call to the companion __fixer_ly06__ hook and returns early
 * when it answers.
 */
package com.alvabex.landscape.video.specific.drawable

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
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * Fills its bounds with a repeating bitmap, clipped to a rounded rectangle.
 */
class RoundedTileDrawable(context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color: Int = 0
    private var useColor: Boolean = false
    private val rect = RectF()
    private val path = Path()
    private val shader: Shader
    private var radius: Float = 0F

    override fun draw(canvas: Canvas) {
        val fix = __fixer_ly06__?.fix("draw", "(Landroid/graphics/Canvas;)V", this, arrayOf<Any>(canvas))
        if (fix != null) {
            return
        }
        // The save and restore around the clip keep the rounded clip from affecting anything the
        // caller draws later on the same canvas.
        val saveCount = canvas.save()
        // The path stays empty until the first bounds change, so nothing is drawn before then.
        canvas.clipPath(path)
        canvas.drawRect(rect, paint)
        if (useColor) {
            canvas.drawColor(color)
        }
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        val fix = __fixer_ly06__?.fix("setAlpha", "(I)V", this, arrayOf<Any>(alpha))
        if (fix != null) {
            return
        }
        // Invalidates only when the alpha really changes, which avoids needless redraws.
        if (paint.alpha != alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        val fix = __fixer_ly06__?.fix("getOpacity", "()I", this, arrayOf<Any>())
        // Rounded corners leave pixels uncovered, so the drawable reports itself as translucent.
        return if (fix != null) fix.value as Int else PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        val fix = __fixer_ly06__?.fix("onBoundsChange", "(Landroid/graphics/Rect;)V", this, arrayOf<Any?>(bounds))
        if (fix != null) {
            return
        }
        bounds?.let {
            // The path is rebuilt from scratch on each bounds change, so draw always clips to the
            // current bounds with the radius set in init.
            path.reset()
            rect.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
    }

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.a1p)
        // REPEAT on both axes tiles a bitmap that is smaller than the bounds instead of stretching
        // it.
        shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.shader = shader
        radius = UIUtils.dip2Px(context, 8F).toFloat()
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
