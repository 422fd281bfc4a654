package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

public interface PlayerAnimView extends com.ss.android.videoshop.api.LayerStateInquirer {


    /**
     * Returns animators, each paired with a String key; start and end have separate hooks.
     */
    public List<Pair<String, Animator>> createAnimators(boolean show, boolean anim);


    public void onAnimStart();

    public void onAnimEnd();
}
