/*
 * Hides or shows the soft keyboard through the input method service. Every exception is swallowed,
 * so a failed call is a silent no-op.
 */
package com.alvabex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veldavia.builddependencies.fixer.IFixer;

public class KeyboardUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * The context must be an Activity, because the window token comes from its decor view. Any
     * other context throws a ClassCastException, which is caught, and nothing is hidden.
     */
    public static void hideKeyboard(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hideKeyboard", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            try {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Requests the keyboard for focusView through the same service; a null context or any failure
     * inside the call is caught and ignored.
     */
    public static void showKeyboard(Context context, View focusView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showKeyboard", "(Landroid/content/Context;Landroid/view/View;)V", null, new Object[]{context, focusView}) == null) {
            try {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focusView, 0);
            } catch (Exception unused) {
            }
        }
    }
}
