package com.alvabex.landscape.video.protocol.player;

/**
 * Passes exit requests, with their exit type, to the interactive panel and tells whether
 * interactive mode is on.
 */
public interface PlayerTitleView extends com.ss.android.videoshop.api.LayerStateInquirer {

    public void onExitAll(String exitType);

    public boolean isInInteractiveModeOn();

    void onReceiveExitEvent(String exitType);
}
