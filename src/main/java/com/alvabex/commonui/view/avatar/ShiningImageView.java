/*
 * Shows an asynchronously loaded avatar and, while enabled and running, overlays an animated
 * effect: a tilted translucent band sweeps across the image while two star bitmaps grow and then
 * shrink at fixed spots. A size change records the view size, sizes the band and builds a rotation
 * matrix, then startAnimation builds a cached AnimatorSet. That set's listeners write shineOffset,
 * firstProgress, secondProgress and the packed starStatus bits, then invalidate, and onDraw reads
 * those fields each frame. The set replays while repeatCount is below 2, and setImageURI resets
 * that count. Attaching, visibility, enabling and size changes start or stop the set, and most
 * methods first defer to the static __fixer_ly06__ hook.
 */
package com.alvabex.commonui.view.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import android.view.View;
import com.facebook.drawee.generic.RoundingParams;
import com.alvabex.commonui.utils.ScreenSize;
import com.alvabex.image.AsyncImageView;
import com.alvabex.utility.AnimationUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class ShiningImageView extends AsyncImageView {
    /**
     * Per-class hook: when it is non-null, a method passes its name, JVM descriptor, receiver and
     * arguments to fix(), and a non-null result replaces that method's own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private final float widthRatio;
    private int shineHeight;
    private final int[] shineColors;
    private final float scaleFactor;
    private final float rotationAngle;
    private final int animDuration;
    private final int sweepDuration;
    private int shineWidth;
    /**
     * Current left edge of the band in unrotated pixels; the sweep animator moves it from
     * -viewWidth to viewWidth, and onDraw moves shineRect to it every frame.
     */
    float shineOffset;
    /**
     * True between startAnimation and stopAnimation; onDraw draws the effect only while this and
     * shiningEnabled are both true, and the set's end listener replays only while it holds.
     */
    boolean running;
    private LinearGradient gradient;
    /**
     * Cached by getShiningAnimator; stopAnimation clears it, so the next start rebuilds the
     * animators, whose sweep range is fixed from viewWidth at build time.
     */
    AnimatorSet animatorSet;
    private final PorterDuffXfermode xfermode;
    Drawable drawable;
    Bitmap bitmap;
    private Matrix matrix;
    private Rect shineRect;
    private Paint paint;
    boolean shiningEnabled;
    private int viewHeight;
    private int viewWidth;
    private float borderWidth;
    private Rect secondDestRect;
    private Rect secondSourceRect;
    private Rect firstDestRect;
    private Rect firstSourceRect;
    /**
     * Packed star state: bits 0-1 hold star one's phase (1 growing, 2 shrinking, 3 done), the bits
     * above them hold star two's (4 growing, 8 shrinking, 12 done), and bits 29 and 30 say whether
     * each star is drawn.
     */
    int starStatus;
    /**
     * Count of automatic replays; the set's end listener replays only while it is below 2, and
     * only setImageURI sets it back to 0.
     */
    int repeatCount;
    /**
     * Star one's progress, from 0 to 2: 0 to 1 grows the star, 1 to 2 shrinks it. secondProgress
     * works the same way for star two.
     */
    float firstProgress;
    float secondProgress;


    /**
     * This constructor passes null attributes to init, so shiningEnabled stays false and no border
     * is applied until setShiningEnabled or setBorderWidth is called.
     */
    public ShiningImageView(Context context) {
        super(context);
        // SRC_ATOP paints the band only where the layer already holds image pixels, so the shine
        // stays within the drawn avatar shape.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        this.shineOffset = 0.0F;
        this.running = false;
        this.shiningEnabled = false;
        // Each star animator runs 720 ms and star two is delayed by the same amount; the hold
        // animator runs 3000 ms.
        this.animDuration = 720;
        this.sweepDuration = 3000;
        this.widthRatio = 0.1F;
        this.rotationAngle = 27.0F;
        this.scaleFactor = 1.0F;
        this.shineColors = new int[]{-1711276033, -1711276033};
        this.borderWidth = 0.0F;
        this.firstDestRect = new Rect();
        this.repeatCount = 0;
        this.firstProgress = 0.0F;
        this.secondProgress = 0.0F;
        this.init(context, (AttributeSet)null);
    }

    /**
     * Reuses the hierarchy's current rounding params, or fresh ones, so its other settings
     * survive. It forces circular rounding with the image scaled inside the border, and fills in
     * the avatar_border color only when the border color is still 0. It does nothing when there is
     * no hierarchy.
     */
    private void adjustBorderWidth(float width) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("adjustBorderWidth", "(F)V", this, new Object[]{Float.valueOf(width)}) == null) {
            if(this.getHierarchy() != null) {
                RoundingParams params = this.getHierarchy().getRoundingParams();
                if(params == null) {
                    params = new RoundingParams();
                }
                params.setBorderWidth(width);
                params.setRoundAsCircle(true);
                params.setScaleDownInsideBorders(true);
                if(params.getBorderColor() == 0) {
                    params.setBorderColor(this.getResources().getColor(R.color.avatar_border));
                }
                this.getHierarchy().setRoundingParams(params);
            }
        }
    }

    /**
     * Returns the cached set, or builds one whose four animators start together: the sweep (1200
     * ms), star one (300 ms delay, then 720 ms), star two (720 ms delay, then 720 ms) and a
     * listener-less hold (3000 ms). The hold sets each pass to the longest span, 3000 ms against
     * 1200, 1020 and 1440, which leaves a pause after the stars.
     */
    private AnimatorSet getShiningAnimator() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("getShiningAnimator", "()Landroid/animation/AnimatorSet;", this, new Object[0]);
            if(result != null) {
                return (AnimatorSet)result.value;
            }
        }
        if(this.animatorSet != null) {
            return this.animatorSet;
        } else {
            this.animatorSet = new AnimatorSet();
            // The range uses the viewWidth current at build time, so the band travels from fully
            // left of the view to past its right edge; for example, width 200 sweeps the offset
            // from -200 to 200.
            ValueAnimator sweepAnimator = ValueAnimator.ofInt(new int[]{-this.viewWidth, this.viewWidth});
            sweepAnimator.setDuration(1200L);
            sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;
                private long lastUpdateTime;

                public void onAnimationUpdate(ValueAnimator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) == null) {
                        // Throttles work to one update per ScreenSize.frameInterval milliseconds,
                        // and skipped ticks keep the last offset. lastUpdateTime starts at 0, so
                        // the first tick always passes.
                        if(System.currentTimeMillis() - this.lastUpdateTime >= ScreenSize.frameInterval) {
                            this.lastUpdateTime = System.currentTimeMillis();
                            Object value = animation.getAnimatedValue();
                            if(value != null) {
                                ShiningImageView.this.shineOffset = (float)((Integer)value).intValue();
                                ShiningImageView.this.shineOffset = ShiningImageView.this.shineOffset / 1.0F;
                                ShiningImageView.this.invalidate();
                            }
                        }
                    }
                }
            });
            ValueAnimator firstStarAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 2.0F});
            firstStarAnimator.setDuration((long)animDuration);
            firstStarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;
                private long lastUpdateTime;

                public void onAnimationUpdate(ValueAnimator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) == null) {
                        // Same throttle as the sweep: ticks that come sooner than one frame
                        // interval are dropped.
                        if(System.currentTimeMillis() - this.lastUpdateTime < ScreenSize.frameInterval) {
                            return;
                        }

                        this.lastUpdateTime = System.currentTimeMillis();
                        Object value = animation.getAnimatedValue();
                        if(value instanceof Float) {
                            ShiningImageView.this.firstProgress = ((Float)value).floatValue();
                            // Past 1.0 the star switches from phase 1 (growing) to phase 2
                            // (shrinking) in the low bits, and star two's bits and the running
                            // bits are kept.
                            if(ShiningImageView.this.firstProgress > 1.0F) {
                                ShiningImageView.this.starStatus = ShiningImageView.this.mixStarOneRuningStatus(2, ShiningImageView.this.starStatus);
                            }

                            ShiningImageView.this.invalidate();
                        }
                    }
                }
            });
            firstStarAnimator.addListener(new AnimatorListenerAdapter() {
                private static volatile IFixer __fixer_ly06__;

                public void onAnimationEnd(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        super.onAnimationEnd(animation);
                        // Marks phase 3, pins progress at its end value and clears bit 29, so
                        // onDraw stops drawing star one.
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarOneRuningStatus(3, ShiningImageView.this.starStatus);
                        ShiningImageView.this.firstProgress = 2.0F;
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarOneRunning(0, ShiningImageView.this.starStatus);
                    }
                }

                public void onAnimationStart(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        super.onAnimationStart(animation);
                        // Phase 1 with progress 0 makes onDraw begin star one at zero size.
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarOneRuningStatus(1, ShiningImageView.this.starStatus);
                        ShiningImageView.this.firstProgress = 0.0F;
                    }
                }
            });
            // Star one waits 300 ms so it appears once the band has already started to cross.
            firstStarAnimator.setStartDelay(300L);
            ValueAnimator secondStarAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 2.0F});
            secondStarAnimator.setDuration((long)animDuration);
            secondStarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;
                private long lastUpdateTime;

                public void onAnimationUpdate(ValueAnimator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) == null) {
                        if(System.currentTimeMillis() - this.lastUpdateTime < ScreenSize.frameInterval) {
                            return;
                        }

                        this.lastUpdateTime = System.currentTimeMillis();
                        Object value = animation.getAnimatedValue();
                        if(value instanceof Float) {
                            ShiningImageView.this.secondProgress = ((Float)value).floatValue();
                            // Past 1.0, star two moves from phase 4 (growing) to phase 8
                            // (shrinking), and star one's bits and the running bits are kept.
                            if(ShiningImageView.this.secondProgress > 1.0F) {
                                ShiningImageView.this.starStatus = ShiningImageView.this.mixStarTwoRunningStatus(8, ShiningImageView.this.starStatus);
                            }

                            ShiningImageView.this.invalidate();
                        }
                    }
                }
            });
            secondStarAnimator.addListener(new AnimatorListenerAdapter() {
                private static volatile IFixer __fixer_ly06__;

                public void onAnimationEnd(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        super.onAnimationEnd(animation);
                        // Value 12 sets both of star two's phase bits, which compareStarTwo
                        // matches against neither 4 nor 8. Clearing bit 30 also stops onDraw from
                        // drawing star two.
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarTwoRunningStatus(12, ShiningImageView.this.starStatus);
                        ShiningImageView.this.secondProgress = 2.0F;
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarTwoRunning(0, ShiningImageView.this.starStatus);
                    }
                }

                public void onAnimationStart(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        super.onAnimationStart(animation);
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarTwoRunningStatus(4, ShiningImageView.this.starStatus);
                        ShiningImageView.this.secondProgress = 0.0F;
                    }
                }
            });
            // Star two starts at 720 ms, when star one (started at 300 ms) is 420 ms into its run,
            // so the two stars overlap.
            secondStarAnimator.setStartDelay((long)animDuration);
            // Drives no drawing; it only stretches each pass of the set to 3000 ms.
            ValueAnimator holdAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            holdAnimator.setDuration((long)sweepDuration);
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                private static volatile IFixer __fixer_ly06__;

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        // Replays only while the effect is enabled and running and fewer than two
                        // replays have been done; for example, from repeatCount 0 a start gives
                        // three passes in all.
                        if(ShiningImageView.this.shiningEnabled && ShiningImageView.this.running && ShiningImageView.this.repeatCount < 2) {
                            ShiningImageView.this.animatorSet.start();
                            ShiningImageView.this.repeatCount++;
                        }

                    }
                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationStart(Animator animation) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer == null || fixer.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                        // Sets bits 29 and 30 at the start of each pass so both stars are drawn
                        // again. Until each star's delayed start listener runs, its phase bits
                        // still hold 3 or 12 from the previous pass, so its radius stays 0.
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarOneRunning(536870912, ShiningImageView.this.starStatus);
                        ShiningImageView.this.starStatus = ShiningImageView.this.mixStarTwoRunning(1073741824, ShiningImageView.this.starStatus);
                    }
                }
            });
            // with() starts all four animators at the same moment; only their own start delays
            // stagger the stars.
            this.animatorSet.play(sweepAnimator).with(secondStarAnimator).with(firstStarAnimator).with(holdAnimator);
            return this.animatorSet;
        }
    }

    /**
     * Ignores non-positive sizes, so a call before layout (such as from setBorderWidth) keeps the
     * previous geometry. For example, 200x120 gives a 20x120 band parked at x -200 and a 27 degree
     * rotation about (100, 60).
     */
    private void adjustSizeChanged(int width, int height) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("adjustSizeChanged", "(II)V", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) == null) {
            if(width <= 0 || height <= 0) {
                return;
            }

            this.viewWidth = width;
            this.viewHeight = height;
            this.shineWidth = (int)((float)this.viewWidth * 0.1F);
            this.shineHeight = this.viewHeight;
            // Parks the band left of the view, so nothing of it shows until the sweep moves it in.
            this.shineOffset = (float)(-this.viewWidth);
            this.shineRect = new Rect(0, 0, this.shineWidth, this.shineHeight);
            this.shineRect.offsetTo((int)this.shineOffset, 0);
            this.matrix.setRotate(27.0F, (float)this.viewWidth / 2.0F, (float)this.viewHeight / 2.0F);
            this.matrix.postScale(1.0F, 1.0F);
        }

    }

    /**
     * Discards the set so the next startAnimation builds a fresh one. Clearing running makes
     * onDraw fall back to plain drawing and stops the end listener from replaying.
     */
    public void stopAnimation() {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("stopAnimation", "()V", this, new Object[0]) == null) {
            if(this.animatorSet != null) {
                AnimationUtils2.cancelAnimatorSet(this.animatorSet);
                this.animatorSet = null;
            }

            this.running = false;
        }
    }

    /**
     * Reads the styled attributes when present, then builds the paint, matrix, gradient, star
     * bitmap and star rects that onDraw relies on, so it must run before any drawing.
     */
    public void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attrs}) == null) {
            if(attrs != null) {
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShiningView);
                // With XML attributes the effect defaults to enabled, unlike the attribute-less
                // constructor path.
                this.shiningEnabled = array.getBoolean(R.styleable.ShiningView_shiningEnable, true);
                this.borderWidth = (float)array.getDimensionPixelSize(R.styleable.ShiningView_shiningBorderWidth, 0);
                // Negative sizes are clamped to 0, and a border is applied only when the width is
                // positive.
                if(this.borderWidth < 0.0F) {
                    this.borderWidth = 0.0F;
                }

                if(this.borderWidth > 0.0F) {
                    this.adjustBorderWidth(this.borderWidth);
                }

                array.recycle();
            }

            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setFilterBitmap(true);
            this.matrix = new Matrix();
            // The gradient spans x 0 to the viewWidth current at this call, and CLAMP extends its
            // end colors beyond that span.
            this.gradient = new LinearGradient(0.0F, 0.0F, (float)this.viewWidth, 0.0F, this.shineColors, (float[])null, Shader.TileMode.CLAMP);
            this.drawable = this.getResources().getDrawable(R.drawable.shining_star);
            this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
            // The bitmap is taken only from a BitmapDrawable; onDraw draws both stars from it.
            if(this.drawable instanceof BitmapDrawable) {
                this.bitmap = ((BitmapDrawable)this.drawable).getBitmap();
            }

            int intrinsicWidth = this.drawable.getIntrinsicWidth();
            int intrinsicHeight = this.drawable.getIntrinsicHeight();
            // Source rects cover the whole star image, while onDraw rewrites the dest rects every
            // frame from the current radius.
            this.firstSourceRect = new Rect(0, 0, intrinsicWidth, intrinsicHeight);
            this.firstDestRect = new Rect(0, 0, intrinsicWidth, intrinsicHeight);
            this.secondSourceRect = new Rect(0, 0, intrinsicWidth, intrinsicHeight);
            this.secondDestRect = new Rect(0, 0, intrinsicWidth, intrinsicHeight);
        }
    }

    // Star two state lives in the bits above the two low star one bits.
    boolean compareStarTwo(int status, int expected) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("compareStarTwo", "(II)Z", this, new Object[]{Integer.valueOf(status), Integer.valueOf(expected)});
            if(result != null) {
                return ((Boolean)result.value).booleanValue();
            }
        }
        // -4 clears star one's bits and 536870911 clears bits 29 to 31, which leaves only star
        // two's phase; for example, status (1<<30)|4|2 yields 4.
        return ((status & -4) & 536870911) == expected;
    }

    /**
     * Needs the effect enabled and a measured size; otherwise it returns and leaves any current
     * set alone. It stops and discards the previous set first, so repeated calls restart from the
     * beginning with the current size instead of stacking sets.
     */
    public void startAnimation() {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("startAnimation", "()V", this, new Object[0]) == null) {
            if(!this.shiningEnabled) {
                return;
            }

            if(this.viewWidth <= 0 || this.viewHeight <= 0) {
                return;
            }

            this.stopAnimation();
            this.running = true;
            this.getShiningAnimator().start();
        }
    }

    // Star one state lives in the two low bits.
    boolean compareStarOne(int status, int expected) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("compareStarOne", "(II)Z", this, new Object[]{Integer.valueOf(status), Integer.valueOf(expected)});
            if(result != null) {
                return ((Boolean)result.value).booleanValue();
            }
        }
        // Keeps only bits 0-1; for example, status (1<<29)|8|2 yields 2, which matches star one's
        // shrinking phase.
        return ((status & 3) & 536870911) == expected;
    }

    boolean compareStarRunning(int status, int flag) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("compareStarRunning", "(II)Z", this, new Object[]{Integer.valueOf(status), Integer.valueOf(flag)});
            if(result != null) {
                return ((Boolean)result.value).booleanValue();
            }
        }
        // True when any bit of flag is set in status; onDraw passes only bit 29 or bit 30.
        return (status & flag) != 0;
    }

    int mixStarOneRuningStatus(int value, int status) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("mixStarOneRuningStatus", "(II)I", this, new Object[]{Integer.valueOf(value), Integer.valueOf(status)});
            if(result != null) {
                return ((Integer)result.value).intValue();
            }
        }
        // Replaces the two low bits with value and keeps every other bit, since status & -4
        // already covers the top three. For example, 0x60000005 with value 2 gives 0x60000006. A
        // value wider than two bits would spill into star two's bits.
        return (status & -4) | value | status & -536870912;
    }

    int mixStarTwoRunningStatus(int value, int status) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("mixStarTwoRunningStatus", "(II)I", this, new Object[]{Integer.valueOf(value), Integer.valueOf(status)});
            if(result != null) {
                return ((Integer)result.value).intValue();
            }
        }
        // Keeps only star one's bits and bits 29 to 31, so any old star two phase is dropped
        // before value is ORed in; for example, 0x60000007 with value 8 gives 0x6000000B.
        return value | status & 3 | status & -536870912;
    }

    // Bit 29 marks star one as running.
    int mixStarOneRunning(int value, int status) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("mixStarOneRunning", "(II)I", this, new Object[]{Integer.valueOf(value), Integer.valueOf(status)});
            if(result != null) {
                return ((Integer)result.value).intValue();
            }
        }
        // Clears bit 29 and then ORs value in: 0 hides star one and 536870912 shows it, while any
        // other bits in value are ORed in as they stand.
        return value | status & -536870913;
    }

    // Bit 30 marks star two as running.
    int mixStarTwoRunning(int value, int status) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult result = fixer.fix("mixStarTwoRunning", "(II)I", this, new Object[]{Integer.valueOf(value), Integer.valueOf(status)});
            if(result != null) {
                return ((Integer)result.value).intValue();
            }
        }
        // Same as mixStarOneRunning, but for bit 30 and star two: 0 hides it and 1073741824 shows
        // it.
        return value | status & -1073741825;
    }

    /**
     * Starts the effect on attach when it is enabled; startAnimation still returns early if the
     * view has no size yet.
     */
    protected void onAttachedToWindow() {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("onAttachedToWindow", "()V", this, new Object[0]) == null) {
            super.onAttachedToWindow();
            if(this.shiningEnabled) {
                this.startAnimation();
            }

        }
    }

    /**
     * Stops and discards the set on detach, so no listener keeps invalidating a detached view.
     */
    protected void onDetachedFromWindow() {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("onDetachedFromWindow", "()V", this, new Object[0]) == null) {
            super.onDetachedFromWindow();
            this.stopAnimation();
        }
    }

    /**
     * With the effect off or not running, only the image is drawn. Otherwise the image and the
     * band go into an offscreen layer so SRC_ATOP can clip the band to the image, and then the
     * stars are drawn unrotated on top.
     */
    protected void onDraw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if(this.shiningEnabled && this.running) {
                // shineRect is null until the first positive size arrives, so in the running state
                // this frame draws nothing at all.
                if(this.shineRect == null) {
                    return;
                }

                float radius = 0.0F;
                float centerX = 0.0F;
                float centerY = 0.0F;
                int saveCount = canvas.saveLayer((RectF)null, (Paint)null, 31);
                this.paint.setXfermode((Xfermode)null);
                // The parent draws the image into the layer first, and the band below is
                // composited against those pixels.
                super.onDraw(canvas);
                this.paint.setXfermode(this.xfermode);
                // Tilts the band by 27 degrees about the view center. saveLayer also saved the
                // matrix, so restoreToCount undoes the rotation before the stars are drawn.
                canvas.concat(this.matrix);
                this.shineRect.offsetTo((int)this.shineOffset, 0);
                this.paint.setShader(this.gradient);
                canvas.drawRect(this.shineRect, this.paint);
                this.paint.setShader((Shader)null);
                canvas.restoreToCount(saveCount);
                if(this.compareStarRunning(this.starStatus, 536870912)) {
                    if(this.compareStarOne(this.starStatus, 1)) {
                        // Growing phase: with width 100 and progress 0.5 the radius is 7.5, and it
                        // reaches 15, a 30 px star, at progress 1.
                        radius = this.firstProgress * (float)this.viewWidth * 0.3F / 2.0F;
                    } else if(this.compareStarOne(this.starStatus, 2)) {
                        // Shrinking mirrors growing, and the int cast truncates; for example,
                        // progress 1.5 with width 100 gives 7 instead of 7.5.
                        radius = (float)((int)((2.0F - this.firstProgress) * (float)this.viewWidth * 0.3F / 2.0F));
                    }

                    // Star one sits 30% across and 25% down; for example, 100x100 with radius 7.5
                    // gives left 22, top 17, right 37 and bottom 32 after truncation.
                    centerX = (float)this.viewWidth * 0.3F;
                    centerY = (float)this.viewHeight * 0.25F;
                    this.firstDestRect.top = (int)(centerY - radius);
                    this.firstDestRect.left = (int)(centerX - radius);
                    this.firstDestRect.right = (int)(centerX + radius);
                    this.firstDestRect.bottom = (int)(centerY + radius);
                    canvas.drawBitmap(this.bitmap, this.firstSourceRect, this.firstDestRect, (Paint)null);
                }

                if(this.compareStarRunning(this.starStatus, 1073741824)) {
                    // Reset so that star two never inherits star one's radius when neither of its
                    // phases matches.
                    radius = 0.0F;
                    if(this.compareStarTwo(this.starStatus, 4)) {
                        // Growing phase: with width 90 and progress 1 the radius is 15, a 30 px
                        // star at its largest.
                        radius = this.secondProgress * (float)this.viewWidth * 0.33333334F / 2.0F;
                    } else if(this.compareStarTwo(this.starStatus, 8)) {
                        radius = (2.0F - this.secondProgress) * (float)this.viewWidth * 0.33333334F / 2.0F;
                    }

                    // Star two sits about two thirds across and 73% down, diagonally opposite star
                    // one.
                    centerX = (float)this.viewWidth * 0.6666666F;
                    centerY = (float)this.viewHeight * 0.73333335F;
                    this.secondDestRect.top = (int)(centerY - radius);
                    this.secondDestRect.left = (int)(centerX - radius);
                    this.secondDestRect.right = (int)(centerX + radius);
                    this.secondDestRect.bottom = (int)(centerY + radius);
                    canvas.drawBitmap(this.bitmap, this.secondSourceRect, this.secondDestRect, (Paint)null);
                }

            } else {
                super.onDraw(canvas);
            }
        }
    }

    protected void onFinishInflate() {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("onFinishInflate", "()V", this, new Object[0]) == null) {
            super.onFinishInflate();
        }
    }

    /**
     * Recomputes the geometry and then restarts, which rebuilds the set for the new width;
     * startAnimation returns early when a side is zero.
     */
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldWidth), Integer.valueOf(oldHeight)}) == null) {
            this.adjustSizeChanged(width, height);
            this.startAnimation();
        }
    }

    public void setBackgroundImg(int resId) {
    }

    /**
     * Keeps the other rounding params and, unlike adjustBorderWidth, does not force circular
     * rounding. It invalidates even when there is no hierarchy.
     */
    public void setBorderColor(int color) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setBorderColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            if(this.getHierarchy() != null) {
                RoundingParams params = this.getHierarchy().getRoundingParams();
                if(params == null) {
                    params = new RoundingParams();
                }

                params.setBorderColor(color);
                this.getHierarchy().setRoundingParams(params);
            }

            this.invalidate();
        }
    }

    /**
     * Negative widths become 0, and even 0 is passed on, which still turns on circular rounding.
     * The geometry is then reapplied, which does nothing before the first layout.
     */
    public void setBorderWidth(float width) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setBorderWidth", "(F)V", this, new Object[]{Float.valueOf(width)}) == null) {
            if(width < 0.0F) {
                width = 0.0F;
            }

            this.borderWidth = width;
            this.adjustBorderWidth(width);
            this.adjustSizeChanged(this.viewWidth, this.viewHeight);
            this.invalidate();
        }
    }

    /**
     * Resetting repeatCount lets a new image get up to two replays again on its next start; this
     * method does not start the set itself.
     */
    public void setImageURI(Uri uri) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setImageURI", "(Landroid/net/Uri;)V", this, new Object[]{uri}) == null) {
            super.setImageURI(uri);
            this.repeatCount = 0;
        }
    }

    /**
     * Same as the Uri overload: it sets the image and resets the replay count.
     */
    public void setImageURI(String uri) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setImageURI", "(Ljava/lang/String;)V", this, new Object[]{uri}) == null) {
            super.setImageURI(uri);
            this.repeatCount = 0;
        }
    }

    /**
     * Acts only on a real change; enabling starts the set only once the view has been measured.
     */
    public void setShiningEnabled(boolean enabled) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setShiningEnabled", "(Z)V", this, new Object[]{Boolean.valueOf(enabled)}) == null) {
            if(this.shiningEnabled != enabled) {
                this.shiningEnabled = enabled;
                if(!enabled) {
                    this.stopAnimation();
                } else {
                    this.startAnimation();
                }

            }
        }
    }

    public void setVisibility(int visibility) {
        IFixer fixer = __fixer_ly06__;
        if(fixer == null || fixer.fix("setVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            // super runs first so that getVisibility below returns the new value.
            super.setVisibility(visibility);
            // Any value other than VISIBLE, that is INVISIBLE or GONE, stops the shine.
            // Setting VISIBLE restarts it from the beginning, even if it was already running.
            if(this.getVisibility() != View.VISIBLE) {
                this.stopAnimation();
            } else {
                this.startAnimation();
            }

        }
    }
}
