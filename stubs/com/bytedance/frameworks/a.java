// Stands in for the vendor hot-patch SDK's manager: a(boolean) switches patch checks on or off
// (the hotfix config task), b() is the check made when an activity resumes with network allowed.
// There is no patch server for this build, so a check finds nothing to apply.
package com.bytedance.frameworks;

public final class a {
    private static volatile boolean enabled;

    private a() {
    }

    public static void a(boolean enable) {
        enabled = enable;
    }

    /** Whether a patch check may run: switched on and the SDK set up. */
    public static boolean b() {
        return enabled && HotfixInitializer.isInitialized();
    }
}
