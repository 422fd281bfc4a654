package com.alvabex.landscape.video.specific.util

/** This time in milliseconds as [TimeFormatUtils.formatTime] shows it, e.g. 65000 gives "01:05". */
fun Long.formatTime(forceHour: Boolean = false): String = TimeFormatUtils.formatTime(this, forceHour)
