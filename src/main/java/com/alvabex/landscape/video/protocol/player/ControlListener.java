/*
 * Control layer contract that returns keyed animators when shown or hidden, and supports reset and
 * destruction.
 */
package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

public interface ControlListener extends com.ss.android.videoshop.api.LayerStateInquirer {

    List<Pair<String, Animator>> showAnimated(boolean show, boolean animated);

    void reset();

    void onDestroy();
}
