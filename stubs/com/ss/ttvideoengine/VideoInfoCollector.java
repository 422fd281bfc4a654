// Stands in for the video engine SDK's traffic collector: bytes loaded but never played.
package com.ss.ttvideoengine;

public class VideoInfoCollector {
    private static final VideoInfoCollector INSTANCE = new VideoInfoCollector();
    private long playWastDataSize;

    public static VideoInfoCollector getInstance() {
        return INSTANCE;
    }

    public long getPlayWastDataSize() {
        return playWastDataSize;
    }
}
