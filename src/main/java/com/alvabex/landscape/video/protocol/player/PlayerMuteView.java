package com.alvabex.landscape.video.protocol.player;

public interface PlayerMuteView extends com.ss.android.videoshop.api.LayerStateInquirer {

    /**
     * Whether a gesture seek is in progress; this interface offers no way to change it.
     */
    boolean isSeeking();

}
