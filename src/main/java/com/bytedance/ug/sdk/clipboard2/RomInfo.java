package com.bytedance.ug.sdk.clipboard2;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** The device ROM's version name (vendor system property, else the build's display id). */
public class RomInfo {
    private static final String[] VERSION_KEYS = {
            "ro.build.version.emui", "ro.miui.ui.version.name", "ro.build.version.opporom",
            "ro.vivo.os.version", "ro.build.display.id"};
    private static String sRomVersion;

    public static String getRomVersion() {
        if (sRomVersion == null) {
            String version = null;
            for (String key : VERSION_KEYS) {
                version = systemProperty(key);
                if (!TextUtils.isEmpty(version)) {
                    break;
                }
            }
            sRomVersion = TextUtils.isEmpty(version) ? (Build.DISPLAY == null ? "" : Build.DISPLAY) : version;
        }
        return sRomVersion;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
