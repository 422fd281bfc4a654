/*
 * Activity base that picks a transition type from the launching intent and plays a matching
 * animation when it opens and again when it finishes. The type is read once in onCreate and kept
 * in mActivityAnimType, which finish reuses.
 */
package com.alvabex.framework.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alvabex.framework.ui.transition.ActivityTransitionAnim;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public class TransAnimActivity extends SlideActivity {
    public static final String ACTIVITY_TRANS_TYPE = "activity_trans_type";
    private static volatile IFixer __fixer_ly06__;
    /**
     * Stays 0 unless onCreate reads another value; the same value chooses both the opening and the
     * closing animation.
     */
    protected int mActivityAnimType = 0;

    /**
     * Plays the closing animation after super.finish, using the type chosen in onCreate.
     */
    @Override
    public void finish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finish", "()V", this, new Object[0]) == null) {
            super.finish();
            ActivityTransitionAnim.finishActivityAnim(this, this.mActivityAnimType);
        }
    }

    /**
     * The custom_trans_animation extra wins over the int extra and forces type 3, whatever its
     * value. Otherwise the int extra is read with the current value as the default, so an intent
     * without it keeps 0. Type 1 also turns off sliding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            if (intent != null) {
                if (SafeIntentUtils.hasExtraSafe(intent, "custom_trans_animation")) {
                    this.mActivityAnimType = 3;
                } else {
                    this.mActivityAnimType = SafeIntentUtils.getIntExtraSafe(intent, ACTIVITY_TRANS_TYPE, this.mActivityAnimType);
                }
            }
            if (this.mActivityAnimType == 1) {
                setSlideable(false);
            }
            ActivityTransitionAnim.startActivityAnim(this, this.mActivityAnimType);
        }
    }

    // Deliberately a no-op; use superOverridePendingTransition to apply a transition.
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {}

    public void superOverridePendingTransition(int enterAnim, int exitAnim) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("superOverridePendingTransition", "(II)V", this, new Object[]{Integer.valueOf(enterAnim), Integer.valueOf(exitAnim)}) == null) {
            super.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
