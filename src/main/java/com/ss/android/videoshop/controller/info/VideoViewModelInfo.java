package com.ss.android.videoshop.controller.info;

/**
 * Takes the size of the video the engine reported; nothing reads it.
 */
public class VideoViewModelInfo {
    public void setVideoSize(int width, int height) {}
}
