package com.alvabex.jupiter;

/**
 * Values of frequently called functions, kept once computed while the frequent-function
 * optimisation (BaseApplication.sFrequentFunctionOptEnable) is on. The status bar height stands
 * under the two names its callers use, and each caller counts its calls for the
 * "immersive_fps_opt" log under its own name.
 */
public final class FrequentFunctionCache {
    /**
     * Status bar height in px; 0 until computed.
     */
    public static Integer statusBarHeight = 0;
    public static Integer cachedStatusBarHeight = 0;

    /**
     * Call counts of the status bar height lookups.
     */
    public static int callCount;
    public static int count;
    public static int statusBarHeightCallCount;
    public static int statusBarHeightCount;
    public static int statusBarCount;

    private FrequentFunctionCache() {
    }
}
