package com.alvabex.feature.video.player.zindex;

import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType;

/**
 * Layers the shared player code adds, at the places the landscape player gives them.
 */
public enum VideoLayerType {
    SMART_FILL_SCREEN(LandVideoLayerType.SMART_FILL_SCREEN.getZIndex()),
    PLAY_FAILURE(LandVideoLayerType.PLAY_FAILURE.getZIndex()),
    QOS_INFO(LandVideoLayerType.QOS_INFO.getZIndex());

    private final int zIndex;

    VideoLayerType(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
