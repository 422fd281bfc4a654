package com.bytedance.android.standard.tools.logger;

/**
 * The standard-tools log front; it shares the app log level of the base library's Logger.
 */
public final class Logger {
    private Logger() {
    }

    public static boolean isDebug() {
        return com.bytedance.common.utility.Logger.debug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static void d(String tag, String msg) {
        com.bytedance.common.utility.Logger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        com.bytedance.common.utility.Logger.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        com.bytedance.common.utility.Logger.e(tag, msg, t);
    }

    public static void throwException(Throwable t) {
        com.bytedance.common.utility.Logger.throwException(t);
    }
}
