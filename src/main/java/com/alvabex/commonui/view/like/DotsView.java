package com.alvabex.commonui.view.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * The dots that fly out around a like icon: seven pairs of dots (a large outer one in the primary
 * color, a small inner one in the secondary) move outwards and shrink away as progress goes from
 * 0 to 1.
 */
public class DotsView extends View {
    public static final Property<DotsView, Float> DOTS_PROGRESS =
            new Property<DotsView, Float>(Float.class, "dotsProgress") {
                @Override
                public Float get(DotsView view) {
                    return view.progress;
                }

                @Override
                public void set(DotsView view, Float value) {
                    view.setCurrentProgress(value);
                }
            };

    private static final int DOTS_COUNT = 7;
    private static final int OUTER_DOTS_POSITION_ANGLE = 360 / DOTS_COUNT;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private float progress;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColors(0xFFFFC107, 0xFFFF5722);
    }

    public void setColors(int primaryColor, int secondaryColor) {
        outerPaint.setColor(primaryColor);
        innerPaint.setColor(secondaryColor);
        invalidate();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width > 0 && height > 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0 || progress >= 1) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float maxDot = maxRadius / 10f;
        // Dots travel out over the first 70% and shrink to nothing over the last 30%.
        float travel = Math.min(1f, progress / 0.7f);
        float size = progress < 0.7f ? 1f : 1f - (progress - 0.7f) / 0.3f;
        float outerRadius = travel * (maxRadius - maxDot);
        float innerRadius = travel * (maxRadius - maxDot) * 0.8f;
        for (int i = 0; i < DOTS_COUNT; i++) {
            double outerAngle = Math.toRadians(i * OUTER_DOTS_POSITION_ANGLE);
            double innerAngle = Math.toRadians(i * OUTER_DOTS_POSITION_ANGLE - 10);
            canvas.drawCircle(cx + (float) (outerRadius * Math.cos(outerAngle)), cy + (float) (outerRadius * Math.sin(outerAngle)),
                    maxDot * size, outerPaint);
            canvas.drawCircle(cx + (float) (innerRadius * Math.cos(innerAngle)), cy + (float) (innerRadius * Math.sin(innerAngle)),
                    maxDot * 0.6f * size, innerPaint);
        }
    }
}
