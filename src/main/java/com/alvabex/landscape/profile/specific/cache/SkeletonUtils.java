/*
 * Starts or stops the animation of every FeedFlashMaskView in a view tree by walking it depth
 * first. The two methods mirror each other and differ only in calling startAnim or stopAnim. A
 * FeedFlashMaskView that is found is not searched further, even if it has children.
 */
package com.alvabex.landscape.profile.specific.cache;

import android.view.View;
import android.view.ViewGroup;

import com.alvabex.commonui.view.pullrefresh.FeedFlashMaskView;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SkeletonUtils {
    private static volatile IFixer __fixer_ly06__;

    public static final void startSkeleton(ViewGroup profileTabSkeleton) {
        IFixer fixer = __fixer_ly06__;
        // Recursion re-enters this public method, so __fixer_ly06__ is consulted again for every
        // nested ViewGroup, not only for the root.
        if (fixer == null || fixer.fix("startSkeleton", "(Landroid/view/ViewGroup;)V", null, new Object[]{profileTabSkeleton}) == null) {
            // A null root does nothing, and null children are skipped.
            if (profileTabSkeleton != null) {
                int childCount = profileTabSkeleton.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = profileTabSkeleton.getChildAt(i);
                    if (childAt != null) {
                        // The FeedFlashMaskView check comes before the ViewGroup check, so a mask
                        // view that is also a ViewGroup is animated rather than descended into.
                        if (childAt instanceof FeedFlashMaskView) {
                            ((FeedFlashMaskView) childAt).startAnim();
                        } else if (childAt instanceof ViewGroup) {
                            startSkeleton((ViewGroup) childAt);
                        }
                    }
                }
            }
        }
    }

    public static final void stopSkeleton(ViewGroup profileTabSkeleton) {
        IFixer fixer = __fixer_ly06__;
        // Follows the same traversal as startSkeleton, so on an unchanged tree it reaches the same
        // mask views that were started.
        if (fixer == null || fixer.fix("stopSkeleton", "(Landroid/view/ViewGroup;)V", null, new Object[]{profileTabSkeleton}) == null) {
            if (profileTabSkeleton != null) {
                int childCount = profileTabSkeleton.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = profileTabSkeleton.getChildAt(i);
                    if (childAt != null) {
                        if (childAt instanceof FeedFlashMaskView) {
                            ((FeedFlashMaskView) childAt).stopAnim();
                        } else if (childAt instanceof ViewGroup) {
                            stopSkeleton((ViewGroup) childAt);
                        }
                    }
                }
            }
        }
    }
}
