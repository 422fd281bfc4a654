/*
 * Visibility layer notified when a gesture seek begins and ends.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerVisibility extends com.ss.android.videoshop.api.LayerStateInquirer {

    public void onGestureSeekBegin();

    public void onGestureSeekEnd();
}
