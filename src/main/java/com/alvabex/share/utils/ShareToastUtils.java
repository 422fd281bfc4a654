package com.alvabex.share.utils;

import android.content.Context;
import android.view.View;

import com.alvabex.share.XGShareSDK;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareToastUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Does nothing when context or the share depend is null. resId goes to the depend's showToast
     * unchanged.
     */
    public static void showToast(Context context, int resId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("showToast", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(resId)}) == null) {
            if (context != null && XGShareSDK.getShareDepend() != null) {
                XGShareSDK.getShareDepend().showToast(context, resId);
            }
        }
    }

    public static void showSnackBar(View view, int resId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("showSnackBar", "(Landroid/view/View;I)V", null, new Object[]{view, Integer.valueOf(resId)}) == null) {
            // A resId of 0 also skips the call, as do a null view and a missing depend.
            if (view != null && resId != 0 && XGShareSDK.getShareDepend() != null) {
                XGShareSDK.getShareDepend().showSnackBar(view, resId);
            }
        }
    }

}
