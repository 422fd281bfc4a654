package com.alvabex.commonui.utils.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * An image span drawn centered on the text line (what ImageSpan's ALIGN_CENTER does from
 * Android 10 on).
 */
public class DrawableImageSpan extends BaseImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int lineCenter = y + (fm.descent + fm.ascent) / 2;
        int transY = lineCenter - drawable.getBounds().height() / 2 - drawable.getBounds().top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
