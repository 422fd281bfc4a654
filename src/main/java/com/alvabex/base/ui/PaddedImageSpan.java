/*
 * Image span that reserves extra horizontal space on both sides of its drawable and centres the
 * drawable vertically on the text. getSize reports the drawable width plus both paddings and
 * rewrites the line's font metrics. draw shifts the canvas right by the left padding and down so
 * the drawable sits centred between ascent and descent. Both methods read the drawable's current
 * bounds, so those bounds must be set before the text is laid out.
 */
package com.alvabex.base.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.alvabex.commonui.utils.spans.BaseImageSpan;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PaddedImageSpan extends BaseImageSpan {
    private static volatile IFixer __fixer_ly06__;
    private int leftPadding;
    private int rightPadding;

    public PaddedImageSpan(Drawable drawable) {
        super(drawable);
        // Both paddings start at zero, so the span is exactly as wide as the drawable bounds. The
        // setters only assign the fields and request no relayout, so set them before the span is
        // measured.
        this.leftPadding = 0;
        this.rightPadding = 0;
    }

    public void setLeftPadding(int padding) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLeftPadding", "(I)V", this, new Object[]{Integer.valueOf(padding)}) == null) {
            this.leftPadding = padding;
        }
    }

    public void setRightPadding(int padding) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightPadding", "(I)V", this, new Object[]{Integer.valueOf(padding)}) == null) {
            this.rightPadding = padding;
        }
    }

    @Override // com.alvabex.commonui.utils.spans.BaseImageSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getSize", "(Landroid/graphics/Paint;Ljava/lang/CharSequence;IILandroid/graphics/Paint$FontMetricsInt;)I", this, new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // With no drawable the span takes no width and leaves fm untouched.
            return 0;
        }
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFontMetrics = paint.getFontMetricsInt();
            int textHeight = paintFontMetrics.bottom - paintFontMetrics.top;
            // Example: a 40-pixel-tall drawable with text whose top-to-bottom is 48 gives
            // halfHeight 20 and quarterText 12. Ascent and top then become -32, and descent and
            // bottom become 8, a 40-pixel box reaching 32 above the baseline.
            int halfHeight = (bounds.bottom - bounds.top) / 2;
            int quarterText = textHeight / 4;
            int height = halfHeight - quarterText;
            fm.top = -(halfHeight + quarterText);
            fm.ascent = -(halfHeight + quarterText);
            fm.bottom = height;
            fm.descent = height;
        }
        return bounds.width() + this.leftPadding + this.rightPadding;
    }

    @Override // com.alvabex.commonui.utils.spans.BaseImageSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V", this, new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}) == null) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                try {
                    canvas.save();
                    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                    // The vertical offset puts the drawable's top at baseline plus ascent plus
                    // half of the space left over when its height is taken from the
                    // ascent-to-descent span, which centres it on the text.
                    canvas.translate(x + this.leftPadding, y + fontMetricsInt.ascent + ((((fontMetricsInt.descent - fontMetricsInt.ascent) - drawable.getBounds().height()) / 2) - 0));
                    drawable.draw(canvas);
                    canvas.restore();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
