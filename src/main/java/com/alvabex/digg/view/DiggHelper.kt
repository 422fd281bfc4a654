package com.alvabex.digg.view

import android.content.Context
import android.os.Vibrator

/** Vibration around the like button's long press. */
object DiggHelper {
    /** Stops a vibration the long press started. */
    fun cancelVibration(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.cancel()
    }
}
