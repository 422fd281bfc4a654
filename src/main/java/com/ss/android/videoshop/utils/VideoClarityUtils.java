package com.ss.android.videoshop.utils;

import android.util.SparseArray;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

/**
 * The streams of a play info, keyed by their resolution index.
 */
public class VideoClarityUtils {
    public static SparseArray<VideoInfo> getSupportVideoInfos(VideoRef videoRef) {
        SparseArray<VideoInfo> infos = new SparseArray<>();
        if (videoRef == null) {
            return infos;
        }
        for (VideoInfo info : videoRef.getVideoInfoList()) {
            if (info != null && info.getResolution() != null) {
                infos.put(info.getResolution().getIndex(), info);
            }
        }
        return infos;
    }

    /** The stream of that resolution index, or null. */
    public static VideoInfo getVideoInfo(VideoRef videoRef, int resolutionIndex) {
        return getSupportVideoInfos(videoRef).get(resolutionIndex);
    }
}
