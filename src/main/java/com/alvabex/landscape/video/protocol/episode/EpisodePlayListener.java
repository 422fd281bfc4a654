/*
 * Video-holder callback for when a long-video episode is ready to play in a parent view from a
 * seek position.
 */
package com.alvabex.landscape.video.protocol.episode;

import android.view.ViewGroup;

import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.longvideo.entity.Episode;

public interface EpisodePlayListener extends IVideoHolder {

    void onEpisodeReady(ViewGroup parent, Episode episode, int seekTo, VideoPlayParams videoParams);

}
