/*
 * Marker type for player views that adds no members beyond LayerStateInquirer.
 */
package com.alvabex.landscape.video.protocol.player;

public interface BasePlayerView extends com.ss.android.videoshop.api.LayerStateInquirer {
}
