// Stands in for the device registration SDK's RomUtils (com.ss.android.deviceregister.utils):
// the ROM's name and version from the build properties.
package com.ss.android.deviceregister.utils;

import android.os.Build;

public final class RomUtils {
    /** "<manufacturer ROM display>_<incremental>", or "" when the build says nothing. */
    public static String getRomInfo() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        String incremental = Build.VERSION.INCREMENTAL == null ? "" : Build.VERSION.INCREMENTAL;
        if (display.isEmpty() && incremental.isEmpty()) {
            return "";
        }
        return display + "_" + incremental;
    }
}
