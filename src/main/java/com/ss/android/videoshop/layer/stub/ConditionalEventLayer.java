package com.ss.android.videoshop.layer.stub;

import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * A layer that handles its events through handleEvent, only while it is activated.
 */
public interface ConditionalEventLayer {
    boolean handleEvent(IVideoLayerEvent event);
}
