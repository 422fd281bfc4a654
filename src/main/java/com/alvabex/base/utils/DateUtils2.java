/*
 * Tells whether a timestamp or Date falls on the current day in the device's default time zone;
 * the long overload wraps the millis in a Date and delegates.
 */
package com.alvabex.base.utils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {
    private static volatile IFixer __fixer_ly06__;
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    public static boolean isToday(long timeMill) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("isToday", "(J)Z", null, new Object[]{Long.valueOf(timeMill)});
            if (obj != null) {
                return ((Boolean) obj.value).booleanValue();
            }
        }
        Date date = new Date(timeMill);
        return isToday(date);
    }

    public static boolean isToday(Date date) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("isToday", "(Ljava/util/Date;)Z", null, new Object[]{date});
            if (obj != null) {
                return ((Boolean) obj.value).booleanValue();
            }
        }
        if (date == null) {
            return false;
        }
        Date now = new Date();
        // Compares year, month and day of month against a fresh Date, so the answer depends on the
        // moment of the call; a null date is never today.
        return date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate();
    }
}
