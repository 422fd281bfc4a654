package com.ss.android.videoshop.event;

/**
 * Type 108: how much of the video is buffered, in percent of its duration.
 */
public class BufferUpdateEvent extends CommonLayerEvent {
    private final int percent;

    public BufferUpdateEvent(int percent) {
        super(108);
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
