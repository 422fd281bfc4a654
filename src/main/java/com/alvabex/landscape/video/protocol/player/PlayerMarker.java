/*
 * Marker type for player layers, with no members of its own.
 */
package com.alvabex.landscape.video.protocol.player;

public interface PlayerMarker extends com.ss.android.videoshop.api.LayerStateInquirer {
}
