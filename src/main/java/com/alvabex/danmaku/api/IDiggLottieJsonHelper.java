package com.alvabex.danmaku.api;

import com.alvabex.danmaku.action.LottieDanmakuProvider;

/**
 * What the digg views ask of the Lottie source: the enter and exit compositions and release,
 * which LottieDanmakuProvider declares.
 */
public interface IDiggLottieJsonHelper extends LottieDanmakuProvider {
}
