// Stands in for the vendor hot-patch SDK's initializer (called when the app log config updates in
// the main process). This build takes no hot patches: init only sets the layer up once.
package com.bytedance.frameworks;

public final class HotfixInitializer {
    private static volatile boolean initialized;

    private HotfixInitializer() {
    }

    public static synchronized void init() {
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
