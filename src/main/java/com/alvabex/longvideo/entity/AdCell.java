package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.AdCell: an ad slot of an episode, its payload kept raw.
 */
public class AdCell {
    public int type;
    public String rawData;

    public void parseFromPb(LvideoCommon.AdCell adCell) {
        if (adCell == null) {
            return;
        }
        this.type = adCell.type;
        this.rawData = adCell.rawData;
    }
}
