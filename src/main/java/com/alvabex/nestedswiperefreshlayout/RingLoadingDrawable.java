package com.alvabex.nestedswiperefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * The load-more spinner: a ring whose arc grows as the footer is pulled out and spins while
 * loading. Color, stroke width and size are given in pixels, 0 for the defaults.
 */
public class RingLoadingDrawable extends Drawable implements Animatable {
    private static final int DEFAULT_COLOR = 0xFF999999;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int size;
    private final ValueAnimator spinner = ValueAnimator.ofFloat(0f, 360f);
    private float sweep = 270f;
    private float rotation;

    public RingLoadingDrawable(Context context, int color, int strokeWidth, int size) {
        this.size = size > 0 ? size : (int) DensityUtil.dp2px(context, 22);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color != 0 ? color : DEFAULT_COLOR);
        paint.setStrokeWidth(strokeWidth > 0 ? strokeWidth : DensityUtil.dp2px(context, 2));
        spinner.setDuration(750);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    /** The arc drawn for a footer pulled out by progress (0 to 1); rotate also turns it with the pull. */
    public void setPullProgress(float progress, boolean rotate) {
        float p = Math.max(0f, Math.min(1f, progress));
        sweep = 300f * p;
        rotation = rotate ? 360f * p : 0f;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!spinner.isRunning()) {
            sweep = 270f;
            spinner.start();
        }
    }

    @Override
    public void stop() {
        spinner.cancel();
        rotation = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return spinner.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2f;
        arcRect.set(getBounds());
        arcRect.inset(inset, inset);
        canvas.drawArc(arcRect, rotation - 90f, sweep, false, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
