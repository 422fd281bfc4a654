/*
 * Ends scene transitions without animating, while keeping the popped-from view on screen. On pop,
 * the view in b of the first argument is made visible and attached to mAnimationViewGroup: through
 * its overlay on API 18 and above, or as a child below that. endRunnable then runs at once, and on
 * push it is the only step taken. isSupport accepts every pair of scene classes. Each method first
 * asks the static __fixer_ly06__, and when that returns non-null the method skips its own body.
 */
package com.ss.android.common.app;

import android.os.Build;
import android.view.View;

import com.bytedance.scene.Scene;
import com.bytedance.scene.a.d;
import com.bytedance.scene.animation.AnimationInfo;
import com.bytedance.scene.utlity.CancellationSignal;
import com.bytedance.scene.utlity.a;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class KeepAnimationExecutor extends d {

    /**
     * Each method reads it once into a local, so the null check and the fix call see the same
     * instance.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void executePopChangeCancelable(AnimationInfo newList, AnimationInfo oldList, Runnable endRunnable, CancellationSignal cancellationSignal) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("executePopChangeCancelable", "(Lcom/bytedance/scene/animation/AnimationInfo;Lcom/bytedance/scene/animation/AnimationInfo;Ljava/lang/Runnable;Lcom/bytedance/scene/utlity/CancellationSignal;)V", this, new Object[]{newList, oldList, endRunnable, cancellationSignal}) != null) {
            return;
        }
        View fromView = newList.b;
        View toView = oldList.b;
        a.a(fromView);
        a.a(toView);
        // Made visible before being attached, so it is drawn in the overlay or parent it joins
        // next.
        fromView.setVisibility(View.VISIBLE);
        // The overlay path leaves the view out of the group's children and layout; older platforms
        // without the overlay get a plain addView instead.
        if (Build.VERSION.SDK_INT >= 18) {
            mAnimationViewGroup.getOverlay().add(fromView);
        } else {
            mAnimationViewGroup.addView(fromView);
        }
        // Completion is reported synchronously, so the caller's end step follows immediately with
        // no animation in between.
        endRunnable.run();
    }

    @Override
    public void executePushChangeCancelable(AnimationInfo oldList, AnimationInfo oldContext, Runnable endRunnable, CancellationSignal cancellationSignal) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("executePushChangeCancelable", "(Lcom/bytedance/scene/animation/AnimationInfo;Lcom/bytedance/scene/animation/AnimationInfo;Ljava/lang/Runnable;Lcom/bytedance/scene/utlity/CancellationSignal;)V", this, new Object[]{oldList, oldContext, endRunnable, cancellationSignal}) != null) {
            return;
        }
        endRunnable.run();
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
        // Accepts any pair, including nulls, because the arguments are never read here.
        return true;
    }
}
