/*
 * An ImageView that draws its content into an offscreen layer and then erases the area outside a
 * quarter circle at each corner, so the picture shows rounded corners. The radius comes from the
 * first attribute of the RoundImageView styleable and is copied to all four corners. Each corner
 * method builds a closed path of the corner square minus its arc and paints it with a DST_OUT
 * paint. draw must run super.draw before the corner paths and restore the layer after them, so the
 * cut-outs remove only the view's own pixels.
 */
package com.bytedance.sdk.account.bdplatform.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class RoundImageView extends ImageView {
    private static volatile IFixer __fixer_ly06__;
    private Paint paint;
    /**
     * Corner radii in pixels; zero, which is what the one-argument constructor leaves, makes the
     * matching corner method draw nothing.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Index 0 is the styleable's first attribute; getDimension converts it to pixels and
            // falls back to 0 when it is not set.
            topLeftRadius = typedArray.getDimension(0, 0);
            // Every corner shares the single radius read above.
            topRightRadius = topLeftRadius;
            bottomLeftRadius = topRightRadius;
            bottomRightRadius = bottomLeftRadius;
            typedArray.recycle();
        }
        // Anti-aliasing smooths the curved edge of each cut-out.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // The corner shapes drawn with this paint are cut out of the layer
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * With radius 10 the path runs from (0,10) to the origin, on to (10,0), then along the oval
     * (0,0,20,20) from -90 degrees back to 180, enclosing only the sliver outside the circle.
     */
    private void drawTopLeft(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("drawTopLeft", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (topLeftRadius > 0) {
                Path path = new Path();
                path.moveTo(0, topLeftRadius);
                path.lineTo(0, 0);
                path.lineTo(topLeftRadius, 0);
                path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Uses the view width: the oval covers the rightmost 2r pixels, and the arc sweeps from 0
     * degrees at (w, r) back to -90 at (w - r, 0).
     */
    private void drawTopRight(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("drawTopRight", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (topRightRadius > 0) {
                int w = getWidth();
                Path path = new Path();
                path.moveTo(w - topRightRadius, 0);
                path.lineTo(w, 0);
                path.lineTo(w, topRightRadius);
                path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * The arc starts at the oval's bottom, (r, h) at 90 degrees, and sweeps to (0, h - r) at 180,
     * closing the bottom-left sliver.
     */
    private void drawBottomLeft(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("drawBottomLeft", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (bottomLeftRadius > 0) {
                int h = getHeight();
                Path path = new Path();
                path.moveTo(0, h - bottomLeftRadius);
                path.lineTo(0, h);
                path.lineTo(bottomLeftRadius, h);
                path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * The arc goes from (w, h - r) at 0 degrees to (w - r, h) at 90, matching the two straight
     * edges along the corner.
     */
    private void drawBottomRight(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("drawBottomRight", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (bottomRightRadius > 0) {
                int h = getHeight();
                int w = getWidth();
                Path path = new Path();
                path.moveTo(w - bottomRightRadius, h);
                path.lineTo(w, h);
                path.lineTo(w, h - bottomRightRadius);
                path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            try {
                // The layer gives DST_OUT its own transparent backdrop; drawn straight onto the
                // canvas, the corner paths would also erase what the parent drew beneath the view.
                // The layer bounds come from the canvas size, while the corner paths use the
                // view's getWidth and getHeight.
                canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null, Canvas.ALL_SAVE_FLAG);
                super.draw(canvas);
                drawTopLeft(canvas);
                drawTopRight(canvas);
                drawBottomLeft(canvas);
                drawBottomRight(canvas);
                // Any exception in the steps above is caught and ignored, which also skips this
                // restore.
                canvas.restore();
            } catch (Exception e) {
            }
        }
    }
}
