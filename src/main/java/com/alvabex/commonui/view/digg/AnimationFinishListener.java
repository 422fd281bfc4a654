/*
 * Adapts Animator.AnimatorListener so subclasses override one method, onAnimationFinish, which
 * runs on both cancel and end with a flag telling them apart. Start and repeat are no-ops.
 */
package com.alvabex.commonui.view.digg;

import android.animation.Animator;

import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AnimationFinishListener implements Animator.AnimatorListener {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Receives isCancel true from onAnimationCancel and false from onAnimationEnd. Android calls
     * end after cancel, so a cancelled animation reaches this twice.
     */
    public void onAnimationFinish(Animator animator, boolean isCancel) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        IFixer iFixer = __fixer_ly06__;
        // The finish callback runs only when __fixer_ly06__ is unset or its fix call returns null.
        if (iFixer == null || iFixer.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
            onAnimationFinish(animator, true);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
            onAnimationFinish(animator, false);
        }
    }
}
