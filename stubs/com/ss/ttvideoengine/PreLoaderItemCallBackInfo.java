// Stands in for the video engine SDK's preload progress record handed to a preload task's listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class PreLoaderItemCallBackInfo {
    public static final int KEY_IS_PRELOAD_END_SUCCEED = 2;

    private final int key;
    public Error preloadError;
    public int preloadType;
    public long audioPreloadSize;
    public long videoPreloadSize;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
