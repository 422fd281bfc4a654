package com.veldavia.builddependencies.config;

/**
 * Switches of the hot-patch loader.
 */
public class FixerConfig {
    /**
     * On: an installed patch's optimized files are dropped when the system build fingerprint
     * changed since they were made.
     */
    private static volatile boolean sFingerprintCheckEnabled = true;

    public static boolean isFingerprintCheckEnabled() {
        return sFingerprintCheckEnabled;
    }
}
