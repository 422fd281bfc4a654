package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.VideoInfo: what the player needs to fetch an episode's stream (the
 * video id, its length in seconds and the tokens that authorise the play request).
 */
public class VideoInfo {
    public String vid;
    public double duration;
    public String authToken;
    public String businessToken;
    public String playAuthToken;
    public String videoModelStr;

    public void parseFromPb(LvideoCommon.VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        this.vid = videoInfo.vid;
        this.duration = videoInfo.duration;
        this.authToken = videoInfo.authToken;
        this.businessToken = videoInfo.businessToken;
        this.playAuthToken = videoInfo.playAuthToken;
        this.videoModelStr = videoInfo.videoModelStr;
    }
}
