/*
 * Popup window that watches its anchor view's global layout and reports the soft keyboard showing
 * or hiding to a two-argument listener. On each layout pass onGlobalLayout measures the visible
 * window frame against baselineHeight and calls heightListener only when the shown state flips, so
 * repeated layouts at one size stay silent. release detaches the layout listener and drops
 * heightListener.
 */
package com.alvabex.login.panel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardPopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private static volatile IFixer __fixer_ly06__;
    private View anchorView;
    private int baselineHeight;
    private Function2<? super Boolean, ? super Integer, Unit> heightListener;
    private boolean keyboardShown;

    @Override
    public void onGlobalLayout() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onGlobalLayout", "()V", this, new Object[0]) != null) {
            return;
        }
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame: with baselineHeight 2000 and a visible frame from
        // top 0 to bottom 1200, height is 800, which is over 100 and reports shown with 800. A
        // value of exactly 100 matches neither branch and changes nothing.
        int height = baselineHeight - ((rect.bottom - rect.top) - 0);
        if (height > 100 && !keyboardShown) {
            // The flag flips before the null check, so the state is tracked even with no listener
            // set.
            keyboardShown = true;
            Function2<? super Boolean, ? super Integer, Unit> function2 = heightListener;
            if (function2 == null) {
                return;
            }
            function2.invoke(true, Integer.valueOf(height));
        } else if (height < 100 && keyboardShown) {
            keyboardShown = false;
            Function2<? super Boolean, ? super Integer, Unit> function22 = heightListener;
            if (function22 == null) {
                return;
            }
            function22.invoke(false, 0);
        }
    }

    public final void release() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        // Without an anchorView there is no observer to detach from. Afterwards no layout callbacks
        // reach this window and no listener is called.
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        heightListener = (Function2<? super Boolean, ? super Integer, Unit>) null;
    }
}
