// Stands in for the plugin framework's ActivityThread accessor (obfuscated name "b" as the app
// calls it): the process's current ActivityThread, found by the tree's godzilla finder.
package com.bytedance.mira.helper;

import com.bytedance.platform.godzilla.common.ActivityThreadFinder;

public class b {
    public static Object a() {
        return ActivityThreadFinder.currentActivityThread();
    }
}
