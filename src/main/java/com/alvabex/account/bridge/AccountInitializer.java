/*
 * Implements the a(Context) hook of com.ss.android.account.g.a by answering true, unless the
 * static IFixer's fix call returns a non-null FixerResult whose boolean is used instead.
 */
package com.alvabex.account.bridge;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AccountInitializer implements com.ss.android.account.g.a {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public boolean a(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("init", "(Landroid/content/Context;)Z", this, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Reached when __fixer_ly06__ is null or fix returns null, so the answer here is true.
        return true;
    }
}
