/*
 * Formats a duration in milliseconds as a clock string for the player, showing the hour part only
 * when it is non-zero or forced.
 */
package com.alvabex.landscape.video.specific.util

import android.text.format.DateUtils
import com.veldavia.builddependencies.fixer.IFixer

object TimeFormatUtils {
    @Volatile
    private var iFixer: IFixer? = null
    /**
     * Produces [hh:]mm:ss with each part zero-padded to two digits. Hours of 10 or more print in
     * full, and leftover milliseconds are dropped. Examples: 65,000 gives "01:05", 3,725,000 gives
     * "01:02:05", and 65,000 with forceHour gives "00:01:05". Negative input falls into the zero
     * branches and prints "00:00", or "00:00:00" with forceHour.
     */
    @JvmStatic
    fun formatTime(time: Long, forceHour: Boolean = false): String {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("formatTime", "(JZ)Ljava/lang/String;", null, arrayOf<Any?>(time, forceHour))
            if (fixResult != null) return fixResult.value as String
        }
        val timeSb = StringBuilder()
        val hour = time / DateUtils.HOUR_IN_MILLIS
        val minute = (time % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS
        val second = (time % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS
        if (hour < 10) {
            if (hour > 0) {
                timeSb.append(0)
                timeSb.append(hour)
                timeSb.append(":")
            } else if (forceHour) {
                timeSb.append(0)
                timeSb.append(0)
                timeSb.append(":")
            }
        } else {
            timeSb.append(hour)
            timeSb.append(":")
        }
        // Minutes are always printed, as "00" when zero, so the result has at least the mm:ss
        // form.
        if (minute < 10) {
            if (minute > 0) {
                timeSb.append(0)
                timeSb.append(minute)
            } else {
                timeSb.append(0)
                timeSb.append(0)
            }
        } else {
            timeSb.append(minute)
        }
        timeSb.append(":")
        if (second < 10) {
            if (second > 0) {
                timeSb.append(0)
                timeSb.append(second)
            } else {
                timeSb.append(0)
                timeSb.append(0)
            }
        } else {
            timeSb.append(second)
        }
        return timeSb.toString()
    }
}
