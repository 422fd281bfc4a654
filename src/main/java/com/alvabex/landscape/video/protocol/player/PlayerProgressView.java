/*
 * Progress layer that returns keyed animators on show, handles gesture seek begin and end with a
 * position, pauses, resets and reports seeking.
 */
package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

public interface PlayerProgressView extends com.ss.android.videoshop.api.LayerStateInquirer {

    List<Pair<String, Animator>> showProgress(boolean show, boolean anim);

    void reset();

    void onGestureSeekEnd(long pos);

    void pause();

    void onGestureSeekBegin();

    boolean isSeeking();
}
