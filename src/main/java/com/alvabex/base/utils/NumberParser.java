/*
 * Parses a decimal string to an int, returning the given default for null, empty or unparsable
 * input, unless a set fixer hook returns a non-null result, which is used instead.
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class NumberParser {
    private static volatile IFixer __fixer_ly06__;

    public static int parseInt(String key, int defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseInt", "(Ljava/lang/String;I)I", null, new Object[]{key, Integer.valueOf(defaultValue)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        try {
            if (key == null || key.length() == 0) {
                return defaultValue;
            }
            return Integer.parseInt(key);
        } catch (Exception e) {
            // Reached for text like "12a" or values past int range such as "3000000000".
            return defaultValue;
        }
    }
}
