/*
 * Lazily builds and caches one SimpleDateFormat for the year-month-day hour:minute:second pattern,
 * using the default locale at the first call; every later call gets that same instance.
 */
package com.bytedance.crash.util;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    private static volatile IFixer __fixer_ly06__;
    private static DateFormat sDateFormat;

    public static DateFormat getDateInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDateInstance", "()Ljava/text/DateFormat;", null, new Object[0]);
            if (fixerResult != null) {
                return (DateFormat) fixerResult.value;
            }
        }
        // A non-null fixer result skips this cache entirely.
        if (sDateFormat == null) {
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return sDateFormat;
    }
}
