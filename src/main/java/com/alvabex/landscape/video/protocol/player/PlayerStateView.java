package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

/**
 * The bar's distance from the container bottom is exposed as a plain int; showControls returns
 * animators keyed by String.
 */
public interface PlayerStateView extends com.ss.android.videoshop.api.LayerStateInquirer {

    void release();

    List<Pair<String, Animator>> showControls(boolean show, boolean animated);

    void reset();

    int getDistanceFromBottom();
}
