/*
 * Finds the Activity a view is attached to by delegating to XGUIUtils, unless the static fixer is
 * set and returns a non-null result, which is returned instead.
 */
package com.alvabex.feature.video.utils;

import android.app.Activity;
import android.view.View;

import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ViewActivityUtils {
    private static volatile IFixer __fixer_ly06__;

    public static Activity getViewAttachedActivity(View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getViewAttachedActivity", "(Landroid/view/View;)Landroid/app/Activity;",
                    null, new Object[]{view});
            if (result != null) {
                return (Activity) result.value;
            }
        }
        // The result is passed through unchanged, so whatever XGUIUtils returns for a null or
        // detached view is returned here.
        return XGUIUtils.getViewAttachedActivity(view);
    }
}
