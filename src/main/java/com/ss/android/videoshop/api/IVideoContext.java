package com.ss.android.videoshop.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.videoshop.mediaview.VideoFrameCallback;

/**
 * What a player needs from the screen it plays in: frames of the current video and the
 * full-screen state.
 */
public interface IVideoContext {
    Context getContext();

    Bitmap getVideoFrame(int width, int height);

    void getVideoFrame(VideoFrameCallback callback, int width, int height);

    Bitmap getVideoFrameMax(int width, int height, boolean flag);

    void getVideoFrameMax(VideoFrameCallback callback, int width, int height, boolean flag);

    boolean isFullScreen();

    boolean isHalfScreen();

    boolean isFullScreening();

    boolean isEnteringFullScreen();

    boolean isExitingFullScreen();

    com.ss.ttvideoengine.TTVideoEngine getVideoEngine();
}
