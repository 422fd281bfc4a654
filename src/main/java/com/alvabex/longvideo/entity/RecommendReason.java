package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.RecommendReason. The message carries no field that the app reads, so only the
 * message itself is kept.
 */
public class RecommendReason {
    public LvideoCommon.RecommendReason pb;

    public void parseFromPb(LvideoCommon.RecommendReason pb) {
        this.pb = pb;
    }
}
