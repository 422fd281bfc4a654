/*
 * Static animator helpers: animateShake builds an unstarted horizontal shake for a view, and the
 * two cancel methods stop an animator or set and strip its listeners. cancelAnimatorSet hands each
 * child to cancelAnimator. Every method first asks the static __fixer_ly06__ and, if it returns a
 * non-null result, uses that instead of its own work.
 */
package com.alvabex.utility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

public class AnimationUtils2 {
    private static volatile IFixer __fixer_ly06__;
    private static final Interpolator interpolator = new DecelerateInterpolator();

    public static Animator animateShake(View v) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("animateShake", "(Landroid/view/View;)Landroid/animation/Animator;", null,
                    new Object[]{v});
            if (result != null) {
                return (Animator) result.value;
            }
        }
        // The target is 5dp in pixels, negated and truncated to int: at density 3 that is -15.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", 0, -(int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, v.getResources().getDisplayMetrics()));
        // CycleInterpolator(5) swings the fraction through five sine cycles, so within 600 ms the
        // view moves between -15 and +15 px five times and ends back at 0.
        animator.setInterpolator(new CycleInterpolator(5f));
        animator.setDuration(600);
        return animator;
    }

    public static void cancelAnimator(Animator animator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("cancelAnimator", "(Landroid/animation/Animator;)V", null, new Object[]{animator}) != null) {
            return;
        }
        if (animator == null) {
            return;
        }
        // Cancelling before removing listeners lets them still hear the cancel and end callbacks.
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.removeAllListeners();
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).removeAllUpdateListeners();
        }
    }

    public static void cancelAnimatorSet(AnimatorSet animatorSet) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("cancelAnimatorSet", "(Landroid/animation/AnimatorSet;)V", null, new Object[]{animatorSet}) != null) {
            return;
        }
        if (animatorSet == null) {
            return;
        }
        if (animatorSet.isStarted()) {
            animatorSet.cancel();
        }
        animatorSet.removeAllListeners();
        // The set's removeAllListeners leaves its children's listeners in place, so each child is
        // cleaned separately.
        ArrayList<Animator> childAnimations = animatorSet.getChildAnimations();
        if (childAnimations != null) {
            for (Animator animator : childAnimations) {
                cancelAnimator(animator);
            }
        }
    }
}
