package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.ImageUrl: one picture's address and size.
 */
public class ImageUrl {
    public String url;
    public int width;
    public int height;
    public int imageStyle;

    public void parseFromPb(LvideoCommon.ImageUrl imageUrl) {
        if (imageUrl == null) {
            return;
        }
        this.url = imageUrl.url;
        this.width = imageUrl.width;
        this.height = imageUrl.height;
        this.imageStyle = imageUrl.imageStyle;
    }
}
