package com.bytedance.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The crash SDK's one worker thread, where its delayed jobs run.
 */
public final class NpthHandlerThread {
    private static volatile Handler sDefaultHandler;

    private NpthHandlerThread() {
    }

    public static Handler getDefaultHandler() {
        if (sDefaultHandler == null) {
            synchronized (NpthHandlerThread.class) {
                if (sDefaultHandler == null) {
                    HandlerThread thread = new HandlerThread("npth-default");
                    thread.setDaemon(true);
                    thread.start();
                    sDefaultHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sDefaultHandler;
    }
}
