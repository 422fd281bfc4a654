package com.alvabex.landscape.video.protocol.preload.info;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.longvideo.entity.Episode;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public interface PreloadInfoProvider {
    /**
     * Builds a VideoInfo from the engine's VideoModel together with the VideoEntity and Episode.
     */
    VideoInfo createVideoInfo(VideoModel videoModel, VideoEntity videoEntity, Episode episode);
}
