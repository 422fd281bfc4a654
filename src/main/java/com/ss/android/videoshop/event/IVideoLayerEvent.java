package com.ss.android.videoshop.event;

/**
 * An event sent through a layer host to the layers that listed its type in getSupportEvents.
 */
public interface IVideoLayerEvent {
    int getType();

    Object getParams();
}
