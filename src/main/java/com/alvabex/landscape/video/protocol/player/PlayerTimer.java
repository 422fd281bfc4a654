/*
 * Timer layer notified when a gesture seek begins, and when it ends at a position.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerTimer extends com.ss.android.videoshop.api.LayerStateInquirer {

    void onGestureSeekBegin();

    void onGestureSeekEnd(long position);
}
