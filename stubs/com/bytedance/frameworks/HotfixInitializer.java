// Stands in for the hotfix SDK's initializer: after init the patch config may be fetched (see
// com.bytedance.frameworks.a).
package com.bytedance.frameworks;

public class HotfixInitializer {
    private static volatile boolean sInited;

    public static void init() {
        sInited = true;
    }

    public static boolean isInited() {
        return sInited;
    }
}
