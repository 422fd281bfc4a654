// Stands in for the vendor base library's ROM detection (reads the build's system properties).
package com.bytedance.common.utility;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils {
    public static boolean isEmui() {
        return !TextUtils.isEmpty(systemProperty("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
