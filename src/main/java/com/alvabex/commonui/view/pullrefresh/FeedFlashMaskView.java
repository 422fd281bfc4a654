/*
 * Fills a rounded rectangle with a linear gradient that an infinite 0 to 1 animator slides
 * sideways as a shimmer. Layout attributes give the corner radius and a translucency flag. init
 * then builds the paint and a listener that holds the view only weakly, and the first startAnim
 * creates the 1300 ms animator. Each accepted animation frame sets shineOffset and invalidates,
 * and onDraw fetches a shader placed at that offset. Each method first defers to a static IFixer
 * hook and returns early on a non-null result.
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

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class FeedFlashMaskView extends View {
    private static volatile IFixer __fixer_ly06__;

    protected int shineOffset;
    public static boolean useReflection;   // move the existing shader through LinearGradient's hidden `mX0` `mX1` fields.
    private float cornerRadius = 0;
    private boolean translucent = true; // whether to create a translucent shine.
    private ValueAnimator shiningAnimator;
    private Paint paint;
    private RectF bounds;
    private ShineUpdateListener updateListener;

    private Shader shader;
    /**
     * Reflective handles to LinearGradient's mX0, mX1, mNativeInstance and mCleaner. The first run
     * of the reflective path looks them all up together.
     */
    private Field x0Field, x1Field, nativeInstanceField, cleanerField;
    private int[] gradientColors = new int[]{getResources().getColor(R.color.j),
            getResources().getColor(R.color.ev)};

    /**
     * A static nested class keeps no implicit reference to the view, and the WeakReference lets
     * the view be collected even while the animator holds this listener. Updates become no-ops
     * after that.
     */
    private static class ShineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private static volatile IFixer __fixer_ly06__;

        int travelDistance = 0;
        private long lastUpdateTime;
        private WeakReference<FeedFlashMaskView> viewRef;

        public ShineUpdateListener(FeedFlashMaskView maskView) {
            this.viewRef = new WeakReference<>(maskView);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this,
                    new Object[]{animation}) != null) {
                return;
            }
            // Frames closer together than ScreenSize.width milliseconds are ignored.
            if (System.currentTimeMillis() - lastUpdateTime < ScreenSize.width) {
                return;
            }

            // A cleared reference drops the frame before lastUpdateTime is touched, so the
            // throttle does not advance.
            FeedFlashMaskView maskView = viewRef.get();
            if (maskView == null) {
                return;
            }
            lastUpdateTime = System.currentTimeMillis();

            if (travelDistance == 0) { // computed once the view has a width
                int height = maskView.getHeight();
                int width = maskView.getWidth();
                if (width != 0) {
                    // For a 200 x 100 view: 2 * (200 + 10000 / 200) = 2 * 250 = 500. The value
                    // stays fixed from then on.
                    travelDistance = 2 * (width + (height * height / width));
                }
            }

            Object shineOffsetPercent = animation.getAnimatedValue();
            // A null animated value skips the frame instead of failing on the unboxing cast below.
            if (shineOffsetPercent == null) {
                return;
            }
            // A fraction of 0.25 with distance 500 gives shineOffset 125.
            maskView.shineOffset = (int) (((float) shineOffsetPercent) * travelDistance);
            maskView.invalidate();
        }

    };

    public FeedFlashMaskView(Context context) {
        super(context);
        init(context, null);
    }

    public FeedFlashMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeedFlashMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this,
                new Object[]{context, attrs}) != null) {
            return;
        }
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FeedFlashMaskView);
            if (ta != null) {
                // Reads by raw index within the FeedFlashMaskView styleable. Index 1 is the corner
                // radius with default 0, and index 0 is the translucent flag with default true.
                cornerRadius = ta.getDimension(1, 0);
                translucent = ta.getBoolean(0, true);
                ta.recycle();
            }
        }

        // getPaint reads translucent, so it must run after the attributes are parsed. The listener
        // is made once here and reused by every start.
        paint = getPaint();
        updateListener = new ShineUpdateListener(this);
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
            if (shader == null) {
                shader = createShader();
            } else {
                // Reflective path: writes the new x range into the cached gradient. It then runs
                // the Runnable stored in mCleaner, clears that field and sets mNativeInstance to
                // 0, and returns the same object. If mCleaner holds null, the run call throws.
                // That failure, like any other, is caught and answered with a fresh shader for
                // this frame, while the cached one is kept for the next try.
                float x0 = getX0();
                float x1 = getX1();
                try {
                    if (x0Field == null || x1Field == null) {  // 缓存
                        x0Field = LinearGradient.class.getDeclaredField("mX0");
                        x1Field = LinearGradient.class.getDeclaredField("mX1");
                        nativeInstanceField = LinearGradient.class.getDeclaredField("mNativeInstance");
                        cleanerField = LinearGradient.class.getDeclaredField("mCleaner");
                        nativeInstanceField.setAccessible(true);
                        cleanerField.setAccessible(true);
                        x0Field.setAccessible(true);
                        x1Field.setAccessible(true);
                    }
                    x0Field.set(shader, x0);
                    x1Field.set(shader, x1);
                    Runnable runnable = (Runnable) cleanerField.get(shader);
                    runnable.run();
                    cleanerField.set(shader, null);
                    nativeInstanceField.set(shader, 0);
                    return shader;
                } catch (Throwable t) {
                    // reflection not available, fall back to a new shader
                }
                return createShader();
            }
        } else {
            // Without reflection, a new gradient is made on every draw.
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

        // Built once; it restarts from 0 every 1300 ms until cancelled.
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
        // When this early return is taken, no animator is created, so a later stopAnim finds it
        // null and does nothing.
        if ((ScreenSize.height == 4 || ScreenSize.height == 5)
                && ScreenSize.width == 32) {
            return;
        }
        if (getShiningAnimator() != null) {
            // stopAnim removes every listener, so the shared listener is re-added; removing first
            // keeps it from being attached twice.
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
            // Cancelling leaves shineOffset where it was, so later redraws keep the gradient at
            // that position.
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
        // With width 200, height 100 and offset 125, the gradient runs from (125, 0) to (325,
        // 100). MIRROR tiling reflects it outside that span, so the whole view is filled.
        return new LinearGradient(shineOffset, 0f, shineOffset + getWidth(), getHeight(),
                gradientColors, null, Shader.TileMode.MIRROR);
    }

    protected Paint getPaint() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPaint", "()Landroid/graphics/Paint;", this, new Object[0]);
            if (result != null) {
                return (Paint) result.value;
            }
        }
        Paint paint = new Paint();
        // Alpha 128 of 255 gives about half opacity; when translucent is false the paint keeps its
        // default opaque alpha.
        if (translucent) {
            paint.setAlpha(128);
        }
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        return paint;
    }

    /**
     * Matches the start x used by createShader, and getX1 matches its end x, so the reflective
     * path and a fresh shader agree on placement.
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
        // Fetched each frame so the gradient follows the latest shineOffset.
        paint.setShader(getShader());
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
        // Only GONE stops the animator; INVISIBLE keeps it running.
        if (visibility == View.GONE) {
            stopAnim();
        }
    }
}
