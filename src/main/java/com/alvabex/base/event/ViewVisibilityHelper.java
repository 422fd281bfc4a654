/*
 * Reports whether a view has any visible height on screen, using getLocalVisibleRect to measure
 * the part not clipped away.
 */
package com.alvabex.base.event;

import android.graphics.Rect;
import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ViewVisibilityHelper {

    private static volatile IFixer __fixer_ly06__;

    public static boolean isViewVisible(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isViewVisible", "(Landroid/view/View;)Z", null,
                    new Object[]{view});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (view == null) {
            return false;
        }
        Rect scrollBounds = new Rect();
        if (view.getLocalVisibleRect(scrollBounds)) {
            // A visible region of zero height counts as not visible, e.g. top 40 and bottom 40
            // gives 0; width is never checked.
            return (scrollBounds.bottom - scrollBounds.top) > 0;
        } else {
            return false;
        }
    }
}
