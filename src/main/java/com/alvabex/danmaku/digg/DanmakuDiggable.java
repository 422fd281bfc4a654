package com.alvabex.danmaku.digg;

/**
 * XGDanmakuData implements this: q and f share its style field, p and b its digg data.
 */
public interface DanmakuDiggable {
    int q();

    void b(DiggData diggData);

    void f(int style);

    DiggData p();
}
