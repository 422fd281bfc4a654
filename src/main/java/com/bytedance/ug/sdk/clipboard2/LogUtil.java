/*
 * Forwards log messages at debug, info, warn and error level to the IAppLogConfig held by the
 * ClipboardManager2 singleton, and drops them when none is configured. Each method first offers
 * the call to the shared __fixer_ly06__ field and returns early when that yields a non-null
 * result.
 */
package com.bytedance.ug.sdk.clipboard2;

import android.util.Log;

import com.bytedance.ug.sdk.clipboard.api.depend.IAppLogConfig;
import com.bytedance.ug.sdk.clipboard.ClipboardManager2;
import com.veldavia.builddependencies.fixer.IFixer;

public class LogUtil {
    /**
     * Copied into a local before use, so the null check and the fix call see the same object.
     */
    private static volatile IFixer __fixer_ly06__;
    public LogUtil() {
    }

    public static void d(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }

        // The config is looked up on every call rather than cached. A config set later applies
        // from the next message on, and messages sent before then are discarded.
        IAppLogConfig log = ClipboardManager2.getInstance().getAppLogConfig();
        if (log != null) {
            log.log(Log.DEBUG, tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, throwable}) != null) {
            return;
        }
        IAppLogConfig log = ClipboardManager2.getInstance().getAppLogConfig();
        if (log != null) {
            // Only this method and the three-argument e pass a Throwable along; d, i and the
            // two-argument e use the three-argument log overload.
            log.log(Log.WARN, tag, msg, throwable);
        }
    }

    public static void i(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        IAppLogConfig log = ClipboardManager2.getInstance().getAppLogConfig();
        if (log != null) {
            log.log(Log.INFO, tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, msg, throwable}) != null) {
            return;
        }
        IAppLogConfig log = ClipboardManager2.getInstance().getAppLogConfig();
        if (log != null) {
            log.log(Log.ERROR, tag, msg, throwable);
        }
    }

    /**
     * ClipboardUtil calls this overload for its null-context and null-manager messages, which are
     * logged at Log.ERROR with no Throwable.
     */
    public static void e(String tag, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null) {
            return;
        }
        IAppLogConfig log = ClipboardManager2.getInstance().getAppLogConfig();
        if (log != null) {
            log.log(Log.ERROR, tag, msg);
        }
    }
}
