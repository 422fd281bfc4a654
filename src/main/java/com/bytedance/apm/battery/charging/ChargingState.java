package com.bytedance.apm.battery.charging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alvabex.intent.SafeIntentUtils;

public class ChargingState {
    public static boolean isCharging(Context context) {
        // A null receiver returns the last sticky battery broadcast without registering anything;
        // if there is none, the method reports charging.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean charging = true;
        if (batteryStatus != null) {
            int status = SafeIntentUtils.getIntExtraSafe(batteryStatus, BatteryManager.EXTRA_STATUS, -1);
            // charging or full both count; an unknown state counts as charging
            if (status != BatteryManager.BATTERY_STATUS_CHARGING) {
                if (status != BatteryManager.BATTERY_STATUS_FULL) {
                    charging = false;
                }
                return charging;
            }
        }
        // Reached when the status is charging or when no battery broadcast was available.
        return true;
    }
}
