// Stands in for the video engine SDK's loader wrapper: its log switch.
package com.ss.ttvideoengine.data;

public class VideoLoadWrapper {
    private static final VideoLoadWrapper INSTANCE = new VideoLoadWrapper();

    public static VideoLoadWrapper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(int enable) {}
}
