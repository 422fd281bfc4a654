/*
 * Formats a millisecond duration as mm:ss, or hh:mm:ss once it reaches one hour, padding each
 * field to two digits; hours of ten or more are printed as they are, so 100 hours prints as 100.
 */
package com.alvabex.feature.video.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TimeFormatUtils {
    private static volatile IFixer __fixer_ly06__;

    public static String milliSecondsToTimer(long millis) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("milliSecondsToTimer", "(J)Ljava/lang/String;", null, new Object[]{millis});
            if (result != null) {
                return (String) result.value;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        long hours = millis / 3600000;
        millis %= 3600000;
        long minutes = millis / 60000;
        // Leftover milliseconds are dropped, so 1999 ms prints 00:01.
        long seconds = (millis % 60000) / 1000;
        // Hours are omitted when zero; for example 3725000 ms gives 1 h, 2 min, 5 s and prints
        // 01:02:05, while 59000 ms prints 00:59.
        if (hours >= 10) {
            stringBuilder.append(hours);
            stringBuilder.append(":");
        } else if (hours > 0) {
            stringBuilder.append(0);
            stringBuilder.append(hours);
            stringBuilder.append(":");
        }
        // Zero and negative values both print 00, so a small negative input such as -5000 ms
        // prints 00:00.
        if (minutes >= 10) {
            stringBuilder.append(minutes);
        } else if (minutes <= 0) {
            stringBuilder.append(0);
            stringBuilder.append(0);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(minutes);
        }
        stringBuilder.append(":");
        if (seconds >= 10) {
            stringBuilder.append(seconds);
        } else if (seconds <= 0) {
            stringBuilder.append(0);
            stringBuilder.append(0);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(seconds);
        }
        return stringBuilder.toString();
    }
}
