package com.alvabex.abclient.specific.base

import java.util.Calendar

/**
 * Experiments run until a fixed date and then fall back to their defaults.
 */
object AbClientDates {
    /**
     * True before midnight (device time zone) of that date. The month is Calendar's, so 0 is
     * January.
     */
    @JvmStatic
    fun isEnabledByDate(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return System.currentTimeMillis() < calendar.timeInMillis
    }
}
