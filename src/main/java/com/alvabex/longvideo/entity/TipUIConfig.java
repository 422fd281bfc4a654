package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.TvUIConfig. The message carries no field that the app reads, so only the
 * message itself is kept.
 */
public class TipUIConfig {
    public LvideoCommon.TvUIConfig pb;

    public void parseFromPb(LvideoCommon.TvUIConfig pb) {
        this.pb = pb;
    }
}
