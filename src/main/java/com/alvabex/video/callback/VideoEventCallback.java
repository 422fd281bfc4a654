package com.alvabex.video.callback;

import com.alvabex.feature.video.entity.VideoEntity;

/**
 * Receives a play's start, its render start with the cache hit size and definition, and its end.
 */
public interface VideoEventCallback {
    void onPlayStart();

    void onVideoRenderStart(VideoEntity entity, long hitCacheSize,String definition);

    void onPlayEnd();
}
