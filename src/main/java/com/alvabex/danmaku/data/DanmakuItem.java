/*
 * Read-only view of a danmaku: its ids, score, fake flag and source.
 */
package com.alvabex.danmaku.data;

/**
 * 弹幕抽象对象
 */
public interface DanmakuItem {
    long getDanmakuId();
    long getDanmakuUserId();
    long getDanmakuDeviceId();
    double getDanmakuScore();
    boolean isFake();
    int getSource();
}
