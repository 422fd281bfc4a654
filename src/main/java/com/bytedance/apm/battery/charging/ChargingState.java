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
            // 2 = charging, 5 = full; an unknown state counts as charging
            if (status != 2) {
                if (status != 5) {
                    charging = false;
                }
                return charging;
            }
        }
        // Reached when status is 2 or when no battery broadcast was available.
        return true;
    }
}
