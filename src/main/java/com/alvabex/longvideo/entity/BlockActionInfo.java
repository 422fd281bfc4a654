package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.BlockAction. The message carries no field that the app reads, so only the
 * message itself is kept.
 */
public class BlockActionInfo {
    public LvideoCommon.BlockAction pb;

    public void parseFromPb(LvideoCommon.BlockAction pb) {
        this.pb = pb;
    }
}
