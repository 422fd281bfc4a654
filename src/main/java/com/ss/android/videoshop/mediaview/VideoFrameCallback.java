package com.ss.android.videoshop.mediaview;

import android.graphics.Bitmap;

/**
 * Receives a frame of the playing video, or null when none could be taken.
 */
public interface VideoFrameCallback {
    void onVideoFrameReceive(Bitmap bitmap);
}
