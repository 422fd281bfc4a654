package com.ss.android.videoshop.layer.stub;

import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * Hears every event a layer host dispatches, after its layers.
 */
public interface ILayerEventListener {
    void onLayerEvent(IVideoLayerEvent event);
}
