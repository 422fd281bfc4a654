// Stands in for the push SDK's message dispatcher (com.ss.android.message.MessageDispatcher): runs
// the push side's work later, in order. Here it runs on the main looper, so it holds no thread.
package com.ss.android.message;

import android.os.Handler;
import android.os.Looper;

public class MessageDispatcher {
    private static volatile MessageDispatcher sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (MessageDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new MessageDispatcher();
                }
            }
        }
        return sInstance;
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
