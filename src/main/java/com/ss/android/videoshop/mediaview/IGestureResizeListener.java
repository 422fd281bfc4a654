package com.ss.android.videoshop.mediaview;

/**
 * Told when a video view's layout mode or its scale, rotation or offset change.
 */
public interface IGestureResizeListener {
    void onTextureLayoutChanged(int oldTextureLayout, int newTextureLayout);

    void onResizeChanged(IGestureVideoView videoView);
}
