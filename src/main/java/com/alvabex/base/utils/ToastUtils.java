package com.alvabex.base.utils;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;

@Deprecated
public class ToastUtils {
    private static volatile IFixer __fixer_ly06__;

    private ToastUtils() {
    }

    public static void showToast(Context context, String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, str}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, str);
        }
    }

    public static void showToast(Context context, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(i)}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, i);
        }
    }

    public static void showToast(Context context, String str, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;I)V", null, new Object[]{context, str, Integer.valueOf(i)}) == null) {
            com.alvabex.commonui.utils.ToastUtils.showToast(context, str, i);
        }
    }

    public static void showToast(Context context, String str, int i, boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;IZ)V", null, new Object[]{context, str, Integer.valueOf(i), Boolean.valueOf(z)}) == null) {
            // The fourth argument passed on is always 0, and the boolean goes fifth.
            com.alvabex.commonui.utils.ToastUtils.showToast(context, str, i, 0, z);
        }
    }
}
