// Stands in for the plugin framework's light class loader hook. No plugin code is loaded in this
// build, so the hook only records that it ran.
package com.bytedance.mira.hook.delegate;

import android.content.Context;

public class ClassLoaderHooker {
    private static volatile boolean sHooked;

    public static void hook(Context context) {
        sHooked = true;
    }

    public static boolean isHooked() {
        return sHooked;
    }
}
