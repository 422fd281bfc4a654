package com.alvabex.landscape.video.protocol.player;

public interface PlayerMuteView extends com.ss.android.videoshop.api.LayerStateInquirer {

    /**
     * Read-only mute query; this interface offers no way to change it.
     */
    boolean isMuted();

}
