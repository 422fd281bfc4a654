/*
 * Declares access to the DrmChecker through which DRM state is read.
 */
package com.alvabex.feature.drm.api;

public interface DrmProvider {
    DrmChecker getChecker();
}
