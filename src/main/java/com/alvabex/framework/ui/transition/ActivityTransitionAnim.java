/*
 * Selects enter and exit animation resources for an integer transition type and applies them to an
 * Activity when it starts or finishes. Type 0 uses the start/finish enter-exit set and type 2 the
 * slide set. Types 1 and 4 use the modal set, and type 3 reads resource ids from the launching
 * Intent. Any other value falls back to the default set. The fields are public and mutable, so
 * other code can change which resources each type uses.
 */
package com.alvabex.framework.ui.transition;

import android.app.Activity;
import android.content.Intent;

import com.alvabex.framework.ui.TransAnimActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.ss.android.article.video.landscape.R;

public class ActivityTransitionAnim {
    public static int defaultStartAnim = R.anim.e;
    public static int defaultFinishAnim = R.anim.f;
    public static int defaultStartExitAnim = R.anim.h;
    public static int defaultFinishExitAnim = R.anim.g;

    /**
     * Zero is passed to overridePendingTransition as-is, which Android treats as no animation for
     * that side.
     */
    public static int modalStartAnim = 0;
    public static int modalFinishAnim = 0;
    public static int modalStartExitAnim = 0;
    public static int modalFinishExitAnim = 0;

    public static int startSlideInAnim = R.anim.d;
    public static int startSlideOutAnim = R.anim.c;
    public static int finishSlideInAnim = R.anim.a;
    public static int finishSlideOutAnim = R.anim.i;

    public static int startEnterAnim = R.anim.b7;
    public static int startExitAnim = R.anim.b8;

    public static int finishEnterAnim = R.anim.b6;
    public static int finishExitAnim = R.anim.b9;

    public static void startActivityAnim(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        // Both stay 0 when type 3 finds no usable extra, so the transition then runs without
        // animation.
        int start = 0;
        int exit = 0;
        switch (type) {
            case 2:
                start = startSlideInAnim;
                exit = startSlideOutAnim;
                break;
            case 3:
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // The extra is read as {enterAnim, exitAnim, ...}; with {A, B} the start
                    // transition uses A to enter and B to exit, while fewer than two entries leave
                    // both at 0.
                    int[] anims = SafeIntentUtils.getIntArrayExtraSafe(intent, "custom_trans_animation");
                    if (anims != null && anims.length >= 2) {
                        start = anims[0];
                        exit = anims[1];
                    }
                }
                break;
            case 0:
                start = startEnterAnim;
                exit = startExitAnim;
                break;
            // Types 1 and 4 share the modal pair.
            case 1:
            case 4:
                start = modalStartAnim;
                exit = modalStartExitAnim;
                break;
            default:
                start = defaultStartAnim;
                exit = defaultStartExitAnim;
                break;
        }

        // A TransAnimActivity is given the pair through superOverridePendingTransition instead of
        // overridePendingTransition.
        if (activity instanceof TransAnimActivity) {
            ((TransAnimActivity) activity).superOverridePendingTransition(start, exit);
        } else {
            activity.overridePendingTransition(start, exit);
        }
    }

    /**
     * Mirrors startActivityAnim with the finish set of each group, so callers should pass the same
     * type used when starting.
     */
    public static void finishActivityAnim(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        int start = 0;
        int exit = 0;
        switch (type) {
            case 2:
                start = finishSlideInAnim;
                exit = finishSlideOutAnim;
                break;
            case 3:
                Intent intent = activity.getIntent();
                if (intent != null) {
                    int[] anims = SafeIntentUtils.getIntArrayExtraSafe(intent, "custom_trans_animation");
                    // With {A, B, C, D} the finish uses C and D; with {A, B, C} it uses A and B;
                    // with {A} both stay 0.
                    if (anims != null) {
                        // Four entries carry separate finish animations; otherwise reuse the start pair
                        if (anims.length >= 4) {
                            start = anims[2];
                            exit = anims[3];
                        } else if (anims.length >= 2) {
                            start = anims[0];
                            exit = anims[1];
                        }
                    }
                }
                break;
            case 0:
                start = finishEnterAnim;
                exit = finishExitAnim;
                break;
            case 1:
            case 4:
                start = modalFinishAnim;
                exit = modalFinishExitAnim;
                break;
            default:
                start = defaultFinishAnim;
                exit = defaultFinishExitAnim;
                break;
        }

        if (activity instanceof TransAnimActivity) {
            ((TransAnimActivity) activity).superOverridePendingTransition(start, exit);
        } else {
            activity.overridePendingTransition(start, exit);
        }
    }
}
