package com.bytedance.framwork.core.sdklib.timer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with a handler for delayed jobs. It is a daemon, so it never keeps
 * the process alive by itself.
 */
public class WorkerThread {
    private final HandlerThread mThread;
    private volatile Handler mHandler;

    public WorkerThread(String name) {
        mThread = new HandlerThread(name);
        mThread.setDaemon(true);
    }

    public synchronized void startWorker() {
        if (mHandler == null) {
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    public void post(Runnable runnable) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
