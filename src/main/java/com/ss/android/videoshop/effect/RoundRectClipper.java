/*
 * Clips later drawing to a rounded rectangle by layering. roundRectSet and setRadius define the
 * shape, then canvasSetLayer opens the layers that the content is drawn into. The rect starts
 * empty, so roundRectSet must run before canvasSetLayer or the layers have no area.
 */
package com.ss.android.videoshop.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.veldavia.builddependencies.fixer.IFixer;

public class RoundRectClipper {
    private static volatile IFixer __fixer_ly06__;
    private float radius;
    private final RectF rect = new RectF();
    private final Paint layerPaint = new Paint();
    private final Paint maskPaint = new Paint();

    public RoundRectClipper() {
        layerPaint.setAntiAlias(true);
        // SRC_IN keeps content drawn in the second layer only where the mask layer below already
        // has pixels.
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-16777216);
    }

    public void setRadius(float radius) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setRadius", "(F)V", this, new Object[]{radius});
            if(r != null) return;
        }
        this.radius = radius;
    }

    public void roundRectSet(int width, int height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("roundRectSet", "(II)V", this, new Object[]{width, height});
            if(r != null) return;
        }
        this.rect.set(0.0F, 0.0F, width, height);
    }





    // Draws a rounded mask layer, then opens a SRC_IN layer so later drawing is clipped to it
    public void canvasSetLayer(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("canvasSetLayer", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas});
            if(r != null) return;
        }
        canvas.saveLayer(this.rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(this.rect, radius, radius, maskPaint);
        // Two layers are now on the canvas save stack. The caller must restore twice after
        // drawing, so that the content composites onto the mask and the mask onto the canvas.
        canvas.saveLayer(this.rect, layerPaint, Canvas.ALL_SAVE_FLAG);
    }
}
