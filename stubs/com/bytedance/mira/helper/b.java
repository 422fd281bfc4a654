// Stands in for the plugin framework's ActivityThread accessor (obfuscated name "b" as the app
// calls it): the process's current ActivityThread.
package com.bytedance.mira.helper;

public class b {
    public static Object a() {
        return ActivityThreadHelper.currentActivityThread();
    }
}
