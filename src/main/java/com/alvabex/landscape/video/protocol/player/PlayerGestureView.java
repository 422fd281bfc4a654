package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

/**
 * canResetPlayControl reports whether the play control may be reset now.
 */
public interface PlayerGestureView extends com.ss.android.videoshop.api.LayerStateInquirer {

    List<Pair<String, Animator>> showGesture(boolean show, boolean anim);

    void dismissGesture();

    void onGestureEnd();

    boolean canResetPlayControl();
}
