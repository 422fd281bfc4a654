package com.alvabex.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared Handler on the main thread's looper.
 */
public class GlobalHandler {
    private static volatile Handler sMainHandler;

    public static Handler getMainHandler() {
        if (sMainHandler == null) {
            synchronized (GlobalHandler.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }
}
