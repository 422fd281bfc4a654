package com.alvabex.landscape.video.protocol.player;

public interface PlayerTimer extends com.ss.android.videoshop.api.LayerStateInquirer {

    void startTimer();

    /**
     * Duration is a long and is set separately from startTimer.
     */
    void setDuration(long duration);
}
