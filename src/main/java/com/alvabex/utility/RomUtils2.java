package com.alvabex.utility;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * The phone maker's ROM (MIUI, EMUI, ColorOS, Funtouch) and its version, read once from the
 * system properties each ROM sets.
 */
public class RomUtils2 {
    private static final String[][] ROMS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"COLOROS", "ro.build.version.opporom"},
            {"FUNTOUCH", "ro.vivo.os.version"},
    };
    private static String sRomName;
    private static String sRomVersion;
    private static boolean sChecked;

    private static synchronized void check() {
        if (sChecked) {
            return;
        }
        sChecked = true;
        for (String[] rom : ROMS) {
            String version = systemProperty(rom[1]);
            if (!TextUtils.isEmpty(version)) {
                sRomName = rom[0];
                sRomVersion = version;
                return;
            }
        }
    }

    public static boolean isRom(String name) {
        check();
        return sRomName != null && sRomName.equalsIgnoreCase(name);
    }

    public static boolean hasRomVersion() {
        check();
        return !TextUtils.isEmpty(sRomVersion);
    }

    public static String getRomVersion() {
        check();
        return sRomVersion;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
