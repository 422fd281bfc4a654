// Stands in for the video engine SDK's VideoEngineInfos: a keyed info record the engine reports.
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private String key;
    private long usingMDLHitCacheSize;

    public String getKey() {
        return key;
    }

    public long getUsingMDLHitCacheSize() {
        return usingMDLHitCacheSize;
    }
}
