/*
 * Supplies Lottie enter and exit animations for danmaku, plus a release call.
 */
package com.alvabex.danmaku.action;

import com.airbnb.lottie.LottieComposition;

public interface LottieDanmakuProvider {
    LottieComposition getEnterAnimation();

    LottieComposition getExitAnimation();

    void release();
}
