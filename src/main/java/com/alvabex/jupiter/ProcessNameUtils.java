package com.alvabex.jupiter;

import android.content.Context;

import com.bytedance.startup.ProcessUtils;

/**
 * Name of the current process, as the startup's ProcessUtils found it; null before it is set up.
 */
public final class ProcessNameUtils {
    private ProcessNameUtils() {
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getProcessName();
    }
}
