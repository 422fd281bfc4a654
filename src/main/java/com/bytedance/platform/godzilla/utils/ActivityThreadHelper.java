package com.bytedance.platform.godzilla.utils;

import com.bytedance.platform.godzilla.common.ActivityThreadFinder;

/**
 * Members of the process's ActivityThread, read by reflection; null when they can't be read.
 */
public final class ActivityThreadHelper {
    private ActivityThreadHelper() {
    }

    public static Object getApplicationThread() {
        return call("getApplicationThread");
    }

    public static Object getInstrumentation() {
        return call("getInstrumentation");
    }

    /** The main thread's H handler (ActivityThread.mH). */
    public static Object getHandler() {
        Object thread = ActivityThreadFinder.currentActivityThread();
        if (thread == null) {
            return null;
        }
        try {
            return FieldUtils.readField(thread, "mH");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Object call(String method) {
        Object thread = ActivityThreadFinder.currentActivityThread();
        if (thread == null) {
            return null;
        }
        try {
            return MethodUtils.invokeMethod(thread, method);
        } catch (Throwable t) {
            return null;
        }
    }
}
