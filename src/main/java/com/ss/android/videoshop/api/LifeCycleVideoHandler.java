package com.ss.android.videoshop.api;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

/**
 * Told about the lifecycle of the screen a video context plays in, and about audio focus.
 */
public interface LifeCycleVideoHandler {
    void onLifeCycleOnCreate(LifecycleOwner owner, VideoContext videoContext);

    void onLifeCycleOnStart(LifecycleOwner owner, VideoContext videoContext);

    void onLifeCycleOnResume(LifecycleOwner owner, VideoContext videoContext);

    void onLifeCycleOnPause(LifecycleOwner owner, VideoContext videoContext);

    void onLifeCycleOnStop(LifecycleOwner owner, VideoContext videoContext);

    void onLifeCycleOnDestroy(LifecycleOwner owner, VideoContext videoContext);

    void onAudioFocusLoss(VideoContext videoContext, boolean isTransient);

    void onScreenOff(VideoContext videoContext);
}
