// Stands in for the video engine SDK's VideoModel: holds a VideoRef and answers the values the
// player reads from it (duration from the play info, streams, dash flag).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    private VideoRef videoRef;

    public VideoModel() {
    }

    public VideoModel(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    /** Opening/ending credit marks of a long video; null when there are none. */
    public VideoSeekTS getVideoSeekTS() {
        return videoRef == null ? null : videoRef.videoSeekTS;
    }

    public String getVideoRefStr(int key) {
        return videoRef == null ? null : videoRef.getValueStr(key);
    }

    public int getVideoRefInt(int key) {
        return videoRef == null ? 0 : videoRef.getValueInt(key);
    }

    /** Duration of the play info in milliseconds. */
    public int getDurationMs() {
        return videoRef == null ? 0 : (int) Math.round(videoRef.getValueDouble(VideoRef.VALUE_VIDEO_REF_VIDEO_DURATION) * 1000);
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoRef == null ? new ArrayList<>() : videoRef.getVideoInfoList();
    }

    public VideoInfo getVideoInfo(Resolution resolution) {
        return videoRef == null ? null : videoRef.getVideoInfo(resolution);
    }

    public List<VideoThumbInfo> getThumbInfoList() {
        return videoRef == null ? null : videoRef.getThumbInfoList();
    }

    public boolean isDashSource() {
        return videoRef != null && videoRef.isDashSource();
    }

    /** Plain mp4 files: a known source that is not dash. */
    public boolean isMp4Source() {
        return videoRef != null && !videoRef.isDashSource();
    }

    public boolean isSupportBash() {
        return isDashSource();
    }
}
