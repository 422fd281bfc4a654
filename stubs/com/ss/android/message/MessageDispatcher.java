// Stands in for the push SDK's background dispatcher: one handler thread for the SDK's work.
package com.ss.android.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MessageDispatcher {
    private static volatile MessageDispatcher sInstance;
    private final Handler mHandler;

    private MessageDispatcher() {
        HandlerThread thread = new HandlerThread("push-message-dispatcher");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static MessageDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (MessageDispatcher.class) {
                if (sInstance == null) sInstance = new MessageDispatcher();
            }
        }
        return sInstance;
    }

    public Looper getLooper() {
        return mHandler.getLooper();
    }

    public boolean post(Runnable runnable) {
        return runnable != null && mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return runnable != null && mHandler.postDelayed(runnable, delayMillis);
    }
}
