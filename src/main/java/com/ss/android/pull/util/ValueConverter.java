package com.ss.android.pull.util;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Turns strings and booleans into ints for the pull code, giving -2 when a string is empty or
 * cannot be parsed as an int.
 */
public class ValueConverter {

    private static volatile IFixer __fixer_ly06__;

    public static int fromStringToInt(String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("fromStringToInt", "(Ljava/lang/String;)I", null, new Object[]{value});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        // Null and empty strings both take this branch, so parseInt never sees them.
        if (TextUtils.isEmpty(value)) {
            return -2;
        }
        try {
            // Any parse failure, such as "12a" or a value beyond the int range, falls through to
            // the -2 below; a real input of "-2" gives the same result.
            return Integer.parseInt(value);
        } catch (Throwable th) {
            //ignore
        }
        return -2;
    }

    public static int fromBoolToInt(boolean value) {
        // The result is worked out before the fixer check, but a non-null fixer result still
        // replaces it.
        int result = value ? 1 : 0;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("fromBoolToInt", "(Z)I", null, new Object[]{value});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        return result;
    }
}
