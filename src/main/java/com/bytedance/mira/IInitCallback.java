package com.bytedance.mira;

import java.util.Map;
import java.util.Set;

/**
 * Host switches the plugin loader reads. Every method has the loader's default, so a host
 * overrides only what it changes.
 */
public interface IInitCallback {
    default Set<String> getNotExtractPlugins() {
        return null;
    }

    default boolean isShareResourcesEnabled() {
        return true;
    }

    default long getInstallWaitTime() {
        return 10 * 1000L;
    }

    default boolean isFastLoadEnabled() {
        return false;
    }

    default boolean isReleaseBuildDisabled() {
        return false;
    }

    default Map<String, String> getConflictClassMap() {
        return null;
    }
}
