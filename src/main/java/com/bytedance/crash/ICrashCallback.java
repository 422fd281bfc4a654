package com.bytedance.crash;

/**
 * Told of every crash of the types it was registered for, with the crash stack as the log.
 */
public interface ICrashCallback {
    void onCrash(CrashType crashType, String log, Thread thread);
}
