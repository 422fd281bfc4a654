/*
 * Player layer that reports through isReady whether it is ready.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerReadyCheck extends com.ss.android.videoshop.api.LayerStateInquirer {

    boolean isReady();

}
