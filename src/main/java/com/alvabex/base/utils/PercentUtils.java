/*
 * Converts a progress pair into a whole-number percentage.
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PercentUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Truncates toward zero: 1 of 3 gives 33 and 2 of 3 gives 66. A max of 0 or less gives 0, and
     * current is not clamped, so 150 of 100 gives 150.
     */
    public static int toPercent(long current, long max) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("timeToPercent", "(JJ)I", null, new Object[]{Long.valueOf(current), Long.valueOf(max)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (max <= 0) {
            return 0;
        }
        return (int) ((((double) current) * 1.0d) / ((double) max) * 100.0d);
    }
}
