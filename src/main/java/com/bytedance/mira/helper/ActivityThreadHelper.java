// Stands in for the plugin framework's ActivityThread access, by reflection on the platform.
package com.bytedance.mira.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;

import com.bytedance.platform.godzilla.utils.FieldUtils;
import com.bytedance.mira.util.MethodUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ActivityThreadHelper {
    public static Object currentActivityThread() {
        try {
            return MethodUtils.invokeStaticMethod(Class.forName("android.app.ActivityThread"), "currentActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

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
}
