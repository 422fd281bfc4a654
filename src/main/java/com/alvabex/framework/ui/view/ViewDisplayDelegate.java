/*
 * Forwards a display hint to View.dispatchDisplayHint through a static helper that ignores a null
 * view, unless the static IFixer's fix call returns a result.
 */
package com.alvabex.framework.ui.view;

import android.view.View;

import com.veldavia.builddependencies.fixer.IFixer;

public class ViewDisplayDelegate {
    private static volatile IFixer __fixer_ly06__;

    public static void dispatchDisplayHint(View view, int hint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dispatchDisplayHint", "(Landroid/view/View;I)V", null, new Object[]{view, Integer.valueOf(hint)}) == null) {
            if (view != null) {
                view.dispatchDisplayHint(hint);
            }
        }
    }
}
