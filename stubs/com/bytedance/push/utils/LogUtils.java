// Stands in for the push SDK's log helper: writes to the platform log under the push tag.
package com.bytedance.push.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "BDPush";

    public static boolean debug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.i(tag == null ? TAG : tag, String.valueOf(message), throwable);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message), throwable);
    }
}
