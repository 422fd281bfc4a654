package com.alvabex.landscape.video.protocol.preload.info;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.longvideo.entity.Episode;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public interface PreloadInfoProvider {
    /**
     * Picks the VideoInfo to preload from the engine's VideoModel, for the VideoEntity or Episode.
     */
    VideoInfo getPreloadResolution(VideoModel videoModel, VideoEntity videoEntity, Episode episode);
}
