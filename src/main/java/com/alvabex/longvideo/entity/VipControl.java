package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.VipControl. The message carries no field that the app reads, so only the
 * message itself is kept.
 */
public class VipControl {
    public LvideoCommon.VipControl pb;

    public void parseFromPb(LvideoCommon.VipControl pb) {
        this.pb = pb;
    }
}
