package com.bytedance.crash.runtime;

/**
 * The crash SDK's settings: how often the ANR watchdog looks at the main thread.
 */
public class ConfigManager {
    public static final long DEFAULT_ANR_CHECK_INTERVAL = 5000;
    private volatile long mDefaultAnrCheckInterval = DEFAULT_ANR_CHECK_INTERVAL;

    public long getDefaultAnrCheckInterval() {
        return mDefaultAnrCheckInterval;
    }

    /** A value of zero or less keeps the current interval. */
    public void setDefaultAnrCheckInterval(int interval) {
        if (interval > 0) {
            mDefaultAnrCheckInterval = interval;
        }
    }
}
