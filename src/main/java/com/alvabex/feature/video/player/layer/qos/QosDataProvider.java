package com.alvabex.feature.video.player.layer.qos;

/**
 * Read-only source of buffering state, first-frame state, seek and stall counts, and durations.
 */
public interface QosDataProvider {
    boolean isBuffering();

    boolean isFirstFrameRendered();

    int getSeekCount();

    int getStallCount();

    int getStallDuration();

    int getPlayDuration();
}
