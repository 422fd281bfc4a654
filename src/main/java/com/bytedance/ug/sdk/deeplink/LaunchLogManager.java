package com.bytedance.ug.sdk.deeplink;

/** Holder of the SDK's launch log, one per process. */
public class LaunchLogManager {
    private static final LaunchLogManager INSTANCE = new LaunchLogManager();

    private LaunchLogManager() {
    }

    public static LaunchLogManager getInstance() {
        return INSTANCE;
    }
}
