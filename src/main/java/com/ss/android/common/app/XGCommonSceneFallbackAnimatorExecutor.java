/*
 * Builds horizontal slide animations for scene push and pop. Each builder makes two int
 * ValueAnimators whose update listeners write the animated value into a view's translationX. It
 * then joins them with f.a and applies the interpolator and duration from mContext's resources.
 * isSupport accepts any scene pair, and disableConfigAnimationDuration returns true. Every method,
 * including each listener, first calls its own static __fixer_ly06__ and returns that result
 * whenever it is non-null.
 */
package com.ss.android.common.app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bytedance.scene.Scene;
import com.bytedance.scene.a.e;
import com.bytedance.scene.a.f;
import com.bytedance.scene.animation.AnimationInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGCommonSceneFallbackAnimatorExecutor extends e {

    /**
     * Read once into a local per call, so the null check and the fix call use the same instance.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Supplies the interpolator and duration resources for both animator builders, so it must be
     * non-null when they run.
     */
    private Context mContext;

    public XGCommonSceneFallbackAnimatorExecutor(Context context) {
        mContext = context;
    }

    @Override
    protected boolean disableConfigAnimationDuration() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("disableConfigAnimationDuration", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return true;
    }

    @Override
    public boolean isSupport(Class<? extends Scene> oldSceneCls, Class<? extends Scene> newSceneCls) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupport", "(Ljava/lang/Class;Ljava/lang/Class;)Z", this, new Object[]{oldSceneCls, newSceneCls});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Accepts any pair, including nulls, because the arguments are never inspected.
        return true;
    }

    @Override
    protected Animator onPopAnimator(AnimationInfo oldList, AnimationInfo oldContext) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onPopAnimator", "(Lcom/bytedance/scene/animation/AnimationInfo;Lcom/bytedance/scene/animation/AnimationInfo;)Landroid/animation/Animator;", this, new Object[]{oldList, oldContext});
            if (fix != null) {
                return (Animator) fix.value;
            }
        }
        final View fromView = oldList.b;
        final View toView = oldContext.b;
        // Pop example with both views 1080 wide: animator1 runs 0 to 1080 and pushes fromView off
        // to the right, while animator2 runs -1080 to 0 and brings toView in from the left to
        // rest. Widths are read once here, so a view not yet laid out has width 0 and does not
        // move.
        ValueAnimator animator1 = ValueAnimator.ofInt(0, fromView.getWidth());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Each anonymous listener declares its own __fixer_ly06__, separate from the enclosing
            // class's field.
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) != null) {
                    return;
                }
                // Unboxes the Integer produced by ofInt and applies it directly as pixels of
                // translation.
                int translationX = (int) animation.getAnimatedValue();
                fromView.setTranslationX(translationX);
            }
        });
        ValueAnimator animator2 = ValueAnimator.ofInt(-toView.getWidth(), 0);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) != null) {
                    return;
                }
                int translationX = (int) animation.getAnimatedValue();
                toView.setTranslationX(translationX);
            }
        });

        // The interpolator and duration set next apply to this combined animator, not only to the
        // two parts.
        Animator animator = f.a(animator1, animator2);

        animator.setInterpolator(AnimationUtils.loadInterpolator(mContext, R.anim.scene_interpolator));
        // The duration comes from an integer resource and is passed unchanged to setDuration,
        // which takes milliseconds.
        animator.setDuration(mContext.getResources().getInteger(R.integer.scene_animation_duration));

        return animator;
    }

    @Override
    protected Animator onPushAnimator(AnimationInfo oldList, AnimationInfo oldContext) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onPushAnimator", "(Lcom/bytedance/scene/animation/AnimationInfo;Lcom/bytedance/scene/animation/AnimationInfo;)Landroid/animation/Animator;", this, new Object[]{oldList, oldContext});
            if (fix != null) {
                return (Animator) fix.value;
            }
        }
        // Push example with width 1080: oldContext.b starts shifted 1080 to the right and slides
        // to 0, while animator2 below moves oldList.b from 0 to -1080, off the left edge. As on
        // pop, widths are captured at build time.
        ValueAnimator animator1 = ValueAnimator.ofInt(oldContext.b.getWidth(), 0);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) != null) {
                    return;
                }
                int translationX = (int) animation.getAnimatedValue();
                oldContext.b.setTranslationX(translationX);
            }
        });
        ValueAnimator animator2 = ValueAnimator.ofInt(0, -oldList.b.getWidth());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) != null) {
                    return;
                }
                int translationX = (int) animation.getAnimatedValue();
                oldList.b.setTranslationX(translationX);

            }
        });
        Animator animator = f.a(animator1, animator2);

        animator.setInterpolator(AnimationUtils.loadInterpolator(mContext, R.anim.scene_interpolator));
        animator.setDuration(mContext.getResources().getInteger(R.integer.scene_animation_duration));

        return animator;
    }

}
