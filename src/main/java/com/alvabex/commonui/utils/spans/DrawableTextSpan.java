/*
 * Inline span that draws a drawable in a line of text and writes the span's own characters centred
 * over it. getSize reserves the drawable's width plus both paddings and lifts the line's ascent to
 * the drawable's bottom edge. draw then places the drawable near the middle of the paint's
 * ascent-to-descent box and paints the text with a paint built on first use. translationX/Y and
 * the text offsets move only what is drawn, not the measured width. Every method yields to a
 * non-null result from __fixer_ly06__'s fix call.
 */
package com.alvabex.commonui.utils.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class DrawableTextSpan extends BaseImageSpan {
    private static volatile IFixer __fixer_ly06__;
    private Context appContext;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private Paint textPaint;
    private int drawableTextSize = 11;
    private int textColor;
    private int textOffsetX = 0;
    private int textOffsetY = 0;
    private int translationX = 0;
    private int translationY = 0;
    private boolean fakeBold = true;

    /**
     * At least one context must be non-null; when context is null the fallback is used as given,
     * without taking its application context.
     */
    public DrawableTextSpan(Context context, int resourceId, Context fallbackContext) {
        super(context != null ? context : fallbackContext, resourceId);
        if (context != null) {
            this.appContext = context.getApplicationContext();
        } else {
            this.appContext = fallbackContext;
        }
        this.textColor = this.appContext.getResources().getColor(R.color.i);
    }

    /**
     * Takes effect only if called before the first draw, because the text paint is built once and
     * then reused.
     */
    public void setDrawableTextSize(int textSize) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDrawableTextSize", "(I)V", this, new Object[]{Integer.valueOf(textSize)}) == null) {
            this.drawableTextSize = textSize;
        }
    }

    /**
     * Widens getSize's result but does not shift the drawable or its text.
     */
    public void setRightPadding(int rightPadding) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightPadding", "(I)V", this, new Object[]{Integer.valueOf(rightPadding)}) == null) {
            this.paddingRight = rightPadding;
        }
    }

    /**
     * Same timing rule as setDrawableTextSize: a color set after the first draw never reaches the
     * cached paint.
     */
    public void setDrawableTextColor(int textColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDrawableTextColor", "(I)V", this, new Object[]{Integer.valueOf(textColor)}) == null) {
            this.textColor = textColor;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        IFixer iFixer = __fixer_ly06__;
        // Null text or a null application context draws nothing.
        if ((iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V", this, new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}) == null) && text != null && this.appContext != null) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // save/restore keeps the translation below from leaking into later drawing on this
                // canvas.
                canvas.save();
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Y centers the drawable in the ascent..descent box around baseline y, then lifts
                // it 2px. With ascent -30, descent 8 and height 20: -30 + (38 - 20) / 2 - 2 = -23.
                canvas.translate(((float) this.paddingLeft) + x + ((float) this.translationX), ((float) this.translationY) + ((float) ((y + fontMetricsInt.ascent) + (((fontMetricsInt.descent - fontMetricsInt.ascent) - drawable.getBounds().height()) / 2))) + ((float) (-2)));
                drawable.draw(canvas);
                // drawableTextSize goes through UIUtils.sp2px only here, on first build.
                if (this.textPaint == null) {
                    this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    this.textPaint.setTextSize(UIUtils.sp2px(this.appContext, (float) this.drawableTextSize));
                    this.textPaint.setColor(this.textColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setFakeBoldText(this.fakeBold);
                    this.textPaint.setTextAlign(Paint.Align.RIGHT);
                }
                // Only the characters from start to end are measured and drawn, and the right
                // alignment set above makes drawText's x the text's right edge.
                CharSequence subSequence = text.subSequence(start, end);
                Rect rect = new Rect();
                this.textPaint.getTextBounds(subSequence.toString(), 0, subSequence.length(), rect);
                float width = (float) rect.width();
                Paint.FontMetricsInt fontMetricsInt2 = this.textPaint.getFontMetricsInt();
                // x = w - (w - textWidth) / 2 centres the text: width 60 and text 30 put the right
                // edge at 45, so the text spans 15 to 45. The baseline centres the paint's
                // top-to-bottom box in 0..bounds.bottom: top -16, bottom 4 and bounds.bottom 30
                // give 16 + (30 - 20) / 2 = 21.
                canvas.drawText(subSequence, 0, subSequence.length(), ((float) drawable.getBounds().width()) - (((float) (drawable.getBounds().width() - width)) / 2.0f) + ((float) this.textOffsetX), Math.abs((float) fontMetricsInt2.top) + (((float) (drawable.getBounds().bottom - (fontMetricsInt2.bottom - fontMetricsInt2.top))) / 2.0f) + ((float) this.textOffsetY), this.textPaint);
                canvas.restore();
            }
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
        int size = 0;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            // ascent and top become minus the drawable's bottom while descent and bottom become 0,
            // so the line reserves the drawable's full height above the baseline and nothing below
            // it.
            if (fontMetricsInt != null) {
                fontMetricsInt.ascent = -bounds.bottom;
                fontMetricsInt.descent = 0;
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = 0;
            }
            // No drawable means width 0; bounds 40 wide with paddings 4 and 6 gives 50.
            size = bounds.width() + this.paddingLeft + this.paddingRight;
        }
        return size;
    }
}
