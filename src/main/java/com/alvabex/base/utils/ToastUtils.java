/*
 * Static forwarders that pass each toast request unchanged to
 * com.alvabex.commonui.utils.ToastUtils, unless the fixer hook returns a non-null result for that
 * call first. The class is marked deprecated, and its private constructor keeps it from being
 * instantiated.
 */
package com.alvabex.base.utils;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;

@Deprecated
public class ToastUtils {
    private static volatile IFixer __fixer_ly06__;

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null fixer result means the call was handled there, and no toast is forwarded.
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, text}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, text);
        }
    }

    public static void showToast(Context context, int resId) {
        IFixer iFixer = __fixer_ly06__;
        // resId is boxed into the argument array because the hook receives its arguments as
        // Objects.
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(resId)}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, resId);
        }
    }

    public static void showToast(Context context, String text, int layoutId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;I)V", null, new Object[]{context, text, Integer.valueOf(layoutId)}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, text, layoutId);
        }
    }

    public static void showToast(Context context, String text, int layoutId, boolean toastShouldShowOnlyOnBgChange) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;IZ)V", null, new Object[]{context, text, Integer.valueOf(layoutId), Boolean.valueOf(toastShouldShowOnlyOnBgChange)}) == null) {
            // This overload fills the common call's extra int parameter with 0, placed between
            // layoutId and the flag.
            com.alvabex.commonui.utils.ToastUtils.showToast(context, text, layoutId, 0, toastShouldShowOnlyOnBgChange);
        }
    }
}
