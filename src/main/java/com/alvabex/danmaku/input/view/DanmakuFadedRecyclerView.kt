/*
 * Draws a colour gradient over the left and right edges of a RecyclerView. onSizeChanged stores
 * the view size and builds one horizontal LinearGradient shader per edge. draw then renders the
 * list into an offscreen layer, covers that layer with both gradient paints and restores it. The
 * width and colour of each band depend on the orientation, which is read once at construction.
 * draw relies on onSizeChanged having run first, since it sizes the layer and sets the shaders.
 */
package com.alvabex.danmaku.input.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dp
import com.ss.android.article.video.landscape.R

/**
 * 两边半透渐变RecyclerView
 * 1. Draw 时保存所需图层，然后在内容及子Views绘制完毕后绘制效果图层。
 */
class DanmakuFadedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val leftFadePaint = Paint()
    private val rightFadePaint = Paint()
    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * This is read once when the view is created, so a later orientation change is not seen by
     * this instance.
     */
    private val isLandscape =
        context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun draw(canvas: Canvas) {
        fun drawChildren() {
            // 保持当前绘制的状态
            canvas.saveLayer(0f, 0f, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG)
            // The list and its children are drawn into the saved layer first, so the gradients
            // below land on top of them.
            super.draw(canvas)
            // 绘制两边渐变蒙层图像
            canvas.drawRect(0f, 0f, viewWidth, viewHeight, leftFadePaint)
            // Each rect covers the whole view, but with CLAMP each shader stays transparent
            // outside its own band, so only the edge strips get colour.
            canvas.drawRect(0f, 0f, viewWidth, viewHeight, rightFadePaint)
            // 恢复保存的图层图像
            canvas.restore()
        }
        drawChildren()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        // The shaders are rebuilt on every size change because the right band's position depends
        // on the current width.
        val leftShader =
            LinearGradient(
                0F,
                0F,
                if (isLandscape) 8.dp.toFloat() else 4.dp.toFloat(),
                0F,
                if (isLandscape) Color.parseColor("#f2121212") else XGContextCompat.getColor(context, R.color.a),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        // The right band ends at the right edge: for a 300dp-wide portrait view it runs from 288dp
        // (transparent) to 300dp (full colour).
        val rightShader = LinearGradient(
            viewWidth - if (isLandscape) 8.dp.toFloat() else 12.dp.toFloat(),
            0F,
            viewWidth,
            0F,
            Color.TRANSPARENT,
            if (isLandscape) Color.parseColor("#ff121212") else XGContextCompat.getColor(context, R.color.a),
            Shader.TileMode.CLAMP
        )
        leftFadePaint.shader = leftShader
        rightFadePaint.shader = rightShader
    }
}
