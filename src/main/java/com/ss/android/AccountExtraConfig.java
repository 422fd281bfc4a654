/*
 * Holds two account settings, an update-info interval and a callback for exceptions raised inside
 * the account code, and exposes both through getters.
 */
package com.ss.android;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AccountExtraConfig {
    /**
     * Static and volatile, so one fixer serves every instance and is read fresh on each call. When
     * it is set and returns a non-null FixerResult, that result's value is returned instead of the
     * field.
     */
    private static volatile IFixer __fixer_ly06__;
    private ExceptionCatcher innerExceptionCatcher;
    private long updateInfoInterval;

    /**
     * Callback that receives a Throwable raised inside the account code.
     */
    public interface ExceptionCatcher {
        void onInnerException(Throwable throwable);
    }

    public long getUpdateInfoInterval() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getUpdateInfoInterval", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return this.updateInfoInterval;
    }

    public ExceptionCatcher getInnerExceptionCatcher() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInnerExceptionCatcher", "()Lcom/ss/android/TTAccountExtraConfig$InnerExceptionCatcher;", this, new Object[0]);
            if (fix != null) {
                return (ExceptionCatcher) fix.value;
            }
        }
        return this.innerExceptionCatcher;
    }
}
