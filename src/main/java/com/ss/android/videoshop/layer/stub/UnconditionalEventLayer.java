package com.ss.android.videoshop.layer.stub;

import com.ss.android.videoshop.event.IVideoLayerEvent;

/**
 * A layer that gets its events even while it is not activated.
 */
public interface UnconditionalEventLayer {
    boolean handleEvent(IVideoLayerEvent event);
}
