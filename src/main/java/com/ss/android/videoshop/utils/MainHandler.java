package com.ss.android.videoshop.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The one main-thread handler of the player library.
 */
public class MainHandler {
    private static volatile Handler handler;

    public static Handler get() {
        if (handler == null) {
            synchronized (MainHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
