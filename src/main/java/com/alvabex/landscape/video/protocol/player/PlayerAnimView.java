package com.alvabex.landscape.video.protocol.player;

import android.animation.Animator;
import android.util.Pair;

import java.util.List;

public interface PlayerAnimView extends com.ss.android.videoshop.api.LayerStateInquirer {


    /**
     * Returns animators, each paired with a String key; bind and reset have separate hooks.
     */
    public List<Pair<String, Animator>> showPlayControl(boolean show, boolean anim);


    public void onBind();

    public void reset();
}
