package com.alvabex.danmaku.api.params;

/**
 * 弹幕参数
 */
public interface DanmakuParams {
    /**
     * Size and padding as ints, plus whether danmaku are shown.
     */
    int getWidth();
    int getHeight();
    int getPadding();
    boolean isVisible();

    /**
     * Playback state of the video the danmaku run over: whether it played to the end, its
     * duration and the current position, in milliseconds.
     */
    boolean isCompleted();
    int getDuration();
    long getCurrentPosition();
}
