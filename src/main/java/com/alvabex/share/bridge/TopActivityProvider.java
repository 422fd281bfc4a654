/*
 * Returns the current top activity from ShareUtils unless the fixer supplies one, which is cast to
 * Activity. No caching happens here; each call asks again.
 */
package com.alvabex.share.bridge;

import android.app.Activity;

import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TopActivityProvider implements com.bytedance.ug.sdk.share.api.a.j {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public Activity a() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getTopActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fixerResult != null) {
                return (Activity) fixerResult.value;
            }
        }
        return ShareUtils.getTopActivity();
    }
}
