package com.ss.android.videoshop.log;

import android.util.Log;

import com.ss.android.videoshop.c.a.a_2;

/**
 * Log of the player library. Lines go to the printer the app sets, or to logcat without one.
 */
public class VideoLog {
    private static final String TAG = "VideoShop";
    private static volatile a_2 printer;

    public static void setLogPrinter(a_2 logPrinter) {
        printer = logPrinter;
    }

    public static void debug(String tag, String msg) {
        a_2 p = printer;
        if (p != null) {
            p.b(tag, msg);
        } else {
            Log.d(TAG, tag + ": " + msg);
        }
    }

    public static void info(String tag, String msg) {
        a_2 p = printer;
        if (p != null) {
            p.c(tag, msg);
        } else {
            Log.i(TAG, tag + ": " + msg);
        }
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void writeLog(String tag, String msg) {
        info(tag, msg);
    }

    public static void writeDebugLog(String tag, String msg) {
        debug(tag, msg);
    }
}
