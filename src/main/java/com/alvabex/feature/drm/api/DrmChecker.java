/*
 * Declares a single query for whether DRM is enabled.
 */
package com.alvabex.feature.drm.api;

public interface DrmChecker {
    boolean isEnabled();
}
