// Stands in for the video engine SDK's preload task: a video model to cache and how much.
// TTVideoEngine.addTask "loads" it at once and reports the end to its listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class PreloaderVideoModelItem {
    public final VideoModel videoModel;
    public final long preloadSize;
    /** Preload this much of the video by time (ms) instead of by size, when set. */
    public float mPreloadMilliSecond;
    public long mTimePreloadLowerLimitSize;
    public long mTimePreloadUpperLimitSize;
    private String subTag;
    private IPreLoaderItemCallBackListener listener;
    /** Extra engine keys for the preload, e.g. 32 (quality desc). */
    public java.util.Map<Integer, String> mParams;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, long startTime, boolean forbidP2p) {
        this.videoModel = videoModel;
        this.preloadSize = preloadSize;
    }

    public void setTag(String tag) {}

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public String getSubTag() {
        return subTag;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }

    public IPreLoaderItemCallBackListener getCallBackListener() {
        return listener;
    }

    public String getVideoId() {
        return videoModel != null ? videoModel.getVideoRefStr(2) : null;
    }
}
