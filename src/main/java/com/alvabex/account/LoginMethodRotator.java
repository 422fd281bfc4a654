/*
 * Stateless singleton mapping a login method code to the next code to use; a static IFixer hook
 * can supply the answer instead of the mapping.
 */
package com.alvabex.account;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LoginMethodRotator {
    private static volatile IFixer __fixer_ly06__;
    public static final LoginMethodRotator INSTANCE = new LoginMethodRotator();

    private LoginMethodRotator() {
    }

    public final int nextLoginMethod(@LoginMethod int loginMethod) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("nextLoginMethod", "(I)I", this, new Object[]{Integer.valueOf(loginMethod)})) != null) {
            return ((Integer) fix.value).intValue();
        }
        // Tracing from 1, the results run 2, 3, 0, 4, 7, 6 and then alternate between 7 and 6; 6
        // and any code not listed here map to 7.
        if (loginMethod == 0) {
            return 4;
        }
        if (loginMethod == 1) {
            return 2;
        }
        if (loginMethod == 2) {
            return 3;
        }
        if (loginMethod == 3) {
            return 0;
        }
        // This reduces to loginMethod == 7, so 4 and 5 fall through to 7.
        if (loginMethod != 4 && loginMethod != 5 && loginMethod == 7) {
            return 6;
        }
        return 7;
    }
}
