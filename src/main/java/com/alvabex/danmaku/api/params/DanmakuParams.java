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
}
