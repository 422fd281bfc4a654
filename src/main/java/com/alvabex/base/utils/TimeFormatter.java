/*
 * Formats durations as zero-padded clock strings: whole seconds into mm:ss or hh:mm:ss,
 * milliseconds into mm:ss.
 */
package com.alvabex.base.utils;

public class TimeFormatter {

    /**
     * 格式化时间
     *
     * @param secs
     * @return mm:ss or hh:mm:ss
     */
    public static String formatSecondsToTimer(int secs) {
        StringBuilder displayTime = new StringBuilder();
        // 3725 gives hour 1, minute 2, second 5, which yields "01:02:05"; 125 has no hour part and
        // gives "02:05".
        int hour = secs / 3600;
        int minute = secs % 3600 / 60;
        int second = secs % 60;
        // Hours appear only when positive; 1 to 9 get a leading zero, and 10 or more print as they
        // are.
        if (hour < 10) {
            if (hour > 0) {
                displayTime.append(0).append(hour).append(":");
            }
        } else {
            displayTime.append(hour).append(":");

        }
        if (minute < 10) {
            // Zero and negative values both print "00", so -5 seconds gives "00:00".
            if (minute <= 0) {
                displayTime.append(0).append(0);
            } else {
                displayTime.append(0).append(minute);
            }
        } else {
            displayTime.append(minute);
        }
        displayTime.append(":");
        if (second < 10) {
            if (second <= 0) {
                displayTime.append(0).append(0);
            } else {
                displayTime.append(0).append(second);
            }
        } else {
            displayTime.append(second);
        }
        return displayTime.toString();
    }

    /**
     * 格式化时间（毫秒）
     *
     * @param secs
     * @return mm:ss
     */
    public static String formatMillisToTimer(long secs) {
        StringBuilder displayTime = new StringBuilder();
        // Despite its name, secs holds milliseconds. Minutes are not capped at 59: 3,725,000 gives
        // minute 62, second 5, which yields "62:05".
        long minute = secs / (1000 * 60);
        long second = secs % (1000 * 60) / 1000;
        if (minute < 10) {
            if (minute <= 0) {
                displayTime.append(0).append(0);
            } else {
                displayTime.append(0).append(minute);
            }
        } else {
            displayTime.append(minute);
        }
        displayTime.append(":");
        if (second < 10) {
            if (second <= 0) {
                displayTime.append(0).append(0);
            } else {
                displayTime.append(0).append(second);
            }
        } else {
            displayTime.append(second);
        }
        return displayTime.toString();
    }

}
