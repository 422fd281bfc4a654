/*
 * Callbacks for the start and end of preloading a video entity or an episode.
 */
package com.alvabex.landscape.video.protocol.preload.listener;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.longvideo.entity.Episode;

public interface PreloadListener {

    void onPreloadStart(VideoEntity videoEntity, Episode episode);

    void onPreloadEnd(VideoEntity videoEntity, Episode episode);

    /**
     * No-op implementation of both callbacks, so a subclass overrides only the one it needs.
     */
    class PreloadListenerAdapter implements PreloadListener {

        @Override
        public void onPreloadStart(VideoEntity videoEntity, Episode episode) {

        }

        @Override
        public void onPreloadEnd(VideoEntity videoEntity, Episode episode) {

        }

    }
}
