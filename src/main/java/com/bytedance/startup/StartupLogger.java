/*
 * Gates startup debug logging behind a static flag that stays off until setLoggable(true); debug
 * then writes to the Android log with tag StartupLogger, and Task2 uses it for task and graph
 * timing lines.
 */
package com.bytedance.startup;

import android.util.Log;

import com.veldavia.builddependencies.fixer.IFixer;

public class StartupLogger {
    private static volatile IFixer __fixer_ly06__;

    private static boolean loggable = false;

    static void debug(String msg) {
        IFixer fixer = __fixer_ly06__;
        // A non-null fixer result replaces the whole body, so nothing is logged.
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;)V", null, new Object[]{msg}) != null) {
            return;
        }
        if (isLoggable()) {
            Log.d("StartupLogger", msg);
        }
    }

    public static void setLoggable(boolean loggable2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLoggable", "(Z)V", null, new Object[]{Boolean.valueOf(loggable2)}) != null) {
            return;
        }
        loggable = loggable2;
    }

    public static boolean isLoggable() {
        return loggable;
    }
}
