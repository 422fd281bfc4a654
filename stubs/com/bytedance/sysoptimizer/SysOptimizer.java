// Stands in for the vendor system optimizer; its hooks patch the Dalvik runtime of Android 4.4,
// which this runtime is not, so enabling them changes nothing.
package com.bytedance.sysoptimizer;

public final class SysOptimizer {
    public static void hookOptimizerEnable() {
    }
}
