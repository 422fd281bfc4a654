package com.alvabex.feature.video.player.layer.qos;

/**
 * What the debug QoS overlay shows for the current video: start type, first-frame times, cache hit
 * and the render view type.
 */
public interface QosDataProvider {
    /** How playback started; 4 and 5 mean the engine was prepared ahead. */
    int getPlayStartType();

    /** First frame as the user saw it, in ms. */
    int getQosFirstFrameTime();

    /** First frame as the engine reported it, in ms. */
    int getQoeFirstFrameTime();

    /** Bytes served from the preload cache, in KB. */
    int getPlayHitCacheSize();

    boolean isUseSurfaceView();

    boolean isFullScreen();
}
