/*
 * An image span that draws its drawable vertically centered on the font's ascent-to-descent band,
 * shifted right by leftPadding. getSize reports the drawable's width plus both paddings and, when
 * given metrics, rewrites them around the drawable's height so the line makes room for it.
 */
package com.alvabex.ad.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.alvabex.commonui.utils.spans.BaseImageSpan;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DrawableSpan extends BaseImageSpan {
    private static volatile IFixer __fixer_ly06__;
    private int leftPadding = 0;
    private int rightPadding = 0;

    public DrawableSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public void setLeftPadding(int padding) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLeftPadding", "(I)V", this, new Object[]{Integer.valueOf(padding)}) != null) {
            return;
        }
        this.leftPadding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V", this, new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}) != null) {
            return;
        }
        Drawable drawable = this.getDrawable();

        if (drawable != null) {
            try {
                canvas.save();
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Example: ascent -40, descent 10 and drawable height 30 give pd 10, so the
                // drawable's top sits at y - 30 and its center at y - 15, the middle of the band.
                // A throw while drawing is swallowed.
                int pd = (fontMetrics.descent - fontMetrics.ascent - drawable.getBounds().height()) / 2;
                canvas.translate(x + this.leftPadding, y + fontMetrics.ascent + pd);
                drawable.draw(canvas);
                canvas.restore();
            } catch (Throwable t) {
                //ignore.
            }
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSize", "(Landroid/graphics/Paint;Ljava/lang/CharSequence;IILandroid/graphics/Paint$FontMetricsInt;)I", this, new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // Example: font top -45 and bottom 12 give fontHeight 57, and 57 / 4 is 14 in integer
        // division. With drHeight 30, top becomes 1 and bottom 29, so the ascent is -29 and the
        // descent is 1. Without a drawable the result is 0 and fm is left untouched.
        Drawable d = getDrawable();
        int rect = 0;
        if (d != null) {
            Rect rectBounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rectBounds.bottom - rectBounds.top;

                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;

            }
            rect = rectBounds.width() + this.leftPadding + this.rightPadding;
        }
        return rect;
    }
}
