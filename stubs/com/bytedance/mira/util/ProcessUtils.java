// Stands in for the plugin framework's process helper.
package com.bytedance.mira.util;

import android.os.Build;

public class ProcessUtils {
    /** Plugin resources follow configuration changes themselves on newer platforms. */
    public static boolean shouldUpdateResourcesConfiguration() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
