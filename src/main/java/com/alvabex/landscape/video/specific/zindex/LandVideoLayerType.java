package com.alvabex.landscape.video.specific.zindex;

/**
 * Layers of the landscape player, bottom to top. A layer's z-index is also its type in the layer
 * host, so each layer type is held once.
 */
public enum LandVideoLayerType {
    VIDEO_COVER_LAYER(100),
    VIDEO_LOGO_LAYER(200),
    SMART_FILL_SCREEN(250),
    BOTTOM_MASK_LAYER(300),
    VIDEO_GESTURE_LAYER_SV(400),
    STATISTIC_LAYER(500),
    VIDEO_HOST_LAYER(600),
    INTERACTIVE_BRIDGE_LAYER(700),
    BOTTOM_INFO_VIEW_SV(800),
    BOTTOM_SEEKBAR_SV(900),
    INTERACT_BOTTOM_SEEKBAR_SV(1000),
    INTERACT_PERMANENT_SEEKBAR_SV(1100),
    BOTTOM_TOOLBAR_SV(1200),
    INTERACT_TOP_TOOLBAR_SV(1300),
    PLAY_CONTROLLER_LAYER(1400),
    CENTER_LAYER(1500),
    TRIPLE_SPEED(1600),
    PLAY_TIPS(1700),
    VIDEO_LOADING(1800),
    VIDEO_FINISH(1900),
    PLAY_FAILURE(2000),
    BRIGHT_PANEL(2100),
    VOLUME_PANEL(2200),
    SPEED_PANEL(2300),
    CLARITY_PANEL(2400),
    EPISODE_PANEL(2500),
    MORE_PANEL(2600),
    REPORT_LAYER(2700),
    QOS_INFO(2800);

    private final int zIndex;

    LandVideoLayerType(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
