/*
 * Network precheck for comment actions. checkNetwork returns true when NetworkUtilsCompat reports
 * the network is on. Otherwise it shows a toast with the R.string.l5 message and returns false, so
 * a caller can abandon its action with a single call.
 */
package com.alvabex.feature.comment.manage;

import android.content.Context;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class CommentNetworkUtils {
    private static volatile IFixer __fixer_ly06__;

    public static final boolean checkNetwork(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkNetWork", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (NetworkUtilsCompat.isNetworkOn()) {
            return true;
        }
        UIUtils.displayToastWithIcon(context, 0, R.string.l5);
        return false;
    }
}
