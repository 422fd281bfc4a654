package com.ss.android.videoshop.api;

/**
 * Marker for the state a layer exposes to other layers and to the host. A layer hands one out from
 * getLayerStateInquirer, and callers find it by interface through the layer host.
 */
public interface LayerStateInquirer {
}
