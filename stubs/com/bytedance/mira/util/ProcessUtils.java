// Stands in for the plugin framework's process helper.
package com.bytedance.mira.util;

import android.content.Context;
import android.os.Build;

import com.bytedance.mira.helper.AppStateHelper;

public class ProcessUtils {
    public static String getProcessName(Context context) {
        return AppStateHelper.getProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return AppStateHelper.isMainProcess(context);
    }

    /** Plugin resources follow configuration changes themselves on newer platforms. */
    public static boolean shouldUpdateResourcesConfiguration() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
