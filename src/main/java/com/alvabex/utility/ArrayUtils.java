/*
 * Null-safe membership test for object arrays; a non-null result from the static __fixer_ly06__ is
 * returned first.
 */
package com.alvabex.utility;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ArrayUtils {
    private static volatile IFixer __fixer_ly06__;

    public static <T> boolean contains(final T[] array, final T value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("contains", "([Ljava/lang/Object;Ljava/lang/Object;)Z", null,
                    new Object[]{array, value});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (array == null || array.length == 0) {
            return false;
        }

        for (T t : array) {
            // The identity test lets a null value match a null element; otherwise the value's own
            // equals decides.
            if ((value == t) || (value != null && value.equals(t))) {
                return true;
            }
        }

        return false;
    }
}
