package com.alvabex.video.callback;

import com.alvabex.feature.video.entity.VideoEntity;

/**
 * Receives a play's start, each event with its position, and its end.
 */
public interface VideoEventCallback {
    void onPlayStart();

    void onPlayEvent(VideoEntity entity, long position,String event);

    void onPlayEnd();
}
