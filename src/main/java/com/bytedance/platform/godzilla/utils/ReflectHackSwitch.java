package com.bytedance.platform.godzilla.utils;

/**
 * Whether FieldUtils asks the reflect-hack finder first; off until turned on.
 */
public final class ReflectHackSwitch {
    private static volatile boolean enabled;

    private ReflectHackSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
