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
        this.leftPadding = 0;
        this.rightPadding = 0;
    }

    public void setLeftPadding(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLeftPadding", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            this.leftPadding = i;
        }
    }

    public void setRightPadding(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRightPadding", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            this.rightPadding = i;
        }
    }

    @Override // com.alvabex.commonui.utils.spans.BaseImageSpan
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getSize", "(Landroid/graphics/Paint;Ljava/lang/CharSequence;IILandroid/graphics/Paint$FontMetricsInt;)I", this, new Object[]{paint, charSequence, Integer.valueOf(i), Integer.valueOf(i2), fontMetricsInt});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int halfHeight = (bounds.bottom - bounds.top) / 2;
            int quarterText = i3 / 4;
            int height = halfHeight - quarterText;
            fontMetricsInt.top = -(halfHeight + quarterText);
            fontMetricsInt.ascent = -(halfHeight + quarterText);
            fontMetricsInt.bottom = height;
            fontMetricsInt.descent = height;
        }
        return bounds.width() + this.leftPadding + this.rightPadding;
    }

    @Override // com.alvabex.commonui.utils.spans.BaseImageSpan
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;Ljava/lang/CharSequence;IIFIIILandroid/graphics/Paint;)V", this, new Object[]{canvas, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), paint}) == null) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                try {
                    canvas.save();
                    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                    canvas.translate(f + this.leftPadding, i4 + fontMetricsInt.ascent + ((((fontMetricsInt.descent - fontMetricsInt.ascent) - drawable.getBounds().height()) / 2) - 0));
                    drawable.draw(canvas);
                    canvas.restore();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
