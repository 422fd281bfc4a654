/*
 * Plain mutable record of a video view's layout and playback state, with public fields and no
 * behavior.
 */
package com.ss.android.videoshop.controller.info;

import android.graphics.Rect;

public class VideoLayoutState {
    public boolean fullScreen;
    public boolean playing;
    public boolean paused;
    public Rect visibleRect;
    public Rect clipRect;
    public int width;
    public int height;
    public int index;
    public long durationMs;
}
