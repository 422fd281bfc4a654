/*
 * Null-safe emptiness check for strings, consulting the optional static fixer hook before its own
 * test.
 */
package com.ss.android.agilelogger.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class StringUtils {
    private static volatile IFixer __fixer_ly06__;

    public static boolean isEmpty(String str) {
        FixerResult fix;
        // Null or length zero gives true; whitespace-only " " gives false.
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("isEmpty", "(Ljava/lang/String;)Z", null, new Object[]{str})) == null) ? str == null || str.length() == 0 : (Boolean) fix.value;
    }
}
