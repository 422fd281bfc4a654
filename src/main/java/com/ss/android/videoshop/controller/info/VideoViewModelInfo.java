package com.ss.android.videoshop.controller.info;

/**
 * Size of the video the engine reported, in pixels.
 */
public class VideoViewModelInfo {
    private int videoWidth;
    private int videoHeight;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
