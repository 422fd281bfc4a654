package com.bytedance.alliance.push;

import com.bytedance.push.log.Logger2;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Every message goes to Logger2 under the single tag "BDAlliance". The caller's tag becomes a
 * prefix, as in "BDAlliance --> text".
 */
public class AllianceLog {
    private static volatile IFixer __fixer_ly06__;
    private static String TAG = "BDAlliance";

    public static void logDebug(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", (Object) null, new Object[]{tag, message}) != null) {
            return;
        }
        Logger2.debug(TAG, tag + " --> " + message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", (Object) null, new Object[]{tag, message, throwable}) != null) {
            return;
        }
        Logger2.error(TAG, tag + " --> " + message, throwable);
    }

    /**
     * True when Logger2 has debug output on.
     */
    public static boolean isEnabled() {
        return Logger2.isDebug();
    }

    /**
     * Logged at error level, though no throwable is given.
     */
    public static void logMessage(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", (Object) null, new Object[]{tag, message}) != null) {
            return;
        }
        Logger2.error(TAG, tag + " --> " + message);
    }
}
