/*
 * An ImageSpan that puts horizontal margins around its drawable and centers it vertically on the
 * text line. getSize reports the width and, when metrics are passed in, rewrites the line's font
 * metrics around the drawable's height. draw then places the drawable using the paint's own
 * metrics. Both overrides defer to the static fixer first, and draw skips all drawing when the
 * fixer returns a non-null result.
 */
package com.alvabex.emoticon.protocol;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class EmoticonImageSpan extends ImageSpan {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both margins start at 0 and are in canvas units. They widen the span in getSize, and draw
     * shifts the drawable right by marginStart.
     */
    public int marginEnd;
    public int marginStart;

    public EmoticonImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V", this, new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}) == null) {
            float left = x + this.marginStart;
            Drawable drawable = getDrawable();
            canvas.save();
            // The offset is the midpoint of ascent and descent around baseline y, less half the
            // drawable's bottom, rounded by adding 0.5 and truncating. With y 100, ascent -28,
            // descent 8 and bottom 40 it is (108 + 72) / 2 - 20 + 0.5 = 70.5, drawn at 70. save
            // and restore keep the translation from reaching later drawing.
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Center the drawable vertically on the text line
            canvas.translate(left, (int) ((fontMetricsInt.descent + y + (y + fontMetricsInt.ascent)) / 2 - drawable.getBounds().bottom / 2 + 0.5f));
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSize", "(Landroid/graphics/Paint;Ljava/lang/CharSequence;IILandroid/graphics/Paint$FontMetricsInt;)I", this, new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fontMetricsInt});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int textHeight = paintMetrics.bottom - paintMetrics.top;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterTextHeight = textHeight / 4;
            int descent = halfDrawableHeight - quarterTextHeight;
            // Example: a drawable 40 high and text 32 from top to bottom give half 20 and quarter
            // 8. Ascent and top become -28, and descent and bottom become 12, so the line is as
            // tall as the drawable.
            fontMetricsInt.ascent = -(halfDrawableHeight + quarterTextHeight);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        // A null fontMetricsInt means only the width is asked for; the width is bounds.right plus
        // both margins, for example 40 + 2 + 3 = 45.
        return bounds.right + this.marginStart + this.marginEnd;
    }
}
