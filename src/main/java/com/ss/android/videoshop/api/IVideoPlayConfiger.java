package com.ss.android.videoshop.api;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

/**
 * Lets the app pick the stream a player plays and stop a play before it starts.
 */
public interface IVideoPlayConfiger {
    boolean interceptPlay(NetworkUtils.NetworkType networkType);

    boolean interceptPlayWhenVideoInfoReady(VideoRef videoRef);

    VideoInfo selectVideoInfoToPlay(VideoModel videoModel);

    VideoInfo selectVideoInfoToPlay(VideoRef videoRef);

    VideoInfo selectVideoInfoWithClarity(VideoStateInquirer stateInquirer, VideoModel videoModel, PlayEntity playEntity);

    void onVideoInfoSelected(VideoInfo videoInfo, VideoStateInquirer stateInquirer, VideoModel videoModel, PlayEntity playEntity);
}
