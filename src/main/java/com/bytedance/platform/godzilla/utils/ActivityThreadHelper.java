package com.bytedance.platform.godzilla.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;

import com.bytedance.platform.godzilla.common.ActivityThreadFinder;

import java.util.List;
import java.util.Map;

/**
 * Members of the process's ActivityThread, read by reflection; null when they can't be read.
 */
public final class ActivityThreadHelper {
    private ActivityThreadHelper() {
    }

    public static Object currentActivityThread() {
        return ActivityThreadFinder.currentActivityThread();
    }

    public static Object getApplicationThread() {
        return call("getApplicationThread");
    }

    public static Object getInstrumentation() {
        return call("getInstrumentation");
    }

    /** The main thread's H handler (ActivityThread.mH). */
    public static Object getHandler() {
        Object thread = currentActivityThread();
        if (thread == null) {
            return null;
        }
        try {
            return FieldUtils.readField(thread, "mH");
        } catch (Throwable t) {
            return null;
        }
    }

    /** The loaded packages by name (ActivityThread.mPackages). */
    public static Map<?, ?> getPackages() {
        try {
            return (Map<?, ?>) FieldUtils.readField(currentActivityThread(), "mPackages");
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object getLoadedApk(ApplicationInfo info) {
        try {
            Class<?> compat = Class.forName("android.content.res.CompatibilityInfo");
            Object defaultCompat = FieldUtils.readStaticField(compat, "DEFAULT_COMPATIBILITY_INFO");
            return MethodUtils.invokeMethod(currentActivityThread(), "getPackageInfoNoCheck",
                    new Object[]{info, defaultCompat}, new Class[]{ApplicationInfo.class, compat});
        } catch (Throwable t) {
            return null;
        }
    }

    public static void removePackage(String pkg) {
        Map<?, ?> packages = getPackages();
        if (packages != null) {
            packages.remove(pkg);
        }
    }

    public static void installProviders(Context context, List<ProviderInfo> providers) {
        try {
            MethodUtils.invokeMethod(currentActivityThread(), "installContentProviders",
                    new Object[]{context, providers}, new Class[]{Context.class, List.class});
        } catch (Throwable ignored) {
        }
    }

    private static Object call(String method) {
        Object thread = currentActivityThread();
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
