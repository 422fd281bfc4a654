/*
 * Single-method source of the current DanmakuParams: size, visibility and playback state.
 */
package com.alvabex.danmaku.api.params;

/**
 * 弹幕抽象参数接口
 */
public interface DanmakuParamsProvider {
    DanmakuParams getParams();
}
