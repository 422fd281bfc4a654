/*
 * A ReplacementSpan that reserves a constant horizontal gap in text. getSize reports the width
 * given to the constructor regardless of paint or text, and draw paints nothing. As a result, the
 * covered characters disappear and only blank space of that width remains. Both overrides first
 * defer to the companion's __fixer_ly06__ hook when it is set.
 */
package com.alvabex.danmaku.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.veldavia.builddependencies.fixer.IFixer

public class FixedWidthSpan(width: Int) : ReplacementSpan() {
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    private val width: Int

    init {
        this.width = width
    }

    /**
     * Apart from the hook, nothing is drawn, which is what leaves the span's area blank.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fix: IFixer? = FixedWidthSpan.__fixer_ly06__
        if (fix != null) {
            val __fixer_ret = fix.fix(
                "draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V",
                this,
                arrayOf(canvas, text, start, end, x, top, y, bottom, paint)
            )
            if (__fixer_ret != null) return
        }
    }

    /**
     * fm is never written, so the span does not change line height, and the returned width ignores
     * start, end and the text's own measured size.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val fix: IFixer? = FixedWidthSpan.__fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getSize", "(Landroid/graphics/Paint;Ljava/lang/CharSequence;IILandroid/graphics/Paint\$FontMetricsInt;)I",
                this,
                arrayOf(paint, text, start, end, fm)
            )
            if (result != null) return result.value as Int
        }
        return width
    }
}
