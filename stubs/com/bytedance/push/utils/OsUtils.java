// Stands in for the push SDK's OS helpers (com.bytedance.push.utils.OsUtils): which OS the device
// runs and its version line.
package com.bytedance.push.utils;

import android.os.Build;

public class OsUtils {
    public static boolean isHarmony() {
        return "harmony".equalsIgnoreCase(Build.BRAND) || Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("harmony");
    }

    public static String getOsInfo() {
        return Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT + "_" + Build.DISPLAY;
    }
}
