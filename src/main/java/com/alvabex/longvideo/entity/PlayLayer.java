package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.PlayLayer. The message carries no field that the app reads, so only the
 * message itself is kept.
 */
public class PlayLayer {
    public LvideoCommon.PlayLayer pb;

    public void parseFromPb(LvideoCommon.PlayLayer pb) {
        this.pb = pb;
    }
}
