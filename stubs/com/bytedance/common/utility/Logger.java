// Stands in for the vendor base library's log wrapper (com.bytedance.common.utility.Logger):
// a level-filtered front to android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static int sLevel = Log.INFO;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static boolean debug() {
        return sLevel <= Log.DEBUG;
    }

    public static void v(String tag, String msg) {
        if (sLevel <= Log.VERBOSE) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sLevel <= Log.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.DEBUG) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (sLevel <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (sLevel <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg), tr);
    }

    /** In debug mode a programming error is thrown so it is seen; otherwise it is only logged. */
    public static void throwException(Throwable t) {
        if (t == null) return;
        if (debug()) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        Log.w(DEFAULT_TAG, "exception", t);
    }

    /** Reports a state that should not happen: thrown in debug mode, logged otherwise. */
    public static void alertErrorInfo(String msg) {
        if (debug()) {
            throw new IllegalStateException(msg);
        }
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
