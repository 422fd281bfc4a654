package com.alvabex.landscape.video.protocol.player;

public interface PlayerTimer extends com.ss.android.videoshop.api.d {

    void startTimer();

    /**
     * Duration is a long and is set separately from startTimer.
     */
    void setDuration(long duration);
}
