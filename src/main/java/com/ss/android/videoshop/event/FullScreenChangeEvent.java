package com.ss.android.videoshop.event;

/**
 * Type 300: the player entered or left full screen.
 */
public class FullScreenChangeEvent extends CommonLayerEvent {
    private final boolean fullScreen;

    public FullScreenChangeEvent(boolean fullScreen, int orientation) {
        super(300);
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
