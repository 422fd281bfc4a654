/*
 * Lottie drawable that plays top_refresh.json in a loop as a refresh indicator. It has its own
 * static weak cache of compositions, separate from BottomRefreshDrawable's. A construction reuses
 * a cached composition or loads the asset, then adds a repeat listener that stops playback once no
 * callback is attached. setPullProgress moves frames by hand during a drag and stops any playback.
 * start plays the loop from the start and startByCustom plays it from frame 51. stop cancels the
 * animation and removes the listener, and both start paths register it again. Every method defers
 * to __fixer_ly06__ first and uses its own body only when that yields nothing.
 */
package com.alvabex.landscape_baselist.specific.base.view.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TopRefreshDrawable extends LottieDrawable implements Animatable {
    private static volatile IFixer __fixer_ly06__;
    /**
     * All instances share this map keyed by asset name. Weak references let unused compositions be
     * collected, after which the next instance reloads from assets.
     */
    static final Map<String, WeakReference<LottieComposition>> compositionCache = new HashMap();
    private AnimatorListenerAdapter animatorListener;
    private float pullProgress;

    public TopRefreshDrawable(Context context) {
        loop(true);
        final String assetName = "top_refresh.json";
        // A missing entry and a cleared reference both give null and lead to an asset load.
        LottieComposition lottieComposition = compositionCache.get(assetName) != null ? compositionCache.get(assetName).get() : null;
        if (lottieComposition != null) {
            setComposition(lottieComposition);
        } else {
            try {
                // The drawable has no composition until this listener receives one. Null results
                // are skipped, and a throwable from starting the load is caught and dropped, so
                // the drawable stays blank.
                LottieComposition.Factory.fromAssetFileName(context, assetName, new OnCompositionLoadedListener() {
                    private static volatile IFixer __fixer_ly06__;

                    public void onCompositionLoaded(LottieComposition lottieComposition) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onCompositionLoaded", "(Lcom/airbnb/lottie/LottieComposition;)V", this, new Object[]{lottieComposition}) == null) {
                            if (lottieComposition != null) {
                                TopRefreshDrawable.compositionCache.put(assetName, new WeakReference(lottieComposition));
                                TopRefreshDrawable.this.setComposition(lottieComposition);
                            }
                        }
                    }
                });
            } catch (Throwable unused) {
            }
        }
        // The listener is added at construction, which start and stop then rely on to remove and
        // add it again.
        initAnimatorListener();
    }

    private void initAnimatorListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initAnimatorListener", "()V", this, new Object[0]) == null) {
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onAnimationRepeat", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
                        super.onAnimationRepeat(animator);
                        // With no callback, the drawable is no longer attached for drawing. stop
                        // is posted to the main thread, which ends the loop and also detaches this
                        // listener.
                        if (TopRefreshDrawable.this.getCallback() == null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        TopRefreshDrawable.this.stop();
                                    }
                                }
                            });
                        }
                    }
                }
            };
            this.animatorListener = listener;
            addAnimatorListener(listener);
        }
    }

    public void startByCustom() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startByCustom", "()V", this, new Object[0]) == null) {
            // The listener is removed before being added back, so it stays registered once however
            // often this is called.
            stop();
            addAnimatorListener(this.animatorListener);
            // Frames before 51 are skipped during playback. The next setPullProgress puts the
            // minimum back to 0.
            setMinFrame(51);
            playAnimation();
        }
    }

    public void setPullProgress(float progress) {
        IFixer iFixer = __fixer_ly06__;
        // Repeating the stored value returns early. Since the field starts at 0, an initial call
        // with 0 has no effect.
        if ((iFixer == null || iFixer.fix("setPullProgress", "(F)V", this, new Object[]{Float.valueOf(progress)}) == null) && this.pullProgress != progress) {
            this.pullProgress = progress;
            // This undoes the minimum frame of 51 from startByCustom, so scrubbing can reach the
            // early frames.
            if (getMinFrame() != 0.0f) {
                setMinFrame(0);
            }
            // A pull in (0, 1] is halved onto the animation's first half, so 1.0 gives progress
            // 0.5. A pull in (1, 1.67] pins frame 50, and values outside both ranges keep the
            // current frame.
            if (progress > 0.0f && progress <= 1.0f) {
                setProgress(progress * 0.5f);
            } else if (progress > 1.0f && progress <= 1.67f) {
                setFrame(50);
            }
            // Any playback is stopped so the frame set above is what shows during the drag.
            if (isRunning()) {
                stop();
            }
        }
    }

    @Override // android.graphics.drawable.Animatable
    public boolean isRunning() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isRunning", "()Z", this, new Object[0])) == null) ? isAnimating() : ((Boolean) fix.value).booleanValue();
    }

    @Override // android.graphics.drawable.Animatable
    public void start() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("start", "()V", this, new Object[0]) == null) {
            // stop removes the listener first, keeping a single registration after the add.
            stop();
            addAnimatorListener(this.animatorListener);
            playAnimation();
        }
    }

    @Override // android.graphics.drawable.Animatable
    public void stop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stop", "()V", this, new Object[0]) == null) {
            cancelAnimation();
            removeAnimatorListener(this.animatorListener);
        }
    }
}
