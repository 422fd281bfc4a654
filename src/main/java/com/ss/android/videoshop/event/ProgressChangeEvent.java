package com.ss.android.videoshop.event;

/**
 * Type 200: the play position moved. Times are in milliseconds.
 */
public class ProgressChangeEvent extends CommonLayerEvent {
    private final long position;
    private final long duration;

    public ProgressChangeEvent(long position, long duration) {
        super(200);
        this.position = position;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
