/*
 * Reports whether the player is full screen and whether it is portrait.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerOrientation extends com.ss.android.videoshop.api.LayerStateInquirer {
    boolean isFullScreen();

    boolean isPortrait();
}
