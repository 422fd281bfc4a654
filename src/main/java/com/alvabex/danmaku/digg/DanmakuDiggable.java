package com.alvabex.danmaku.digg;

/**
 * XGDanmakuData implements this: the two style methods share its style field, the two digg data
 * methods its digg data.
 */
public interface DanmakuDiggable {
    int getDanmakuDiggStyle();

    void setDanmakuDiggData(DiggData diggData);

    void setDanmakuDiggStyle(int style);

    DiggData getDanmakuDiggData();
}
