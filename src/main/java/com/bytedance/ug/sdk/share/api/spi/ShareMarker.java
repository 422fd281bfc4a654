package com.bytedance.ug.sdk.share.api.spi;

/**
 * Marker interface for share extensions.
 */
public interface ShareMarker {
}
