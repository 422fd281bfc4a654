/*
 * Static logging helpers that prefix each message with the caller's tag and an arrow, then hand it
 * to LogUtils under the one shared tag. logDebug writes at debug level, while logError and
 * logMessage both write at error level, the first with a throwable. Before logging, each method
 * lets a non-null fixer take the call and returns early when the fixer yields a result.
 */
package com.bytedance.alliance.push;

import com.bytedance.push.utils.LogUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public class AllianceLog {
    private static volatile IFixer __fixer_ly06__;
    private static String TAG = "BDAlliance";

    public static void logDebug(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", (Object) null, new Object[]{tag, message}) != null) {
            return;
        }
        LogUtils.d(TAG, tag + " --> " + message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", (Object) null, new Object[]{tag, message, throwable}) != null) {
            return;
        }
        LogUtils.e(TAG, tag + " --> " + message, throwable);
    }

    /**
     * Reports LogUtils' debug switch; the three log methods never check it themselves.
     */
    public static boolean isEnabled() {
        return LogUtils.debug();
    }

    public static void logMessage(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", (Object) null, new Object[]{tag, message}) != null) {
            return;
        }
        LogUtils.e(TAG, tag + " --> " + message);
    }
}
