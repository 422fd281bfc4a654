/*
 * Video-holder callback for when a short-video entity is ready to play inside a parent view from a
 * seek position.
 */
package com.alvabex.landscape.video.protocol.episode;

import android.view.ViewGroup;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.landscape.video.protocol.VideoPlayParams;

public interface ShortEpisodeListener extends IVideoHolder {

    void onShortEpisodeReady(ViewGroup parent, VideoEntity entity, int seekTo, VideoPlayParams params);

}
