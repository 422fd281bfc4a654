/*
 * Draws a horizontal four-stop gradient that fills the whole view. The colors and stops are set
 * once in init. onSizeChanged builds and caches a LinearGradient that runs from the right edge (x
 * = width) to x = 0, and onDraw puts it on the paint and paints one rectangle. If onDraw runs
 * before any size change, it builds an uncached gradient from the current width.
 */
package com.alvabex.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.alvabex.utility.getToColor
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class CommentGradientBkgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val colors = IntArray(4)
    private val positions = FloatArray(4)
    private val paint = Paint()
    private var gradient: LinearGradient? = null

    companion object {
        // Hotfix hook, set by name from outside
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun onDraw(canvas: Canvas) {
        val iFixer = CommentGradientBkgView.__fixer_ly06__
        // When a fixer is set and its fix call returns non-null, the method returns without
        // drawing.
        if (iFixer != null && iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, arrayOf(canvas)) != null) {
            return
        }
        paint?.let {
            // Here w holds the height and h the width, so the rectangle below covers the full
            // view.
            val w = height.toFloat()
            val h = width.toFloat()
            paint.shader = gradient ?: LinearGradient(h, 0f, 0f, 0f, colors, positions, Shader.TileMode.CLAMP)

            canvas?.drawRect(0f,0f,h,w,paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val iFixer = CommentGradientBkgView.__fixer_ly06__
        if (iFixer != null && iFixer.fix("onSizeChanged", "(IIII)V", this, arrayOf(Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh))) != null) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Stop 0 sits at the right edge, so with width 300 the stops 0, 0.66, 0.75 and 1 land at x
        // = 300, 102, 75 and 0, which puts colors[3] at the left edge.
        gradient = LinearGradient(w.toFloat(),0f,0f,0f, colors, positions, Shader.TileMode.CLAMP)
    }

    init {
        colors[0] = getToColor(R.color.la)
        colors[1] = getToColor(R.color.eh)
        colors[2] = getToColor(R.color.l9)
        colors[3] = getToColor(R.color.bl)

        positions[0] = 0.0f
        positions[1] = 0.66f
        positions[2] = 0.75f
        positions[3] = 1.0f
    }
}
