package com.alvabex.utility.log;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.IFixer;

public class BatchLogger {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Fixer hook: a non-null result from fix replaces this body.
     */
    public static void logAll(String... strArr) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("d", "([Ljava/lang/String;)V", null, new Object[]{strArr}) == null) {
            // Needs at least one tag plus the message, so a single element logs nothing.
            if (strArr != null && strArr.length > 1) {
                // The last element is the message, all others are tags
                String str = strArr[strArr.length - 1];
                if (str == null) {
                    return;
                }
                // For ("A", "B", "msg"), "msg" is logged once under tag A and once under tag B.
                for (int i = 0; i < strArr.length - 1; i++) {
                    Logger.d(strArr[i], str);
                }
            }
        }
    }
}
