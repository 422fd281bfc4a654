/*
 * Player layer that reports whether the player is locked.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerLockable extends com.ss.android.videoshop.api.LayerStateInquirer {


    boolean isLocked();

}
