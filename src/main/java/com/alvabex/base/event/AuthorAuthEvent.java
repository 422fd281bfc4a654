/*
 * Carries the outcome of an author authorization as a flag set at construction and never changed
 * afterwards; isAuthSuccess returns it unless the static IFixer field yields a non-null result
 * first.
 */
package com.alvabex.base.event;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AuthorAuthEvent {

    private static volatile IFixer __fixer_ly06__;

    private boolean mIsAuthSuccess;

    public AuthorAuthEvent(boolean isAuthSuccess) {
        this.mIsAuthSuccess = isAuthSuccess;
    }

    public boolean isAuthSuccess() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAuthSuccess", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mIsAuthSuccess;
    }
}
