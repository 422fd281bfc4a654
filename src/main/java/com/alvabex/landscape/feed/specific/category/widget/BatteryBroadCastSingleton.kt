/*
 * Caches the latest battery-status broadcast and answers percent and charging queries from it. The
 * receiver registers on the application context in init and again before each query while
 * registration has not yet succeeded. registerReceiver returns the current sticky intent at once,
 * and onReceive replaces it on every later battery change.
 */
package com.alvabex.landscape.feed.specific.category.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.intent.safeExtras

object BatteryBroadCastSingleton : BroadcastReceiver() {

    private var batteryIntent: Intent? = null

    private var registered = false

    init {
        register()
    }

    private fun register() {
        if (!registered) {
            try {
                val batteryIntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // The returned sticky intent gives values before the first onReceive arrives. If
                // registration throws, registered stays false, so the next query tries again.
                batteryIntent = AbsApplication.getInst().applicationContext.registerReceiver(this, batteryIntentFilter)
                registered = true
            } catch (e: Exception) {
            }
        }
    }

    fun getPercent(): Int {
        register()
        // Missing intent or extras yield 0. The integer division truncates, e.g. level 57 with
        // scale 200 gives 28, and a scale of 0 or less returns 0 instead of dividing.
        val level = batteryIntent?.safeExtras?.getInt(BatteryManager.EXTRA_LEVEL) ?: 0
        val scale = batteryIntent?.safeExtras?.getInt(BatteryManager.EXTRA_SCALE) ?: 0
        if (scale <= 0) {
            return 0
        }
        return level * 100 / scale
    }

    fun isCharging(): Boolean {
        register()
        // With no cached intent, status is null and the comparison gives false.
        val status = batteryIntent?.safeExtras?.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        return status == BatteryManager.BATTERY_STATUS_CHARGING
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BATTERY_CHANGED == intent?.action) {
            batteryIntent = intent
        }
    }
}
