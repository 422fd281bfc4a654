/*
 * Draws a rounded rectangle filled with a faint linear gradient that slides sideways as a shimmer.
 * An infinite 1300 ms ValueAnimator from 0 to 1 drives an update listener. The listener turns each
 * animated fraction into shineOffset and invalidates the view. onDraw then builds or moves a
 * gradient that starts at shineOffset and spans one view width. Nothing moves until startAnim
 * runs, and stopAnim or setVisibility(GONE) removes the listener and cancels the animator. Every
 * method first offers its call to a static IFixer hook and returns early when the hook gives a
 * non-null result.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alvabex.commonui.utils.ScreenSize;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.reflect.Field;

public class FeedDarkFeedFlashMaskView extends View {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Horizontal start of the gradient in pixels. The update listener writes it, and createShader,
     * getX0 and getX1 read it.
     */
    protected int shineOffset;
    /**
     * Shared by all instances. When true, getShader keeps one LinearGradient and rewrites its
     * start and end x by reflection instead of allocating a new one each frame.
     */
    public static boolean useReflection = false;
    private float cornerRadius = 0;
    private ValueAnimator shiningAnimator;
    private Paint paint;
    private RectF bounds;
    private Shader shader;
    /**
     * Reflective handles to LinearGradient's mX0 and mX1, cached after the first reflective update
     * looks them up.
     */
    private Field x0Field, x1Field;
    private int[] gradientColors = new int[]{getResources().getColor(R.color.e),
            getResources().getColor(R.color.e)};
    private ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;
                // Pixel distance one animation cycle covers; it stays 0 until a non-zero width is
                // seen.
                int travelDistance = 0;
                private long lastUpdateTime;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this,
                            new Object[]{animation}) != null) {
                        return;
                    }
                    // Throttles updates: a frame is ignored unless at least ScreenSize.width
                    // milliseconds have passed since the last accepted frame, so the offset and
                    // redraw change at most that often.
                    if (System.currentTimeMillis() - lastUpdateTime < ScreenSize.width) {
                        return;
                    }
                    lastUpdateTime = System.currentTimeMillis();

                    if (travelDistance == 0) { // computed once the view has a width
                        int height = getHeight();
                        int width = getWidth();
                        if (width != 0) {
                            // Twice the width plus height squared over width, in integer math. For
                            // a 300 x 100 view: 2 * (300 + 10000 / 300) = 2 * 333 = 666. Once
                            // non-zero it is never recomputed, so a later resize keeps the first
                            // distance.
                            travelDistance = 2 * (width + (height * height / width));
                        }
                    }
                    float shineOffsetPercent = (float) animation.getAnimatedValue();
                    // Scales the 0 to 1 fraction to pixels. With travelDistance 666, a fraction of
                    // 0.5 gives shineOffset 333; while the width is still 0 the offset stays 0.
                    shineOffset = (int) (shineOffsetPercent*travelDistance);
                    invalidate();
                }
            };

    public FeedDarkFeedFlashMaskView(Context context) {
        super(context);
        init(context, null);
    }

    public FeedDarkFeedFlashMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeedDarkFeedFlashMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this,
                new Object[]{context, attrs}) != null) {
            return;
        }
        paint = new Paint();
        // Alpha 15 of 255 keeps the sweep faint; the shader set in onDraw supplies the colors
        // beneath this alpha.
        paint.setAlpha(15);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FeedFlashMaskView);
            if (ta != null) {
                // A default radius of 0 gives square corners.
                cornerRadius = ta.getDimension(R.styleable.FeedFlashMaskView_ffmCornerRadius, 0);
                ta.recycle();
            }
        }
        // Reused by onDraw each frame instead of being allocated per draw.
        bounds = new RectF();
    }

    private Shader getShader() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShader", "()Landroid/graphics/Shader;", this, new Object[0]);
            if (result != null) {
                return (Shader) result.value;
            }
        }

        if (useReflection) {
            // The first reflective call creates the shader and caches it; the final return below
            // hands back that cached shader.
            if (shader == null) {
                shader = createShader();
            } else {
                // Reflective path: moves the cached gradient to the new x range. If any lookup or
                // set throws, the cached shader is left unchanged and a fresh one is returned for
                // this frame only, so the next draw tries reflection again.
                float x0 = getX0();
                float x1 = getX1();
                try {
                    if (x0Field == null || x1Field == null) {  // 缓存
                        x0Field = LinearGradient.class.getDeclaredField("mX0");
                        x1Field = LinearGradient.class.getDeclaredField("mX1");
                        x0Field.setAccessible(true);
                        x1Field.setAccessible(true);
                    }
                    x0Field.set(shader, x0);
                    x1Field.set(shader, x1);
                    return shader;
                } catch (Throwable t) {
                    // reflection not available, fall back to a new shader
                }
                return createShader();
            }
        } else {
            // Without reflection, every draw allocates a new LinearGradient at the current offset.
            return createShader();
        }

        return shader;
    }

    private Animator getShiningAnimator() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShiningAnimator", "()Landroid/animation/Animator;", this, new Object[0]);
            if (result != null) {
                return (Animator) result.value;
            }
        }
        if (shiningAnimator != null) {
            return shiningAnimator;
        }
        // Created once and reused; it repeats from 0 to 1 every 1300 ms until cancelled.
        shiningAnimator = ValueAnimator.ofFloat(0, 1.0f);
        shiningAnimator.setDuration(1300);
        shiningAnimator.setFloatValues();
        shiningAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiningAnimator.setRepeatMode(ValueAnimator.RESTART);
        shiningAnimator.addUpdateListener(updateListener);
        return shiningAnimator;
    }

    public void startAnim() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startAnim", "()V", this, new Object[0]) != null) {
            return;
        }
        if (getShiningAnimator() != null) {
            // stopAnim strips all listeners, so the single listener is re-added before each start.
            // Removing first also keeps the listener added at creation from being attached twice.
            shiningAnimator.removeAllUpdateListeners();
            shiningAnimator.addUpdateListener(updateListener);
            shiningAnimator.start();
        }
    }

    public void stopAnim() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("stopAnim", "()V", this, new Object[0]) != null) {
            return;
        }
        if (shiningAnimator != null) {
            shiningAnimator.removeAllUpdateListeners();
            // cancel leaves shineOffset at its last value, so any later redraw still shows the
            // gradient at that position.
            shiningAnimator.cancel();
        }
    }

    protected Shader createShader() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("createShader", "()Landroid/graphics/Shader;", this, new Object[0]);
            if (result != null) {
                return (Shader) result.value;
            }
        }
        // The gradient slants from (shineOffset, 0) to (shineOffset + width, height). MIRROR
        // tiling reflects it beyond that span, so the view stays filled at any offset.
        return new LinearGradient(shineOffset, 0f, shineOffset + getWidth(), getHeight(),
                gradientColors, null, Shader.TileMode.MIRROR);
    }

    /**
     * Returns the same start x that createShader uses, so the reflective path places the existing
     * gradient exactly where a new one would go; getX1 does the same for the end x.
     */
    protected float getX0() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getX0", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return shineOffset;
    }

    protected float getX1() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getX1", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return shineOffset + getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        super.onDraw(canvas);
        // The shader is fetched every frame so it follows the latest shineOffset.
        paint.setShader(getShader());
        // bounds is refreshed from the current size on every draw, so a resize is picked up here
        // even though travelDistance is not.
        this.bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setVisibility(int visibility) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setVisibility", "(I)V", this, new Object[]{visibility}) != null) {
            return;
        }
        super.setVisibility(visibility);
        // Only GONE stops the sweep; INVISIBLE leaves the animator running.
        if (visibility == View.GONE) {
            stopAnim();
        }
    }
}
