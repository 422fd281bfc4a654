package com.alvabex.landscape.video.specific.layer.smartfillscreen;

/** Switches that drive SmartFillScreenLayer, read from the smart fill screen settings. */
public interface SmartFillScreenConfig {
    /** Crop to the smart rectangle the server sends with the video model. */
    boolean isEnableSmartFillScreen();

    boolean isOptimizeBlackSide();

    boolean isOptimizeNormalFillScreen();

    /** Start new videos in fill-screen mode. */
    boolean isFillScreenByDefault();

    /** Show a toast when a video supports smart fill screen. */
    boolean isEnableToastHint();
}
