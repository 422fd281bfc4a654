package com.bytedance.framwork.core.sdklib.timer;

/**
 * A job LogSendTimer runs on each tick of its interval.
 */
public interface MonitorTimeTask {
    void onTimeEvent(long currentTimeMillis);
}
