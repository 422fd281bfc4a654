/*
 * Contract for a video preloader: preload takes a PreloadRequest with a ShortVideoPreloadScene,
 * registerPreloader and unregisterPreloader add and remove listeners, player and data-loader
 * events are pushed in through the on* methods, cancelAll takes a reason, and isPreloaded answers
 * per video id.
 */
package com.alvabex.landscape.video.specific.preload.preloader;

import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene;
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener;
import com.alvabex.landscape.video.specific.preload.PreloadRequest;

public interface IPreloader {
    void preload(PreloadRequest preloadRequest, ShortVideoPreloadScene shortVideoPreloadScene);

    void registerPreloader(PreloadListener preloadListener);

    void unregisterPreloader(PreloadListener preloadListener);

    void onVideoPrePlay();

    void onVideoPreCompleted();

    void onDataLoaderNotifyPreloadCancelled();

    void cancelAll(String reason);

    void onDataLoaderNotifyTriggerPreload();

    void onVideoRenderStart(String vid, long size, String definition);

    boolean isPreloaded(String vid);
}
