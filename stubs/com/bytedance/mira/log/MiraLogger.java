// Stands in for the plugin framework's logger: android.util.Log.
package com.bytedance.mira.log;

import android.util.Log;

public class MiraLogger {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void debugWithThrowable(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public static void exception(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
